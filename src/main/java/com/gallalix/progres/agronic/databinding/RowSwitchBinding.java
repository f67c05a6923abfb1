/*
 * Binds a row layout whose LinearLayout root holds a SwitchCompat and a TextView, and finds both
 * once so callers can use the fields directly. inflate builds the tree and passes it to bind,
 * which checks the switch first and the text second and throws on the first one absent. The
 * resulting object keeps view references and no other state.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat sSwitch;

  @NonNull
  public final TextView tEditionLeft;

  private RowSwitchBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat sSwitch,
      @NonNull TextView tEditionLeft) {
    this.rootView = rootView;
    this.sSwitch = sSwitch;
    this.tEditionLeft = tEditionLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_switch, parent, false);
    // The row is added to the parent only after inflation, and the binding still returns the row
    // as its root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported. If both views are missing, the message names
    // sSwitch, because the block exits at the first failure.
    missingId: {
      id = R.id.sSwitch;
      SwitchCompat sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.t_edition_left;
      TextView tEditionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tEditionLeft == null) {
        break missingId;
      }

      return new RowSwitchBinding((LinearLayout) rootView, sSwitch, tEditionLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
