/*
 * View binding for the actionbar_edit layout, which exposes only its LinearLayout root; inflate
 * builds the view and hands it to bind, which wraps it.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallalix.progres.agronic.R;

public final class ActionbarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionbarEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand below, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.actionbar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarEditBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, hence the explicit test.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout, or this cast throws.
    return new ActionbarEditBinding((LinearLayout) rootView);
  }
}
