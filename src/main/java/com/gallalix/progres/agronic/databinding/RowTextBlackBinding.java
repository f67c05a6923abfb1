/*
 * Binds a layout made of a single TextView, so the root and its only field are the same view and
 * no child lookup is needed.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallalix.progres.agronic.R;

public final class RowTextBlackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private RowTextBlackBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_text_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextBlackBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID path, so a null root is reported directly
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView refer to one object. A root that is not a TextView fails this cast with
    // ClassCastException.
    TextView text1 = (TextView) rootView;
    return new RowTextBlackBinding((TextView) rootView, text1);
  }
}
