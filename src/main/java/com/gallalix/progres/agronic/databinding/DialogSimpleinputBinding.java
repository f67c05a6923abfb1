/*
 * Binds the dialog_simpleinput layout, a LinearLayout root with one required EditText exposed as
 * etSimpleinput. bind either returns the full binding or throws a NullPointerException naming the
 * absent id.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogSimpleinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only in the constructor, so it always refers to the view found during bind.
   */
  @NonNull
  public final EditText etSimpleinput;

  private DialogSimpleinputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSimpleinput) {
    this.rootView = rootView;
    this.etSimpleinput = etSimpleinput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView keeps inflation and attachment separate;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_simpleinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleinputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_simpleinput;
      // A view with this id that is not an EditText fails the assignment cast rather than taking
      // the missing-id path.
      EditText etSimpleinput = ViewBindings.findChildViewById(rootView, id);
      if (etSimpleinput == null) {
        break missingId;
      }

      return new DialogSimpleinputBinding((LinearLayout) rootView, etSimpleinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
