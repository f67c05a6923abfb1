/*
 * Binds a row with a RelativeLayout root and keeps references to an inner LinearLayout, an image
 * view and a text view inside it. inflate creates the tree from the row layout and passes it to
 * bind, and bind can also be applied to an existing tree. A missing child makes bind throw a
 * NullPointerException with that child's resource name.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowPlotsConfigBinding implements ViewBinding {
  /**
   * The cast in bind and the return type of getRoot both assume this RelativeLayout is the
   * layout's outermost element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlRowPlot;

  @NonNull
  public final ImageView rowConfigImage;

  @NonNull
  public final TextView rowPlotTitle;

  private RowPlotsConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlRowPlot, @NonNull ImageView rowConfigImage,
      @NonNull TextView rowPlotTitle) {
    this.rootView = rootView;
    this.rlRowPlot = rlRowPlot;
    this.rowConfigImage = rowConfigImage;
    this.rowPlotTitle = rowPlotTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlotsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlotsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by the flag below rather than by the inflater, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.row_plots_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlotsConfigBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.rl_row_plot;
      // The field is typed LinearLayout, and assigning the lookup result casts it, so a view of
      // another class under rl_row_plot would throw ClassCastException.
      LinearLayout rlRowPlot = ViewBindings.findChildViewById(rootView, id);
      if (rlRowPlot == null) {
        break missingId;
      }

      id = R.id.row_config_image;
      ImageView rowConfigImage = ViewBindings.findChildViewById(rootView, id);
      if (rowConfigImage == null) {
        break missingId;
      }

      id = R.id.row_plot_title;
      TextView rowPlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowPlotTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups have found a view; any null would have broken out of
      // the block first.
      return new RowPlotsConfigBinding((RelativeLayout) rootView, rlRowPlot, rowConfigImage,
          rowPlotTitle);
    }
    // id holds whichever of rl_row_plot, row_config_image or row_plot_title was tried last, so the
    // message names the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
