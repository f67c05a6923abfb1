/*
 * Connects the views of the view_info_5500 layout to typed fields, so callers can reach them
 * without doing their own ID lookups. Both inflate methods end in bind, and a root that is already
 * inflated can be passed to bind directly. bind looks up each child beneath the root and throws at
 * the first one that is absent. Otherwise it passes the root and all the children to the private
 * constructor. The resulting object only holds references and has no other state.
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

public final class ViewInfo5500Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it. That cast runs only after every
   * child lookup has succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once and is never null, because bind builds an
   * instance only after each lookup has found a view. While the binding is kept, these views stay
   * reachable.
   */
  @NonNull
  public final LinearLayout lContainer5500InfoSectors;

  @NonNull
  public final LinearLayout lProgramsActivationsContainer;

  @NonNull
  public final LinearLayout lProgramsFreqContainer;

  @NonNull
  public final LinearLayout lProgramsNameContainer;

  @NonNull
  public final LinearLayout lProgramsPostirrigationContainer;

  @NonNull
  public final LinearLayout lProgramsPreirrigationContainer;

  @NonNull
  public final LinearLayout lProgramsStateContainer;

  @NonNull
  public final TextView tActivTimeValue;

  @NonNull
  public final TextView tActivValue;

  @NonNull
  public final TextView tFreqValue;

  @NonNull
  public final TextView tName;

  @NonNull
  public final TextView tNameValue;

  @NonNull
  public final TextView tPostIrrigationValue;

  @NonNull
  public final TextView tPreIrrigationValue;

  @NonNull
  public final TextView tState;

  @NonNull
  public final TextView tStateValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument; this
   * constructor only stores them.
   */
  private ViewInfo5500Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lContainer5500InfoSectors,
      @NonNull LinearLayout lProgramsActivationsContainer,
      @NonNull LinearLayout lProgramsFreqContainer,
      @NonNull LinearLayout lProgramsNameContainer,
      @NonNull LinearLayout lProgramsPostirrigationContainer,
      @NonNull LinearLayout lProgramsPreirrigationContainer,
      @NonNull LinearLayout lProgramsStateContainer, @NonNull TextView tActivTimeValue,
      @NonNull TextView tActivValue, @NonNull TextView tFreqValue, @NonNull TextView tName,
      @NonNull TextView tNameValue, @NonNull TextView tPostIrrigationValue,
      @NonNull TextView tPreIrrigationValue, @NonNull TextView tState,
      @NonNull TextView tStateValue) {
    this.rootView = rootView;
    this.lContainer5500InfoSectors = lContainer5500InfoSectors;
    this.lProgramsActivationsContainer = lProgramsActivationsContainer;
    this.lProgramsFreqContainer = lProgramsFreqContainer;
    this.lProgramsNameContainer = lProgramsNameContainer;
    this.lProgramsPostirrigationContainer = lProgramsPostirrigationContainer;
    this.lProgramsPreirrigationContainer = lProgramsPreirrigationContainer;
    this.lProgramsStateContainer = lProgramsStateContainer;
    this.tActivTimeValue = tActivTimeValue;
    this.tActivValue = tActivValue;
    this.tFreqValue = tFreqValue;
    this.tName = tName;
    this.tNameValue = tNameValue;
    this.tPostIrrigationValue = tPostIrrigationValue;
    this.tPreIrrigationValue = tPreIrrigationValue;
    this.tState = tState;
    this.tStateValue = tStateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfo5500Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no layout parameters from a container,
    // and nothing is attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfo5500Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout parameters from the root's
    // attributes without adding the view. Attaching separately means bind always gets the inflated
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_info_5500, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewInfo5500Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block past the return, leaving id set to the
    // ID that was not found, for the code that follows the block.
    missingId: {
      id = R.id.l_container_5500_info_sectors;
      // The generic result is cast to LinearLayout at this assignment. A view with this ID but a
      // different type therefore throws ClassCastException instead of reaching the null check.
      LinearLayout lContainer5500InfoSectors = ViewBindings.findChildViewById(rootView, id);
      if (lContainer5500InfoSectors == null) {
        break missingId;
      }

      id = R.id.l_programs_activations_container;
      LinearLayout lProgramsActivationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsActivationsContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_freq_container;
      LinearLayout lProgramsFreqContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsFreqContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_name_container;
      LinearLayout lProgramsNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsNameContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_postirrigation_container;
      LinearLayout lProgramsPostirrigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsPostirrigationContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_preirrigation_container;
      LinearLayout lProgramsPreirrigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsPreirrigationContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_state_container;
      LinearLayout lProgramsStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsStateContainer == null) {
        break missingId;
      }

      id = R.id.t_activ_time_value;
      TextView tActivTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tActivTimeValue == null) {
        break missingId;
      }

      id = R.id.t_activ_value;
      TextView tActivValue = ViewBindings.findChildViewById(rootView, id);
      if (tActivValue == null) {
        break missingId;
      }

      id = R.id.t_freq_value;
      TextView tFreqValue = ViewBindings.findChildViewById(rootView, id);
      if (tFreqValue == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.t_name_value;
      TextView tNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tNameValue == null) {
        break missingId;
      }

      id = R.id.t_post_irrigation_value;
      TextView tPostIrrigationValue = ViewBindings.findChildViewById(rootView, id);
      if (tPostIrrigationValue == null) {
        break missingId;
      }

      id = R.id.t_pre_irrigation_value;
      TextView tPreIrrigationValue = ViewBindings.findChildViewById(rootView, id);
      if (tPreIrrigationValue == null) {
        break missingId;
      }

      id = R.id.t_state;
      TextView tState = ViewBindings.findChildViewById(rootView, id);
      if (tState == null) {
        break missingId;
      }

      id = R.id.t_state_value;
      TextView tStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tStateValue == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view.
      return new ViewInfo5500Binding((LinearLayout) rootView, lContainer5500InfoSectors,
          lProgramsActivationsContainer, lProgramsFreqContainer, lProgramsNameContainer,
          lProgramsPostirrigationContainer, lProgramsPreirrigationContainer,
          lProgramsStateContainer, tActivTimeValue, tActivValue, tFreqValue, tName, tNameValue,
          tPostIrrigationValue, tPreIrrigationValue, tState, tStateValue);
    }
    // Example: if t_name is absent, the lookups through t_freq_value succeed and the t_name check
    // breaks out. getResourceName then gives the full package:type/entry name of t_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here at bind time, so no instance is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
