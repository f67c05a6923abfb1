/*
 * Wraps the activity_config_plots layout: a RelativeLayout root holding a ListView with ID
 * list_plots. Both inflate overloads end in bind, which looks that list up under the root and
 * either stores both views or throws.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

// Controls databinding of activity_config_plots
public final class ActivityConfigPlotsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listPlots;

  /**
   * Callers cannot construct this directly; bind is the only path, and it ensures both arguments
   * are non-null.
   */
  private ActivityConfigPlotsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listPlots) {
    this.rootView = rootView;
    this.listPlots = listPlots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigPlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigPlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself. It is attached to parent afterwards
    // only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config_plots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigPlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_plots;
      ListView listPlots = ViewBindings.findChildViewById(rootView, id);
      if (listPlots == null) {
        break missingId;
      }

      return new ActivityConfigPlotsBinding((RelativeLayout) rootView, listPlots);
    }
    // Reached only when list_plots was not found; its resource name makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
