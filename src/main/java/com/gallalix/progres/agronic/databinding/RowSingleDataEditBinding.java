/*
 * Gives typed access to a row layout whose root is a RelativeLayout holding a description TextView
 * and a value Button. Both inflate overloads build the view tree and pass its root to bind, which
 * can also be called on a view inflated elsewhere. bind finds each child once, so later code reads
 * the final fields instead of searching the tree again.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowSingleDataEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tPivotDesc;

  @NonNull
  public final Button tPivotValue;

  private RowSingleDataEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tPivotDesc, @NonNull Button tPivotValue) {
    this.rootView = rootView;
    this.tPivotDesc = tPivotDesc;
    this.tPivotValue = tPivotValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSingleDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSingleDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. The row is attached
    // afterwards with addView, so root stays the row itself rather than the parent, and passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_single_data_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSingleDataEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. If
    // t_pivot_value is absent, the exception names that resource.
    missingId: {
      id = R.id.t_pivot_desc;
      TextView tPivotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tPivotDesc == null) {
        break missingId;
      }

      id = R.id.t_pivot_value;
      Button tPivotValue = ViewBindings.findChildViewById(rootView, id);
      if (tPivotValue == null) {
        break missingId;
      }

      return new RowSingleDataEditBinding((RelativeLayout) rootView, tPivotDesc, tPivotValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
