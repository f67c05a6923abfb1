/*
 * Binds the row_days layout, whose LinearLayout root holds an ImageView and a TextView for each of
 * seven day names, fourteen children in all. Both inflate overloads hand the new tree to bind.
 * bind fetches the seven images and then the seven texts by id in the order listed, and returns
 * the binding only when every one is found. The first missing view stops the search and is named
 * in a thrown NullPointerException.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields and lookups follow alphabetical order of the day name, not week order. Code that fills
   * them must pick each field by its name rather than by position.
   */
  @NonNull
  public final ImageView iDomingo;

  @NonNull
  public final ImageView iJueves;

  @NonNull
  public final ImageView iLunes;

  @NonNull
  public final ImageView iMartes;

  @NonNull
  public final ImageView iMiercoles;

  @NonNull
  public final ImageView iSabado;

  @NonNull
  public final ImageView iViernes;

  @NonNull
  public final TextView tDomingo;

  @NonNull
  public final TextView tJueves;

  @NonNull
  public final TextView tLunes;

  @NonNull
  public final TextView tMartes;

  @NonNull
  public final TextView tMiercoles;

  @NonNull
  public final TextView tSabado;

  @NonNull
  public final TextView tViernes;

  /**
   * Parameters follow the same alphabetical order as the fields. All of them are one of two types,
   * so swapping two arguments of the same type would still compile, and bind's call must keep this
   * order.
   */
  private RowDaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView iDomingo,
      @NonNull ImageView iJueves, @NonNull ImageView iLunes, @NonNull ImageView iMartes,
      @NonNull ImageView iMiercoles, @NonNull ImageView iSabado, @NonNull ImageView iViernes,
      @NonNull TextView tDomingo, @NonNull TextView tJueves, @NonNull TextView tLunes,
      @NonNull TextView tMartes, @NonNull TextView tMiercoles, @NonNull TextView tSabado,
      @NonNull TextView tViernes) {
    this.rootView = rootView;
    this.iDomingo = iDomingo;
    this.iJueves = iJueves;
    this.iLunes = iLunes;
    this.iMartes = iMartes;
    this.iMiercoles = iMiercoles;
    this.iSabado = iSabado;
    this.iViernes = iViernes;
    this.tDomingo = tDomingo;
    this.tJueves = tJueves;
    this.tLunes = tLunes;
    this.tMartes = tMartes;
    this.tMiercoles = tMiercoles;
    this.tSabado = tSabado;
    this.tViernes = tViernes;
  }

  /**
   * Returns the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.row_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDaysBinding bind(@NonNull View rootView) {
    // Set before each lookup so it holds the id of whichever view was missing when the block is
    // left.
    int id;
    missingId: {
      // Images are looked up before texts; if i_domingo and t_lunes were both absent, only
      // i_domingo would be reported.
      id = R.id.i_domingo;
      ImageView iDomingo = ViewBindings.findChildViewById(rootView, id);
      if (iDomingo == null) {
        break missingId;
      }

      id = R.id.i_jueves;
      ImageView iJueves = ViewBindings.findChildViewById(rootView, id);
      if (iJueves == null) {
        break missingId;
      }

      id = R.id.i_lunes;
      ImageView iLunes = ViewBindings.findChildViewById(rootView, id);
      if (iLunes == null) {
        break missingId;
      }

      id = R.id.i_martes;
      ImageView iMartes = ViewBindings.findChildViewById(rootView, id);
      if (iMartes == null) {
        break missingId;
      }

      id = R.id.i_miercoles;
      ImageView iMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (iMiercoles == null) {
        break missingId;
      }

      id = R.id.i_sabado;
      ImageView iSabado = ViewBindings.findChildViewById(rootView, id);
      if (iSabado == null) {
        break missingId;
      }

      id = R.id.i_viernes;
      ImageView iViernes = ViewBindings.findChildViewById(rootView, id);
      if (iViernes == null) {
        break missingId;
      }

      id = R.id.t_domingo;
      TextView tDomingo = ViewBindings.findChildViewById(rootView, id);
      if (tDomingo == null) {
        break missingId;
      }

      id = R.id.t_jueves;
      TextView tJueves = ViewBindings.findChildViewById(rootView, id);
      if (tJueves == null) {
        break missingId;
      }

      id = R.id.t_lunes;
      TextView tLunes = ViewBindings.findChildViewById(rootView, id);
      if (tLunes == null) {
        break missingId;
      }

      id = R.id.t_martes;
      TextView tMartes = ViewBindings.findChildViewById(rootView, id);
      if (tMartes == null) {
        break missingId;
      }

      id = R.id.t_miercoles;
      TextView tMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (tMiercoles == null) {
        break missingId;
      }

      id = R.id.t_sabado;
      TextView tSabado = ViewBindings.findChildViewById(rootView, id);
      if (tSabado == null) {
        break missingId;
      }

      id = R.id.t_viernes;
      TextView tViernes = ViewBindings.findChildViewById(rootView, id);
      if (tViernes == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new RowDaysBinding((LinearLayout) rootView, iDomingo, iJueves, iLunes, iMartes,
          iMiercoles, iSabado, iViernes, tDomingo, tJueves, tLunes, tMartes, tMiercoles, tSabado,
          tViernes);
    }
    // The error shows the resource name, not the number, so the message identifies which entry of
    // the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
