/*
 * Wraps the views of the activity_new_crop layout. The inflate methods build the tree and pass its
 * root to bind. bind looks up the two required children and returns an instance holding them, or
 * throws if either is absent. The instance only keeps final references to the root and the two
 * children.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

@SuppressWarnings("all")
public final class ActivityNewCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lHomeTabs;

  @NonNull
  public final RecyclerView rvCrops;

  private ActivityNewCropBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lHomeTabs,
      @NonNull RecyclerView rvCrops) {
    this.rootView = rootView;
    this.lHomeTabs = lHomeTabs;
    this.rvCrops = rvCrops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand below, so the returned root is the
    // layout's own root. When parent is given, it still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_new_crop, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.l_home_tabs;
      LinearLayout lHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeTabs == null) {
        break missingId;
      }

      id = R.id.rvCrops;
      RecyclerView rvCrops = ViewBindings.findChildViewById(rootView, id);
      if (rvCrops == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityNewCropBinding((LinearLayout) rootView, lHomeTabs, rvCrops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
