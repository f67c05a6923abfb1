/*
 * Binds the dialog_double_picker layout: two library NumberPicker views under a LinearLayout root,
 * with no text view. The picker_left and picker_right ids also appear in the double-number dialog
 * binding. bind searches only inside the given root, so each layout's pickers are found
 * separately.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallalix.progres.agronic.R;

public final class DialogDoublePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerLeft;

  @NonNull
  public final NumberPicker pickerRight;

  private DialogDoublePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerLeft, @NonNull NumberPicker pickerRight) {
    this.rootView = rootView;
    this.pickerLeft = pickerLeft;
    this.pickerRight = pickerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoublePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoublePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; with attachToParent true, a null parent fails on the
    // following addView.
    View root = inflater.inflate(R.layout.dialog_double_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoublePickerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is assigned before every search so the error path reports whichever picker was absent;
    // picker_left is checked first.
    missingId: {
      id = R.id.picker_left;
      NumberPicker pickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pickerLeft == null) {
        break missingId;
      }

      id = R.id.picker_right;
      NumberPicker pickerRight = ViewBindings.findChildViewById(rootView, id);
      if (pickerRight == null) {
        break missingId;
      }

      // Both pickers are the same type, so the argument order alone decides which field gets which
      // view. The root cast throws ClassCastException for a non-LinearLayout root.
      return new DialogDoublePickerBinding((LinearLayout) rootView, pickerLeft, pickerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
