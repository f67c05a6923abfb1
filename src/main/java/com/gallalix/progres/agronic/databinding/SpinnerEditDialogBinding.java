/*
 * Binds a dialog layout whose LinearLayout root contains one NumberPicker from the imported
 * numberpicker library, so dialog code can read and set the picker through pickerNumber once
 * inflate and bind have found it.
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

public final class SpinnerEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerNumber;

  private SpinnerEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerNumber) {
    this.rootView = rootView;
    this.pickerNumber = pickerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as in the one-argument overload. The root then gets no layout parameters
    // from a parent, and attachToParent must stay false.
    View root = inflater.inflate(R.layout.spinner_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picker_number;
      // The view with picker_number must be this NumberPicker class, not the framework class with
      // the same simple name, or the assignment fails with ClassCastException.
      NumberPicker pickerNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickerNumber == null) {
        break missingId;
      }

      // Reached only when the picker was found, and the root must be a LinearLayout.
      return new SpinnerEditDialogBinding((LinearLayout) rootView, pickerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
