/*
 * Binds the register-notifications layout to typed fields. inflate builds the tree from
 * R.layout.activity_register_notifications and passes its root to bind, which finds fourteen
 * required children by id and stores them in a holder alongside the root. bind may instead be
 * given a tree inflated elsewhere, as long as its root is a LinearLayout. Either every lookup
 * succeeds and a complete holder is returned, or bind throws naming the first missing id, so no
 * field of a returned holder is ever null.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityRegisterNotificationsBinding implements ViewBinding {
  /**
   * Private root with no id lookup of its own; it is taken as-is from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lColor1;

  @NonNull
  public final LinearLayout lColor2;

  @NonNull
  public final LinearLayout lContainerCondi;

  @NonNull
  public final LinearLayout lContainerMenu;

  @NonNull
  public final LinearLayout lContainerRegistros;

  @NonNull
  public final TextView labelAlarma;

  @NonNull
  public final TextView labelApp;

  @NonNull
  public final TextView labelNoti;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelRegistry;

  @NonNull
  public final TextView notisInfo;

  /**
   * The only ListView in the holder; bind rejects the tree if this id is absent, so callers can
   * use it without a null check.
   */
  @NonNull
  public final ListView registerNotificationsList;

  @NonNull
  public final TextView tCond;

  @NonNull
  public final TextView tReg;

  /**
   * Private, so only bind calls it: the root comes from the caller and each of the other fourteen
   * arguments has already passed its null check.
   */
  private ActivityRegisterNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lColor1, @NonNull LinearLayout lColor2,
      @NonNull LinearLayout lContainerCondi, @NonNull LinearLayout lContainerMenu,
      @NonNull LinearLayout lContainerRegistros, @NonNull TextView labelAlarma,
      @NonNull TextView labelApp, @NonNull TextView labelNoti, @NonNull TextView labelNumber,
      @NonNull TextView labelRegistry, @NonNull TextView notisInfo,
      @NonNull ListView registerNotificationsList, @NonNull TextView tCond, @NonNull TextView tReg) {
    this.rootView = rootView;
    this.lColor1 = lColor1;
    this.lColor2 = lColor2;
    this.lContainerCondi = lContainerCondi;
    this.lContainerMenu = lContainerMenu;
    this.lContainerRegistros = lContainerRegistros;
    this.labelAlarma = labelAlarma;
    this.labelApp = labelApp;
    this.labelNoti = labelNoti;
    this.labelNumber = labelNumber;
    this.labelRegistry = labelRegistry;
    this.notisInfo = notisInfo;
    this.registerNotificationsList = registerNotificationsList;
    this.tCond = tCond;
    this.tReg = tReg;
  }

  /**
   * Returns the root narrowed to LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the tree detached for the caller to place
    // and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here: parent only supplies layout params and the attach is done by
    // addView below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Fourteen lookups run in declaration order and stop at the first null: if l_color1 through
    // labelNoti all resolve but labelNumber does not, the break leaves id as R.id.labelNumber and
    // tCond and tReg are never searched.
    missingId: {
      id = R.id.l_color1;
      LinearLayout lColor1 = ViewBindings.findChildViewById(rootView, id);
      if (lColor1 == null) {
        break missingId;
      }

      id = R.id.l_color2;
      LinearLayout lColor2 = ViewBindings.findChildViewById(rootView, id);
      if (lColor2 == null) {
        break missingId;
      }

      id = R.id.l_container_condi;
      LinearLayout lContainerCondi = ViewBindings.findChildViewById(rootView, id);
      if (lContainerCondi == null) {
        break missingId;
      }

      id = R.id.l_container_menu;
      LinearLayout lContainerMenu = ViewBindings.findChildViewById(rootView, id);
      if (lContainerMenu == null) {
        break missingId;
      }

      id = R.id.l_container_registros;
      LinearLayout lContainerRegistros = ViewBindings.findChildViewById(rootView, id);
      if (lContainerRegistros == null) {
        break missingId;
      }

      id = R.id.labelAlarma;
      TextView labelAlarma = ViewBindings.findChildViewById(rootView, id);
      if (labelAlarma == null) {
        break missingId;
      }

      id = R.id.labelApp;
      TextView labelApp = ViewBindings.findChildViewById(rootView, id);
      if (labelApp == null) {
        break missingId;
      }

      id = R.id.labelNoti;
      TextView labelNoti = ViewBindings.findChildViewById(rootView, id);
      if (labelNoti == null) {
        break missingId;
      }

      id = R.id.labelNumber;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.labelRegistry;
      TextView labelRegistry = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistry == null) {
        break missingId;
      }

      id = R.id.notis_info;
      TextView notisInfo = ViewBindings.findChildViewById(rootView, id);
      if (notisInfo == null) {
        break missingId;
      }

      id = R.id.registerNotificationsList;
      ListView registerNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (registerNotificationsList == null) {
        break missingId;
      }

      id = R.id.tCond;
      TextView tCond = ViewBindings.findChildViewById(rootView, id);
      if (tCond == null) {
        break missingId;
      }

      id = R.id.tReg;
      TextView tReg = ViewBindings.findChildViewById(rootView, id);
      if (tReg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout, and that check comes after all the lookups have run.
      return new ActivityRegisterNotificationsBinding((LinearLayout) rootView, lColor1, lColor2,
          lContainerCondi, lContainerMenu, lContainerRegistros, labelAlarma, labelApp, labelNoti,
          labelNumber, labelRegistry, notisInfo, registerNotificationsList, tCond, tReg);
    }
    // The break path: the saved id becomes a package:id/name string, so for the example above the
    // message ends in id/labelNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled holder ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
