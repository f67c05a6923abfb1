/*
 * Binds a square element whose RelativeLayout root holds an ImageView and a TextView. bind takes
 * the root itself as l1 and looks up the two children by ID, throwing on the first one absent.
 * Callers thus get three handles, and two of them, rootView and l1, are the same view.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class SquareStateElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout l1;

  @NonNull
  public final ImageView squareBackground;

  @NonNull
  public final TextView tElementNumber;

  private SquareStateElementBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout l1,
      @NonNull ImageView squareBackground, @NonNull TextView tElementNumber) {
    this.rootView = rootView;
    this.l1 = l1;
    this.squareBackground = squareBackground;
    this.tElementNumber = tElementNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareStateElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareStateElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.square_state_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareStateElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // l1 is the root cast directly rather than searched for. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any ID is checked.
      RelativeLayout l1 = (RelativeLayout) rootView;

      // id is first set here, after the root cast, so the error path can only report
      // square_background or t_element_number.
      id = R.id.square_background;
      ImageView squareBackground = ViewBindings.findChildViewById(rootView, id);
      if (squareBackground == null) {
        break missingId;
      }

      id = R.id.t_element_number;
      TextView tElementNumber = ViewBindings.findChildViewById(rootView, id);
      if (tElementNumber == null) {
        break missingId;
      }

      // The root and l1 receive the same object, so getRoot() and l1 can be used in place of each
      // other.
      return new SquareStateElementBinding((RelativeLayout) rootView, l1, squareBackground,
          tElementNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
