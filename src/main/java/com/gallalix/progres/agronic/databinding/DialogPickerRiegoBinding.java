/*
 * Binds the dialog_picker_riego layout: a LinearLayout root holding two Buttons and a
 * NumberPicker. Callers inflate or bind a view, then use btAccept, btCancel and nbPickerDialog
 * directly; the fields are final and set once by the private constructor.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogPickerRiegoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final Button btCancel;

  /**
   * Range, value and listeners on the picker are left to callers; the binding only holds the
   * reference.
   */
  @NonNull
  public final NumberPicker nbPickerDialog;

  private DialogPickerRiegoBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept,
      @NonNull Button btCancel, @NonNull NumberPicker nbPickerDialog) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btCancel = btCancel;
    this.nbPickerDialog = nbPickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerRiegoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerRiegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker_riego, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerRiegoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run btAccept, btCancel, nbPickerDialog; the first null stops the block and leaves
    // its id in id for the message below.
    missingId: {
      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.nbPickerDialog;
      NumberPicker nbPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (nbPickerDialog == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must also be a LinearLayout.
      return new DialogPickerRiegoBinding((LinearLayout) rootView, btAccept, btCancel,
          nbPickerDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
