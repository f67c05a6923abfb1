/*
 * Binds the dialog_list layout, whose LinearLayout root holds a single required ListView exposed
 * as lvDialogList. Inflation goes through bind, which either returns a fully populated binding or
 * throws naming the missing id.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDialogList;

  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvDialogList) {
    this.rootView = rootView;
    this.lvDialogList = lvDialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params; attaching happens
    // separately, so the same path serves both flag values.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // With only one lookup, id is always R.id.lv_dialog_list when the block is left by break, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.lv_dialog_list;
      ListView lvDialogList = ViewBindings.findChildViewById(rootView, id);
      if (lvDialogList == null) {
        break missingId;
      }

      return new DialogListBinding((LinearLayout) rootView, lvDialogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
