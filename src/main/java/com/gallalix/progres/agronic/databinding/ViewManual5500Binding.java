/*
 * Connects the view_info… view_manual_5500 layout's buttons, switch, containers and state text to
 * typed fields. It uses the same flow as the info bindings: inflate builds the tree under an
 * optional parent, and bind looks up each required child by ID. bind then either constructs the
 * holder or throws, naming the first absent ID. The only object-level state is the set of final
 * references kept for as long as the binding is held.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ViewManual5500Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout after all lookups pass, so a root of another type throws
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bActivations;

  @NonNull
  public final Button bFreqDays;

  /**
   * Declared as SwitchCompat, not Button, so the view with ID b_out_service must be a SwitchCompat
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final SwitchCompat bOutService;

  @NonNull
  public final Button bStateChange;

  @NonNull
  public final Button bSuspender;

  @NonNull
  public final Button bTimeAct;

  @NonNull
  public final LinearLayout l5500ManualActivations;

  @NonNull
  public final LinearLayout l5500ManualFreqDays;

  @NonNull
  public final LinearLayout l5500ManualOutService;

  @NonNull
  public final LinearLayout l5500ManualState;

  @NonNull
  public final LinearLayout l5500ManualStateChange;

  @NonNull
  public final LinearLayout l5500ManualSuspend;

  @NonNull
  public final LinearLayout l5500ManualTimeAct;

  /**
   * Uses the same R.id.t_state constant as the info bindings; each binding resolves it only
   * beneath its own root.
   */
  @NonNull
  public final TextView tState;

  /**
   * Private so that every instance comes from bind with all views already found; it stores the
   * arguments without checks.
   */
  private ViewManual5500Binding(@NonNull LinearLayout rootView, @NonNull Button bActivations,
      @NonNull Button bFreqDays, @NonNull SwitchCompat bOutService, @NonNull Button bStateChange,
      @NonNull Button bSuspender, @NonNull Button bTimeAct,
      @NonNull LinearLayout l5500ManualActivations, @NonNull LinearLayout l5500ManualFreqDays,
      @NonNull LinearLayout l5500ManualOutService, @NonNull LinearLayout l5500ManualState,
      @NonNull LinearLayout l5500ManualStateChange, @NonNull LinearLayout l5500ManualSuspend,
      @NonNull LinearLayout l5500ManualTimeAct, @NonNull TextView tState) {
    this.rootView = rootView;
    this.bActivations = bActivations;
    this.bFreqDays = bFreqDays;
    this.bOutService = bOutService;
    this.bStateChange = bStateChange;
    this.bSuspender = bSuspender;
    this.bTimeAct = bTimeAct;
    this.l5500ManualActivations = l5500ManualActivations;
    this.l5500ManualFreqDays = l5500ManualFreqDays;
    this.l5500ManualOutService = l5500ManualOutService;
    this.l5500ManualState = l5500ManualState;
    this.l5500ManualStateChange = l5500ManualStateChange;
    this.l5500ManualSuspend = l5500ManualSuspend;
    this.l5500ManualTimeAct = l5500ManualTimeAct;
    this.tState = tState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManual5500Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root's layout_* attributes get
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewManual5500Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets LayoutInflater build layout parameters from the parent
    // while returning the inflated root, which bind needs. When attaching is requested, it is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.view_manual_5500, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. If bind then throws, the view
      // has already been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewManual5500Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed check breaks past the return to the error path, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.b_activations;
      Button bActivations = ViewBindings.findChildViewById(rootView, id);
      if (bActivations == null) {
        break missingId;
      }

      id = R.id.b_freq_days;
      Button bFreqDays = ViewBindings.findChildViewById(rootView, id);
      if (bFreqDays == null) {
        break missingId;
      }

      id = R.id.b_out_service;
      // The generic lookup result is cast to SwitchCompat at this assignment, so a plain view with
      // this ID fails here with ClassCastException.
      SwitchCompat bOutService = ViewBindings.findChildViewById(rootView, id);
      if (bOutService == null) {
        break missingId;
      }

      id = R.id.b_state_change;
      Button bStateChange = ViewBindings.findChildViewById(rootView, id);
      if (bStateChange == null) {
        break missingId;
      }

      id = R.id.b_suspender;
      Button bSuspender = ViewBindings.findChildViewById(rootView, id);
      if (bSuspender == null) {
        break missingId;
      }

      id = R.id.b_time_act;
      Button bTimeAct = ViewBindings.findChildViewById(rootView, id);
      if (bTimeAct == null) {
        break missingId;
      }

      // The button lookups come before the containers, so if a button and a container are both
      // missing, the button's ID is the one reported.
      id = R.id.l_5500_manual_activations;
      LinearLayout l5500ManualActivations = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualActivations == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_freq_days;
      LinearLayout l5500ManualFreqDays = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualFreqDays == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_out_service;
      LinearLayout l5500ManualOutService = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualOutService == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_state;
      LinearLayout l5500ManualState = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualState == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_state_change;
      LinearLayout l5500ManualStateChange = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualStateChange == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_suspend;
      LinearLayout l5500ManualSuspend = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualSuspend == null) {
        break missingId;
      }

      id = R.id.l_5500_manual_time_act;
      LinearLayout l5500ManualTimeAct = ViewBindings.findChildViewById(rootView, id);
      if (l5500ManualTimeAct == null) {
        break missingId;
      }

      id = R.id.t_state;
      TextView tState = ViewBindings.findChildViewById(rootView, id);
      if (tState == null) {
        break missingId;
      }

      // Runs only when every lookup has produced a view.
      return new ViewManual5500Binding((LinearLayout) rootView, bActivations, bFreqDays,
          bOutService, bStateChange, bSuspender, bTimeAct, l5500ManualActivations,
          l5500ManualFreqDays, l5500ManualOutService, l5500ManualState, l5500ManualStateChange,
          l5500ManualSuspend, l5500ManualTimeAct, tState);
    }
    // Example: if only l_5500_manual_suspend is absent, the six button lookups and four container
    // lookups succeed. The message then gives that ID's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
