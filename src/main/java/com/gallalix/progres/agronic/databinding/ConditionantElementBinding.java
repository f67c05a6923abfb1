/*
 * Binds the conditionant_element layout: inflate builds a LinearLayout tree, and bind wraps it,
 * exposing the root a second time as l1 and the t_element text view as tElement. Only t_element is
 * looked up, so it is the only id that can appear in the missing-view error.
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

public final class ConditionantElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView tElement;

  private ConditionantElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout l1,
      @NonNull TextView tElement) {
    this.rootView = rootView;
    this.l1 = l1;
    this.tElement = tElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionantElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionantElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conditionant_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionantElementBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // l1 is the root cast, not a found child, so it is the same object getRoot returns. A root
      // of another type fails here with ClassCastException before any lookup.
      LinearLayout l1 = (LinearLayout) rootView;

      id = R.id.t_element;
      TextView tElement = ViewBindings.findChildViewById(rootView, id);
      if (tElement == null) {
        break missingId;
      }

      return new ConditionantElementBinding((LinearLayout) rootView, l1, tElement);
    }
    // Reached only through the break, with id still R.id.t_element; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
