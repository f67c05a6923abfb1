/*
 * Turns the activity_config layout into one object with final fields, holding its root and four
 * required child views. Both inflate overloads build the view tree and end in bind. bind looks up
 * each view by ID and throws if any is absent, so a partly filled object is never returned.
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

// Controls databinding of activity_config
public final class ActivityConfigBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout with a different top element fails
   * with ClassCastException.
   */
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

  private ActivityConfigBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageIrWeb,
      @NonNull ListView listConfig, @NonNull TextView tvAvisoLegal, @NonNull TextView tvVersionApp) {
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
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, while still
    // taking layout parameters from parent. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, and id still holds the ID just tried, for
    // example R.id.list_config, so the message names the first missing view.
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

      return new ActivityConfigBinding((RelativeLayout) rootView, imageIrWeb, listConfig,
          tvAvisoLegal, tvVersionApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
