/*
 * Binds the activity_config_options layout: its RelativeLayout root plus a ListView and three
 * TextViews, fetched by ID and held in final fields. inflate creates the view tree and delegates
 * to bind. bind either finds all four views and returns a new object or throws naming the missing
 * one.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

// Controls databinding of activity_config_options
public final class ActivityConfigOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageIrWeb;

  @NonNull
  public final ListView listConfig;

  @NonNull
  public final TextView tvAvisoLegal;

  @NonNull
  public final TextView tvVersionApp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityConfigOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageIrWeb, @NonNull ListView listConfig, @NonNull TextView tvAvisoLegal,
      @NonNull TextView tvVersionApp) {
    this.rootView = rootView;
    this.imageIrWeb = imageIrWeb;
    this.listConfig = listConfig;
    this.tvAvisoLegal = tvAvisoLegal;
    this.tvVersionApp = tvVersionApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs to
    // cast. parent, if given, only supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_config_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.image_ir_web;
      TextView imageIrWeb = ViewBindings.findChildViewById(rootView, id);
      if (imageIrWeb == null) {
        break missingId;
      }

      id = R.id.list_config;
      ListView listConfig = ViewBindings.findChildViewById(rootView, id);
      if (listConfig == null) {
        break missingId;
      }

      id = R.id.tv_aviso_legal;
      TextView tvAvisoLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvisoLegal == null) {
        break missingId;
      }

      id = R.id.tv_version_app;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      return new ActivityConfigOptionsBinding((RelativeLayout) rootView, imageIrWeb, listConfig,
          tvAvisoLegal, tvVersionApp);
    }
    // getResourceName gives the full name (package, type and entry), for example ending in
    // id/tv_version_app when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
