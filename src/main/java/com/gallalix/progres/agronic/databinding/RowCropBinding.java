/*
 * Binds the row_crop layout, a LinearLayout root holding two parallel sets of crop views. Each set
 * is a container, an image, a state image, and name, value and units texts, with fields suffixed 1
 * and 2. The inflate overloads create the view tree and pass it to bind. bind looks up twelve
 * children by id in a fixed order and builds the binding only if all of them are present. The
 * fields are final and set once, so a binding keeps referring to the views it was built from.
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

public final class RowCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in 1 and 2 are looked up by separate ids, so each pair refers to two different
   * views of the layout.
   */
  @NonNull
  public final RelativeLayout containerCrop1;

  @NonNull
  public final RelativeLayout containerCrop2;

  @NonNull
  public final ImageView cropImage1;

  @NonNull
  public final ImageView cropImage2;

  @NonNull
  public final TextView cropName1;

  @NonNull
  public final TextView cropName2;

  @NonNull
  public final ImageView cropState1;

  @NonNull
  public final ImageView cropState2;

  @NonNull
  public final TextView cropUnits1;

  @NonNull
  public final TextView cropUnits2;

  @NonNull
  public final TextView cropValue1;

  @NonNull
  public final TextView cropValue2;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private RowCropBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerCrop1, @NonNull RelativeLayout containerCrop2,
      @NonNull ImageView cropImage1, @NonNull ImageView cropImage2, @NonNull TextView cropName1,
      @NonNull TextView cropName2, @NonNull ImageView cropState1, @NonNull ImageView cropState2,
      @NonNull TextView cropUnits1, @NonNull TextView cropUnits2, @NonNull TextView cropValue1,
      @NonNull TextView cropValue2) {
    this.rootView = rootView;
    this.containerCrop1 = containerCrop1;
    this.containerCrop2 = containerCrop2;
    this.cropImage1 = cropImage1;
    this.cropImage2 = cropImage2;
    this.cropName1 = cropName1;
    this.cropName2 = cropName2;
    this.cropState1 = cropState1;
    this.cropState2 = cropState2;
    this.cropUnits1 = cropUnits1;
    this.cropUnits2 = cropUnits2;
    this.cropValue1 = cropValue1;
    this.cropValue2 = cropValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's own root, which bind and getRoot
    // rely on.
    View root = inflater.inflate(R.layout.row_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCropBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left, id still
    // holds that view's id. For example, if crop_image2 is absent, the message names crop_image2
    // even though crop_image1 was found.
    int id;
    missingId: {
      id = R.id.container_crop1;
      RelativeLayout containerCrop1 = ViewBindings.findChildViewById(rootView, id);
      if (containerCrop1 == null) {
        break missingId;
      }

      id = R.id.container_crop2;
      RelativeLayout containerCrop2 = ViewBindings.findChildViewById(rootView, id);
      if (containerCrop2 == null) {
        break missingId;
      }

      id = R.id.crop_image1;
      ImageView cropImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cropImage1 == null) {
        break missingId;
      }

      id = R.id.crop_image2;
      ImageView cropImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cropImage2 == null) {
        break missingId;
      }

      id = R.id.crop_name1;
      TextView cropName1 = ViewBindings.findChildViewById(rootView, id);
      if (cropName1 == null) {
        break missingId;
      }

      id = R.id.crop_name2;
      TextView cropName2 = ViewBindings.findChildViewById(rootView, id);
      if (cropName2 == null) {
        break missingId;
      }

      id = R.id.crop_state1;
      ImageView cropState1 = ViewBindings.findChildViewById(rootView, id);
      if (cropState1 == null) {
        break missingId;
      }

      id = R.id.crop_state2;
      ImageView cropState2 = ViewBindings.findChildViewById(rootView, id);
      if (cropState2 == null) {
        break missingId;
      }

      id = R.id.crop_units1;
      TextView cropUnits1 = ViewBindings.findChildViewById(rootView, id);
      if (cropUnits1 == null) {
        break missingId;
      }

      id = R.id.crop_units2;
      TextView cropUnits2 = ViewBindings.findChildViewById(rootView, id);
      if (cropUnits2 == null) {
        break missingId;
      }

      id = R.id.crop_value1;
      TextView cropValue1 = ViewBindings.findChildViewById(rootView, id);
      if (cropValue1 == null) {
        break missingId;
      }

      id = R.id.crop_value2;
      TextView cropValue2 = ViewBindings.findChildViewById(rootView, id);
      if (cropValue2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new RowCropBinding((LinearLayout) rootView, containerCrop1, containerCrop2,
          cropImage1, cropImage2, cropName1, cropName2, cropState1, cropState2, cropUnits1,
          cropUnits2, cropValue1, cropValue2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
