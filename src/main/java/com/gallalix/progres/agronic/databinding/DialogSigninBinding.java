/*
 * Binds the dialog_signin layout, exposing two EditTexts, dialogManualFreq and
 * dialogManualSuspend, under a LinearLayout root. inflate creates the view tree, and bind checks
 * that both children exist before constructing the binding, otherwise throwing with the missing
 * id's resource name.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogManualFreq;

  @NonNull
  public final EditText dialogManualSuspend;

  private DialogSigninBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogManualFreq,
      @NonNull EditText dialogManualSuspend) {
    this.rootView = rootView;
    this.dialogManualFreq = dialogManualFreq;
    this.dialogManualSuspend = dialogManualSuspend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a true value triggers the addView below
    // instead.
    View root = inflater.inflate(R.layout.dialog_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // dialog_manual_freq is checked first, so when both fields are missing the exception names it
    // and dialog_manual_suspend is not searched.
    missingId: {
      id = R.id.dialog_manual_freq;
      EditText dialogManualFreq = ViewBindings.findChildViewById(rootView, id);
      if (dialogManualFreq == null) {
        break missingId;
      }

      id = R.id.dialog_manual_suspend;
      EditText dialogManualSuspend = ViewBindings.findChildViewById(rootView, id);
      if (dialogManualSuspend == null) {
        break missingId;
      }

      // Both children are non-null here, which is what the NonNull field annotations promise
      // callers.
      return new DialogSigninBinding((LinearLayout) rootView, dialogManualFreq, dialogManualSuspend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
