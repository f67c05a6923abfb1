/*
 * Binds the view_manual_7000 layout. inflate builds the view tree and passes it to bind, which
 * looks up three buttons and three linear layouts by ID and keeps them in public final fields next
 * to the root. bind checks each child in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that ID, so a returned binding always holds six
 * non-null children. Callers use getRoot to place the tree and use the fields to wire the
 * controls.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ViewManual7000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bFueraServicio;

  @NonNull
  public final Button bMarcha;

  @NonNull
  public final Button bParo;

  @NonNull
  public final LinearLayout l5500ManualMarcha;

  @NonNull
  public final LinearLayout l5500ManualParo;

  @NonNull
  public final LinearLayout l5500ManualServicio;

  private ViewManual7000Binding(@NonNull LinearLayout rootView, @NonNull Button bFueraServicio,
      @NonNull Button bMarcha, @NonNull Button bParo, @NonNull LinearLayout l5500ManualMarcha,
      @NonNull LinearLayout l5500ManualParo, @NonNull LinearLayout l5500ManualServicio) {
    this.rootView = rootView;
    this.bFueraServicio = bFueraServicio;
    this.bMarcha = bMarcha;
    this.bParo = bParo;
    this.l5500ManualMarcha = l5500ManualMarcha;
    this.l5500ManualParo = l5500ManualParo;
    this.l5500ManualServicio = l5500ManualServicio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManual7000Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewManual7000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_manual_7000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewManual7000Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id set to the first missing child, and the code after the block turns that ID into a
    // resource name for the error message.
    missingId: {
      id = R.id.b_fuera_servicio;
      Button bFueraServicio = ViewBindings.findChildViewById(rootView, id);
      if (bFueraServicio == null) {
        break missingId;
      }

      id = R.id.b_marcha;
      Button bMarcha = ViewBindings.findChildViewById(rootView, id);
      if (bMarcha == null) {
        break missingId;
      }

      id = R.id.b_paro;
      Button bParo = ViewBindings.findChildViewById(rootView, id);
      if (bParo == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_marcha;
      LinearLayout l5500ManualMarcha = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualMarcha == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_paro;
      LinearLayout l5500ManualParo = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualParo == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_servicio;
      LinearLayout l5500ManualServicio = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualServicio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new ViewManual7000Binding((LinearLayout) rootView, bFueraServicio, bMarcha, bParo,
          l5500ManualMarcha, l5500ManualParo, l5500ManualServicio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
