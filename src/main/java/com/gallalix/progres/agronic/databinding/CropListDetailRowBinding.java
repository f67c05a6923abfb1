/*
 * Binds one crop_list_detail_row view: inflate builds a LinearLayout tree, and bind looks up two
 * state-flag images, a plot container and the plot name text, then wraps them with the root.
 * Lookups run in a fixed order and stop at the first miss, whose id goes into a
 * NullPointerException message, so a partly bound holder is never returned.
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

public final class CropListDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iStateFlag1;

  @NonNull
  public final ImageView iStateFlag2;

  @NonNull
  public final LinearLayout lContainerPlot;

  @NonNull
  public final TextView plotName;

  private CropListDetailRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iStateFlag1,
      @NonNull ImageView iStateFlag2, @NonNull LinearLayout lContainerPlot,
      @NonNull TextView plotName) {
    this.rootView = rootView;
    this.iStateFlag1 = iStateFlag1;
    this.iStateFlag2 = iStateFlag2;
    this.lContainerPlot = lContainerPlot;
    this.plotName = plotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropListDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropListDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_list_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropListDetailRowBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step stores its id before searching, so a break carries the id of the view that was
    // missing. With both i_state_flag2 and plot_name absent, the message names i_state_flag2
    // because it is checked first.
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

      id = R.id.l_container_plot;
      // The generic lookup casts to LinearLayout on assignment, so a view with this id of another
      // type throws ClassCastException instead of breaking out.
      LinearLayout lContainerPlot = ViewBindings.findChildViewById(rootView, id);
      if (lContainerPlot == null) {
        break missingId;
      }

      id = R.id.plot_name;
      TextView plotName = ViewBindings.findChildViewById(rootView, id);
      if (plotName == null) {
        break missingId;
      }

      // Arguments are positional and both flags share a type, so swapping them would compile and
      // bind the wrong images.
      return new CropListDetailRowBinding((LinearLayout) rootView, iStateFlag1, iStateFlag2,
          lContainerPlot, plotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
