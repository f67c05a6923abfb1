/*
 * Binds the dialog_days layout: seven CheckBoxes, eight TextViews and a save and a cancel Button,
 * all under a LinearLayout root. inflate builds the tree, and bind resolves each of the seventeen
 * children by id. It returns a holder only when every one was found and otherwise throws a
 * NullPointerException that names the first missing id. Fields are final and public, so callers
 * read the views straight from the holder after binding.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDomingo;

  @NonNull
  public final CheckBox cbJueves;

  @NonNull
  public final CheckBox cbLunes;

  @NonNull
  public final CheckBox cbMartes;

  @NonNull
  public final CheckBox cbMiercoles;

  @NonNull
  public final CheckBox cbSabado;

  @NonNull
  public final CheckBox cbViernes;

  @NonNull
  public final Button daysCancel;

  @NonNull
  public final Button daysSave;

  @NonNull
  public final TextView tDom;

  @NonNull
  public final TextView tJuev;

  @NonNull
  public final TextView tLun;

  @NonNull
  public final TextView tMar;

  @NonNull
  public final TextView tMierc;

  @NonNull
  public final TextView tSab;

  @NonNull
  public final TextView tVier;

  /**
   * Required like every other field: if the layout drops the textView2 id, bind throws instead of
   * leaving this null.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Takes eighteen views positionally, with runs of seven CheckBoxes and eight TextViews of one
   * type each. The order here, in bind's call and in the assignments must stay aligned, because a
   * swap compiles and silently binds the wrong view.
   */
  private DialogDaysBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDomingo,
      @NonNull CheckBox cbJueves, @NonNull CheckBox cbLunes, @NonNull CheckBox cbMartes,
      @NonNull CheckBox cbMiercoles, @NonNull CheckBox cbSabado, @NonNull CheckBox cbViernes,
      @NonNull Button daysCancel, @NonNull Button daysSave, @NonNull TextView tDom,
      @NonNull TextView tJuev, @NonNull TextView tLun, @NonNull TextView tMar,
      @NonNull TextView tMierc, @NonNull TextView tSab, @NonNull TextView tVier,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cbDomingo = cbDomingo;
    this.cbJueves = cbJueves;
    this.cbLunes = cbLunes;
    this.cbMartes = cbMartes;
    this.cbMiercoles = cbMiercoles;
    this.cbSabado = cbSabado;
    this.cbViernes = cbViernes;
    this.daysCancel = daysCancel;
    this.daysSave = daysSave;
    this.tDom = tDom;
    this.tJuev = tJuev;
    this.tLun = tLun;
    this.tMar = tMar;
    this.tMierc = tMierc;
    this.tSab = tSab;
    this.tVier = tVier;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params matching the
    // parent's type. The manual addView then attaches it only on request, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaysBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block lets any of the seventeen failed lookups jump straight to the error path
    // below. id is rewritten before each search, so it always holds the id of the lookup that
    // broke out.
    missingId: {
      // The search follows the ids in alphabetical order, so with several views missing, the
      // message names the earliest of them in that order, for example cb_domingo before cb_lunes.
      id = R.id.cb_domingo;
      CheckBox cbDomingo = ViewBindings.findChildViewById(rootView, id);
      if (cbDomingo == null) {
        break missingId;
      }

      id = R.id.cb_jueves;
      CheckBox cbJueves = ViewBindings.findChildViewById(rootView, id);
      if (cbJueves == null) {
        break missingId;
      }

      id = R.id.cb_lunes;
      CheckBox cbLunes = ViewBindings.findChildViewById(rootView, id);
      if (cbLunes == null) {
        break missingId;
      }

      id = R.id.cb_martes;
      CheckBox cbMartes = ViewBindings.findChildViewById(rootView, id);
      if (cbMartes == null) {
        break missingId;
      }

      id = R.id.cb_miercoles;
      CheckBox cbMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (cbMiercoles == null) {
        break missingId;
      }

      id = R.id.cb_sabado;
      CheckBox cbSabado = ViewBindings.findChildViewById(rootView, id);
      if (cbSabado == null) {
        break missingId;
      }

      id = R.id.cb_viernes;
      CheckBox cbViernes = ViewBindings.findChildViewById(rootView, id);
      if (cbViernes == null) {
        break missingId;
      }

      id = R.id.days_cancel;
      Button daysCancel = ViewBindings.findChildViewById(rootView, id);
      if (daysCancel == null) {
        break missingId;
      }

      id = R.id.days_save;
      Button daysSave = ViewBindings.findChildViewById(rootView, id);
      if (daysSave == null) {
        break missingId;
      }

      // The TextViews are checked only after both buttons, so a layout missing t_dom and days_save
      // reports days_save.
      id = R.id.t_dom;
      TextView tDom = ViewBindings.findChildViewById(rootView, id);
      if (tDom == null) {
        break missingId;
      }

      id = R.id.t_juev;
      TextView tJuev = ViewBindings.findChildViewById(rootView, id);
      if (tJuev == null) {
        break missingId;
      }

      id = R.id.t_lun;
      TextView tLun = ViewBindings.findChildViewById(rootView, id);
      if (tLun == null) {
        break missingId;
      }

      id = R.id.t_mar;
      TextView tMar = ViewBindings.findChildViewById(rootView, id);
      if (tMar == null) {
        break missingId;
      }

      id = R.id.t_mierc;
      TextView tMierc = ViewBindings.findChildViewById(rootView, id);
      if (tMierc == null) {
        break missingId;
      }

      id = R.id.t_sab;
      TextView tSab = ViewBindings.findChildViewById(rootView, id);
      if (tSab == null) {
        break missingId;
      }

      id = R.id.t_vier;
      TextView tVier = ViewBindings.findChildViewById(rootView, id);
      if (tVier == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogDaysBinding((LinearLayout) rootView, cbDomingo, cbJueves, cbLunes, cbMartes,
          cbMiercoles, cbSabado, cbViernes, daysCancel, daysSave, tDom, tJuev, tLun, tMar, tMierc,
          tSab, tVier, textView2);
    }
    // The break leaves id on the missing view, and getResourceName turns it into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
