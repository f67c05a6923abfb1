/*
 * Binds the activity_crop_detail layout, a LinearLayout root with a ListView named list_detail.
 * inflate builds the tree, optionally attaches it, then calls bind. bind is the single place that
 * checks the list exists.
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

// Controls databinding of activity_crop_detail
public final class ActivityCropDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listDetail;

  private ActivityCropDetailBinding(@NonNull LinearLayout rootView, @NonNull ListView listDetail) {
    this.rootView = rootView;
    this.listDetail = listDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent. When attachToParent is
    // true, the next step adds the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_detail;
      ListView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      return new ActivityCropDetailBinding((LinearLayout) rootView, listDetail);
    }
    // Only a missing list_detail leads here; the name lookup turns R.id.list_detail into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
