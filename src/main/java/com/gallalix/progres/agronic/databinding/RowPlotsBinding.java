/*
 * Binds a row made of a LinearLayout root with three image views, an inner LinearLayout and a text
 * view. A binding is produced either by inflating the row layout and then binding it, or by
 * binding a view tree that already exists. bind checks the five children in a fixed order and
 * stops at the first one missing, reporting its resource name in a NullPointerException. The
 * instance keeps final references only.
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

public final class RowPlotsBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, which is why bind casts rootView to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iStateFlag1;

  @NonNull
  public final ImageView iStateFlag2;

  @NonNull
  public final ImageView iStateIcon;

  @NonNull
  public final LinearLayout lContainerPlot;

  @NonNull
  public final TextView tName;

  private RowPlotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iStateFlag1,
      @NonNull ImageView iStateFlag2, @NonNull ImageView iStateIcon,
      @NonNull LinearLayout lContainerPlot, @NonNull TextView tName) {
    this.rootView = rootView;
    this.iStateFlag1 = iStateFlag1;
    this.iStateFlag2 = iStateFlag2;
    this.iStateIcon = iStateIcon;
    this.lContainerPlot = lContainerPlot;
    this.tName = tName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlotsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attachment happens through addView below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_plots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlotsBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    // The checks run in the order i_state_flag1, i_state_flag2, i_state_icon, l_container_plot,
    // t_name. If, say, the first three exist and l_container_plot does not, the break leaves id
    // equal to R.id.l_container_plot.
    missingId: {
      id = R.id.i_state_flag1;
      ImageView iStateFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (iStateFlag1 == null) {
        break missingId;
      }

      id = R.id.i_state_flag2;
      ImageView iStateFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (iStateFlag2 == null) {
        break missingId;
      }

      id = R.id.i_state_icon;
      ImageView iStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (iStateIcon == null) {
        break missingId;
      }

      id = R.id.l_container_plot;
      LinearLayout lContainerPlot = ViewBindings.findChildViewById(rootView, id);
      if (lContainerPlot == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      // Every lookup returned a view, so the private constructor receives five non-null children;
      // a non-LinearLayout root would throw ClassCastException here.
      return new RowPlotsBinding((LinearLayout) rootView, iStateFlag1, iStateFlag2, iStateIcon,
          lContainerPlot, tName);
    }
    // Reports only the first missing child in the order above, using its resource name rather than
    // the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
