/*
 * Binds the dialog_double_number layout: a TextView and two NumberPicker views from the
 * com.shawnlin.numberpicker library under a LinearLayout root. inflate builds the tree, and bind
 * looks up the text first and then the left and right pickers. It throws a NullPointerException
 * with the first missing id or returns a holder with all three set.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallalix.progres.agronic.R;

public final class DialogDoubleNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doubleNumberDialogText;

  /**
   * This is the library's NumberPicker, not android.widget.NumberPicker, so the layout must
   * declare that class for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final NumberPicker pickerLeft;

  @NonNull
  public final NumberPicker pickerRight;

  private DialogDoubleNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doubleNumberDialogText, @NonNull NumberPicker pickerLeft,
      @NonNull NumberPicker pickerRight) {
    this.rootView = rootView;
    this.doubleNumberDialogText = doubleNumberDialogText;
    this.pickerLeft = pickerLeft;
    this.pickerRight = pickerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_double_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleNumberBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The text view is looked up before the pickers, so if it and a picker are both missing, the
      // message names double_number_dialog_text.
      id = R.id.double_number_dialog_text;
      TextView doubleNumberDialogText = ViewBindings.findChildViewById(rootView, id);
      if (doubleNumberDialogText == null) {
        break missingId;
      }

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

      // pickerLeft and pickerRight share a type, so swapping them here compiles but crosses the
      // two pickers.
      return new DialogDoubleNumberBinding((LinearLayout) rootView, doubleNumberDialogText,
          pickerLeft, pickerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
