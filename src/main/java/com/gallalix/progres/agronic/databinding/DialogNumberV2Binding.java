/*
 * Binds the dialog_number_v2 layout, exposing its LinearLayout root and a single EditText named
 * field; inflate and bind follow the same throw-on-missing path.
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

public final class DialogNumberV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText field;

  private DialogNumberV2Binding(@NonNull LinearLayout rootView, @NonNull EditText field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent; the explicit addView below is
    // the only place the root joins parent.
    View root = inflater.inflate(R.layout.dialog_number_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.field;
      // findChildViewById is generic, so its result is cast to EditText on assignment; a view with
      // this id of another type raises ClassCastException instead of breaking out.
      EditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // Reached only when field was found; the root cast still requires a LinearLayout.
      return new DialogNumberV2Binding((LinearLayout) rootView, field);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
