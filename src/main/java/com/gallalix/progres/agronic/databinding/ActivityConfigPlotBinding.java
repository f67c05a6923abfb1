/*
 * Binds the activity_config_plot layout, whose RelativeLayout root must contain a ListView with ID
 * list_config. inflate builds the tree and passes it to bind, which returns both views together or
 * throws if the list is absent.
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

// Controls databinding of activity_config_plot
public final class ActivityConfigPlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listConfig;

  private ActivityConfigPlotBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listConfig) {
    this.rootView = rootView;
    this.listConfig = listConfig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigPlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which the cast in bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_config_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigPlotBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only way to reach the throw is a missing list_config, and
    // the message then names that ID.
    missingId: {
      id = R.id.list_config;
      ListView listConfig = ViewBindings.findChildViewById(rootView, id);
      if (listConfig == null) {
        break missingId;
      }

      return new ActivityConfigPlotBinding((RelativeLayout) rootView, listConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
