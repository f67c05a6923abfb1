/*
 * Binds the dialog_activations_time layout: two EditText inputs and two TextView labels under a
 * LinearLayout root. inflate builds the tree and bind finds each child by id in turn. Callers get
 * either a holder with every field set or a NullPointerException naming the first missing id.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogActivationsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActivations;

  @NonNull
  public final EditText etActivationsTime;

  @NonNull
  public final TextView tActivations;

  @NonNull
  public final TextView tTimeActivat;

  private DialogActivationsTimeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivations, @NonNull EditText etActivationsTime,
      @NonNull TextView tActivations, @NonNull TextView tTimeActivat) {
    this.rootView = rootView;
    this.etActivations = etActivations;
    this.etActivationsTime = etActivationsTime;
    this.tActivations = tActivations;
    this.tTimeActivat = tTimeActivat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivationsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivationsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params. Attaching is left to the
    // next step so it can be skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_activations_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivationsTimeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // If the layout lacks both input fields, only et_activations is reported, since the search
    // stops at the first null.
    missingId: {
      id = R.id.et_activations;
      EditText etActivations = ViewBindings.findChildViewById(rootView, id);
      if (etActivations == null) {
        break missingId;
      }

      id = R.id.et_activations_time;
      EditText etActivationsTime = ViewBindings.findChildViewById(rootView, id);
      if (etActivationsTime == null) {
        break missingId;
      }

      id = R.id.t_activations;
      TextView tActivations = ViewBindings.findChildViewById(rootView, id);
      if (tActivations == null) {
        break missingId;
      }

      id = R.id.t_time_activat;
      TextView tTimeActivat = ViewBindings.findChildViewById(rootView, id);
      if (tTimeActivat == null) {
        break missingId;
      }

      // The two EditText and the two TextView arguments share types, so their order must match the
      // constructor's, or the wrong views are bound without any compile error.
      return new DialogActivationsTimeBinding((LinearLayout) rootView, etActivations,
          etActivationsTime, tActivations, tTimeActivat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
