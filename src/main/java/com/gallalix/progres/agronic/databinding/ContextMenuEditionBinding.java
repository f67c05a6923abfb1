/*
 * Wraps the context_menu_edition layout, a LinearLayout root with no child bound by id, so the
 * holder carries only the root and getRoot returns it.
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

public final class ContextMenuEditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContextMenuEditionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to it on the next step
    // only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.context_menu_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuEditionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContextMenuEditionBinding((LinearLayout) rootView);
  }
}
