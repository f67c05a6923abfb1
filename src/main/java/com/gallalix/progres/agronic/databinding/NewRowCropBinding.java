/*
 * Binds the new_row_crop layout, holding typed references to a CardView, three ImageViews, a
 * nested LinearLayout and three TextViews under a LinearLayout root. bind searches the eight
 * children in a fixed order and either passes them all to the private constructor or throws naming
 * the first one absent. The binding holds only references and no state of its own.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class NewRowCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be an androidx CardView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CardView cardViewHolder;

  @NonNull
  public final ImageView cropState;

  @NonNull
  public final ImageView cropState1;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout lyCrop;

  @NonNull
  public final TextView tvHectareas;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvcropName;

  private NewRowCropBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewHolder,
      @NonNull ImageView cropState, @NonNull ImageView cropState1, @NonNull ImageView ivCard,
      @NonNull LinearLayout lyCrop, @NonNull TextView tvHectareas, @NonNull TextView tvSector,
      @NonNull TextView tvcropName) {
    this.rootView = rootView;
    this.cardViewHolder = cardViewHolder;
    this.cropState = cropState;
    this.cropState1 = cropState1;
    this.ivCard = ivCard;
    this.lyCrop = lyCrop;
    this.tvHectareas = tvHectareas;
    this.tvSector = tvSector;
    this.tvcropName = tvcropName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRowCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRowCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.new_row_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRowCropBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is cardViewHolder, crop_state, crop_state_1, ivCard, lyCrop, tvHectareas,
    // tvSector, tvcrop_name. For example, if crop_state_1 and tvSector are both absent, the break
    // after crop_state_1 leaves id at R.id.crop_state_1 and the later five are never searched.
    missingId: {
      id = R.id.cardViewHolder;
      CardView cardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHolder == null) {
        break missingId;
      }

      id = R.id.crop_state;
      ImageView cropState = ViewBindings.findChildViewById(rootView, id);
      if (cropState == null) {
        break missingId;
      }

      id = R.id.crop_state_1;
      ImageView cropState1 = ViewBindings.findChildViewById(rootView, id);
      if (cropState1 == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.lyCrop;
      // findChildViewById is generic, so this assignment checks that the found view is a
      // LinearLayout; another type throws ClassCastException rather than breaking out.
      LinearLayout lyCrop = ViewBindings.findChildViewById(rootView, id);
      if (lyCrop == null) {
        break missingId;
      }

      id = R.id.tvHectareas;
      TextView tvHectareas = ViewBindings.findChildViewById(rootView, id);
      if (tvHectareas == null) {
        break missingId;
      }

      id = R.id.tvSector;
      TextView tvSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSector == null) {
        break missingId;
      }

      id = R.id.tvcrop_name;
      TextView tvcropName = ViewBindings.findChildViewById(rootView, id);
      if (tvcropName == null) {
        break missingId;
      }

      // All eight children are non-null here; the root cast to LinearLayout is the remaining
      // requirement.
      return new NewRowCropBinding((LinearLayout) rootView, cardViewHolder, cropState, cropState1,
          ivCard, lyCrop, tvHectareas, tvSector, tvcropName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
