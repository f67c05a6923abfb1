/*
 * Wraps the dialog_factor_manual layout as a ViewBinding that holds typed references to its
 * LinearLayout root, three Buttons, an EditText and a TextView. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves every child by id and calls the private
 * constructor. Callers then read the public final fields or getRoot; the fields are set once and
 * never reassigned.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogFactorManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText fmEdit;

  @NonNull
  public final Button fmMinus;

  @NonNull
  public final Button fmPlus;

  @NonNull
  public final TextView textView1;

  private DialogFactorManualBinding(@NonNull LinearLayout rootView, @NonNull Button bSave,
      @NonNull EditText fmEdit, @NonNull Button fmMinus, @NonNull Button fmPlus,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.fmEdit = fmEdit;
    this.fmMinus = fmMinus;
    this.fmPlus = fmPlus;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFactorManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFactorManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by addView below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_factor_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFactorManualBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so if fm_edit is absent
    // the message names fm_edit and fm_minus, fm_plus and textView1 are never searched.
    missingId: {
      id = R.id.b_save;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.fm_edit;
      EditText fmEdit = ViewBindings.findChildViewById(rootView, id);
      if (fmEdit == null) {
        break missingId;
      }

      id = R.id.fm_minus;
      Button fmMinus = ViewBindings.findChildViewById(rootView, id);
      if (fmMinus == null) {
        break missingId;
      }

      id = R.id.fm_plus;
      Button fmPlus = ViewBindings.findChildViewById(rootView, id);
      if (fmPlus == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after all five children were found.
      return new DialogFactorManualBinding((LinearLayout) rootView, bSave, fmEdit, fmMinus, fmPlus,
          textView1);
    }
    // getResourceName returns the full package:type/entry form of the id that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
