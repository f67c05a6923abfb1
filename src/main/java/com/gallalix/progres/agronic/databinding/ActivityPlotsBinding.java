/*
 * Binds the activity_plots layout, whose LinearLayout root holds two LinearLayouts and a ListView
 * that are looked up by id. inflate loads the layout and delegates to bind, which either finds all
 * three children or throws a NullPointerException naming the first id it could not find.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityPlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lHomeTabs;

  @NonNull
  public final LinearLayout lMap;

  @NonNull
  public final ListView listPlots;

  private ActivityPlotsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lHomeTabs,
      @NonNull LinearLayout lMap, @NonNull ListView listPlots) {
    this.rootView = rootView;
    this.lHomeTabs = lHomeTabs;
    this.lMap = lMap;
    this.listPlots = listPlots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go l_home_tabs, l_map, list_plots; the first one missing ends the block, and its
      // id is what the exception reports.
      id = R.id.l_home_tabs;
      LinearLayout lHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeTabs == null) {
        break missingId;
      }

      id = R.id.l_map;
      LinearLayout lMap = ViewBindings.findChildViewById(rootView, id);
      if (lMap == null) {
        break missingId;
      }

      id = R.id.list_plots;
      // A view with id list_plots that is not a ListView fails the assignment with
      // ClassCastException rather than reaching the null check.
      ListView listPlots = ViewBindings.findChildViewById(rootView, id);
      if (listPlots == null) {
        break missingId;
      }

      // All three children have been found by this point; the root itself must be a LinearLayout
      // for the cast to succeed.
      return new ActivityPlotsBinding((LinearLayout) rootView, lHomeTabs, lMap, listPlots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
