/*
 * Binds the dialog_number layout: a LinearLayout root with cancel and ok Buttons and an EditText.
 * inflate creates the tree and delegates to bind. bind checks the three children in the order
 * cancel, editText, ok before building the immutable holder.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button ok;

  private DialogNumberBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText editText, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editText = editText;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a container, so no layout params from a parent are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_number, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides what is reported: with both editText and ok absent, the break after
    // editText leaves id at R.id.editText, so ok is never checked.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogNumberBinding((LinearLayout) rootView, cancel, editText, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
