/*
 * Binds a row with a LinearLayout root and keeps references to an image view, two text views and
 * one child typed only as View. Callers get a binding by inflating the row layout, which then
 * binds it, or by binding an existing tree. bind looks up the four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowSingleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIrrigation;

  @NonNull
  public final TextView tPivotDesc;

  @NonNull
  public final TextView tPivotValue;

  /**
   * Held as plain View, so any widget class with the v_separator ID passes the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View vSeparator;

  private RowSingleDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIrrigation,
      @NonNull TextView tPivotDesc, @NonNull TextView tPivotValue, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivIrrigation = ivIrrigation;
    this.tPivotDesc = tPivotDesc;
    this.tPivotValue = tPivotValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSingleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSingleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through the addView below only when asked for, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.row_single_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSingleDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_irrigation;
      ImageView ivIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (ivIrrigation == null) {
        break missingId;
      }

      id = R.id.t_pivot_desc;
      TextView tPivotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tPivotDesc == null) {
        break missingId;
      }

      id = R.id.t_pivot_value;
      TextView tPivotValue = ViewBindings.findChildViewById(rootView, id);
      if (tPivotValue == null) {
        break missingId;
      }

      id = R.id.v_separator;
      // The final check. If every earlier lookup succeeded but this one returns null, id is
      // R.id.v_separator when the block is left.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only with all four children present; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new RowSingleDataBinding((LinearLayout) rootView, ivIrrigation, tPivotDesc,
          tPivotValue, vSeparator);
    }
    // Converts the integer ID of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
