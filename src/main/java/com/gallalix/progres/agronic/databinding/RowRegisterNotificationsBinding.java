/*
 * Binds a row with a LinearLayout root and keeps references to three SwitchCompat toggles and two
 * text views. inflate creates the view tree and hands it to bind, and bind can also wrap a tree
 * the caller already holds. The five children are checked in a fixed order, and the first absent
 * one causes a NullPointerException carrying its resource name. The fields are final and never
 * reassigned after construction.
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

public final class RowRegisterNotificationsBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as LinearLayout; this is why bind casts rootView to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three switches are AndroidX SwitchCompat instances, so a plain platform Switch under the
   * same ID would fail the cast made when the lookup result is assigned.
   */
  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final SwitchCompat appSwitch;

  @NonNull
  public final SwitchCompat notiSwitch;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRegistry;

  private RowRegisterNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alarmSwitch, @NonNull SwitchCompat appSwitch,
      @NonNull SwitchCompat notiSwitch, @NonNull TextView tvNumber, @NonNull TextView tvRegistry) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.appSwitch = appSwitch;
    this.notiSwitch = notiSwitch;
    this.tvNumber = tvNumber;
    this.tvRegistry = tvRegistry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegisterNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegisterNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView instead of by the inflater; a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.row_register_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegisterNotificationsBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.alarmSwitch;
      // Looks for a view with this ID below rootView. A null result breaks out of the block,
      // leaving id at R.id.alarmSwitch so the message names this switch.
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.appSwitch;
      SwitchCompat appSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appSwitch == null) {
        break missingId;
      }

      id = R.id.notiSwitch;
      SwitchCompat notiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notiSwitch == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRegistry;
      TextView tvRegistry = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistry == null) {
        break missingId;
      }

      // Reached only when alarmSwitch, appSwitch, notiSwitch, tvNumber and tvRegistry were all
      // found, in that order.
      return new RowRegisterNotificationsBinding((LinearLayout) rootView, alarmSwitch, appSwitch,
          notiSwitch, tvNumber, tvRegistry);
    }
    // Only the first missing child is reported; for example, a row lacking both notiSwitch and
    // tvNumber reports only notiSwitch, because the check for it comes first and breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
