/*
 * Binds the activity_snack layout: inflate builds its ConstraintLayout tree, and bind looks up the
 * one required child, a Button with id boto, then wraps it with the root in a holder of final
 * fields. The root is exposed twice, privately through getRoot and publicly as mainLayout, and
 * both refer to the same object.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivitySnackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button boto;

  @NonNull
  public final ConstraintLayout mainLayout;

  private ActivitySnackBinding(@NonNull ConstraintLayout rootView, @NonNull Button boto,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.boto = boto;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand on the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_snack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnackBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.boto;
      Button boto = ViewBindings.findChildViewById(rootView, id);
      if (boto == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a looked-up child, so this cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ActivitySnackBinding((ConstraintLayout) rootView, boto, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
