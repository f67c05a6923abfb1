/*
 * Binds the navbar_element layout: a LinearLayout root, also exposed as l1, containing two
 * TextViews and a plain View. bind checks t_element_number, t_type and v_state in that order and
 * builds the binding only when all three are present.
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

import com.gallalix.progres.agronic.R;

public final class NavbarElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView tElementNumber;

  @NonNull
  public final TextView tType;

  /**
   * Typed as View, so a view of any class carrying the v_state id satisfies the lookup.
   */
  @NonNull
  public final View vState;

  private NavbarElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout l1,
      @NonNull TextView tElementNumber, @NonNull TextView tType, @NonNull View vState) {
    this.rootView = rootView;
    this.l1 = l1;
    this.tElementNumber = tElementNumber;
    this.tType = tType;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the flag is honoured by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.navbar_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarElementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // l1 is the root itself cast to LinearLayout; the cast precedes the lookups, so a wrong root
      // type fails before any missing id can be reported.
      LinearLayout l1 = (LinearLayout) rootView;

      id = R.id.t_element_number;
      TextView tElementNumber = ViewBindings.findChildViewById(rootView, id);
      if (tElementNumber == null) {
        break missingId;
      }

      id = R.id.t_type;
      TextView tType = ViewBindings.findChildViewById(rootView, id);
      if (tType == null) {
        break missingId;
      }

      id = R.id.v_state;
      // No cast narrower than View applies here, so only the view's absence, not its type, can
      // stop this step.
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      return new NavbarElementBinding((LinearLayout) rootView, l1, tElementNumber, tType, vState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
