/*
 * Binds the manual_button_double layout, whose LinearLayout root is exposed twice: as the private
 * rootView returned by getRoot and as the public manualButtonSimple field. A Button and a TextView
 * are looked up inside it, and bind either fills the binding or throws on the first missing child.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ManualButtonDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final LinearLayout manualButtonSimple;

  @NonNull
  public final Button manualButtonSimpleButton;

  @NonNull
  public final TextView manualButtonSimpleText;

  private ManualButtonDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manualButtonSimple, @NonNull Button manualButtonSimpleButton,
      @NonNull TextView manualButtonSimpleText) {
    this.rootView = rootView;
    this.manualButtonSimple = manualButtonSimple;
    this.manualButtonSimpleButton = manualButtonSimpleButton;
    this.manualButtonSimpleText = manualButtonSimpleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualButtonDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualButtonDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attachment is the separate addView
    // step.
    View root = inflater.inflate(R.layout.manual_button_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualButtonDoubleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both children exist.
      LinearLayout manualButtonSimple = (LinearLayout) rootView;

      id = R.id.manual_button_simple_button;
      Button manualButtonSimpleButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButtonSimpleButton == null) {
        break missingId;
      }

      // Reached only after the button was found; if this text view is missing, the exception names
      // manual_button_simple_text.
      id = R.id.manual_button_simple_text;
      TextView manualButtonSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (manualButtonSimpleText == null) {
        break missingId;
      }

      // The root is cast again here, but the same cast already succeeded above, so it cannot fail
      // at this point.
      return new ManualButtonDoubleBinding((LinearLayout) rootView, manualButtonSimple,
          manualButtonSimpleButton, manualButtonSimpleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
