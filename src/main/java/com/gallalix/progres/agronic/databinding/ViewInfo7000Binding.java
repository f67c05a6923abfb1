/*
 * Maps the view_info_7000 layout onto typed fields. It follows the same inflate-then-bind path as
 * the 5500 info view, but with a larger set of required children. The layout must contain the
 * l_container_5500_info_sectors container as well as its own l_container_7000_info_sectors,
 * because bind requires both. IDs such as t_name and t_state are the same R.id constants that the
 * 5500 binding looks up, so each binding finds them only within its own root. A missing child
 * stops binding with an exception that names the first absent ID in lookup order.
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

public final class ViewInfo7000Binding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout only after all child lookups have succeeded, so a
   * root of another type fails late, with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required even in this layout: if l_container_5500_info_sectors is absent from view_info_7000,
   * bind throws on the very first lookup.
   */
  @NonNull
  public final LinearLayout lContainer5500InfoSectors;

  /**
   * Each public field is filled only by the private constructor, after bind has found every view.
   * Each is therefore non-null for the life of the binding and keeps its view reachable while the
   * binding is held.
   */
  @NonNull
  public final LinearLayout lContainer7000InfoSectors;

  @NonNull
  public final LinearLayout lProgramsActContainer;

  @NonNull
  public final LinearLayout lProgramsCondTextContainer;

  @NonNull
  public final LinearLayout lProgramsFactContainer;

  @NonNull
  public final LinearLayout lProgramsFactUdsContainer;

  @NonNull
  public final LinearLayout lProgramsNameContainer;

  @NonNull
  public final LinearLayout lProgramsPostirrigationContainer;

  @NonNull
  public final LinearLayout lProgramsPreirrigationContainer;

  @NonNull
  public final LinearLayout lProgramsStateContainer;

  @NonNull
  public final TextView tActivationsValue;

  @NonNull
  public final TextView tFactCeValue;

  @NonNull
  public final TextView tFactFertUdsValue;

  @NonNull
  public final TextView tFactFreqValue;

  @NonNull
  public final TextView tFactIrrigationValue;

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
   * Only bind calls this, once every argument has been found, so no checks are repeated here. The
   * argument order must match the order used in bind's return statement.
   */
  private ViewInfo7000Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lContainer5500InfoSectors,
      @NonNull LinearLayout lContainer7000InfoSectors,
      @NonNull LinearLayout lProgramsActContainer,
      @NonNull LinearLayout lProgramsCondTextContainer,
      @NonNull LinearLayout lProgramsFactContainer,
      @NonNull LinearLayout lProgramsFactUdsContainer,
      @NonNull LinearLayout lProgramsNameContainer,
      @NonNull LinearLayout lProgramsPostirrigationContainer,
      @NonNull LinearLayout lProgramsPreirrigationContainer,
      @NonNull LinearLayout lProgramsStateContainer, @NonNull TextView tActivationsValue,
      @NonNull TextView tFactCeValue, @NonNull TextView tFactFertUdsValue,
      @NonNull TextView tFactFreqValue, @NonNull TextView tFactIrrigationValue,
      @NonNull TextView tFreqValue, @NonNull TextView tName, @NonNull TextView tNameValue,
      @NonNull TextView tPostIrrigationValue, @NonNull TextView tPreIrrigationValue,
      @NonNull TextView tState, @NonNull TextView tStateValue) {
    this.rootView = rootView;
    this.lContainer5500InfoSectors = lContainer5500InfoSectors;
    this.lContainer7000InfoSectors = lContainer7000InfoSectors;
    this.lProgramsActContainer = lProgramsActContainer;
    this.lProgramsCondTextContainer = lProgramsCondTextContainer;
    this.lProgramsFactContainer = lProgramsFactContainer;
    this.lProgramsFactUdsContainer = lProgramsFactUdsContainer;
    this.lProgramsNameContainer = lProgramsNameContainer;
    this.lProgramsPostirrigationContainer = lProgramsPostirrigationContainer;
    this.lProgramsPreirrigationContainer = lProgramsPreirrigationContainer;
    this.lProgramsStateContainer = lProgramsStateContainer;
    this.tActivationsValue = tActivationsValue;
    this.tFactCeValue = tFactCeValue;
    this.tFactFertUdsValue = tFactFertUdsValue;
    this.tFactFreqValue = tFactFreqValue;
    this.tFactIrrigationValue = tFactIrrigationValue;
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
    // The same view that was passed to bind. This is the view to add to a hierarchy when inflate
    // was called with attachToParent false.
    return rootView;
  }

  @NonNull
  public static ViewInfo7000Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no layout parameters from a
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfo7000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with parent given lets LayoutInflater derive layout
    // parameters from the parent's type while still returning the inflated root itself. That root
    // is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_info_7000, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing child throws while the view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static ViewInfo7000Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and falls through to the error path. id keeps
    // the ID of the failed lookup.
    missingId: {
      id = R.id.l_container_5500_info_sectors;
      // findChildViewById returns a generic type that is cast to the declared type here. A view
      // with the right ID but the wrong class throws ClassCastException at this line, not the
      // missing-view error.
      LinearLayout lContainer5500InfoSectors = ViewBindings.findChildViewById(rootView, id);
      if (lContainer5500InfoSectors == null) {
        break missingId;
      }

      id = R.id.l_container_7000_info_sectors;
      LinearLayout lContainer7000InfoSectors = ViewBindings.findChildViewById(rootView, id);
      if (lContainer7000InfoSectors == null) {
        break missingId;
      }

      id = R.id.l_programs_act_container;
      LinearLayout lProgramsActContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsActContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_cond_text_container;
      LinearLayout lProgramsCondTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsCondTextContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_fact_container;
      LinearLayout lProgramsFactContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsFactContainer == null) {
        break missingId;
      }

      id = R.id.l_programs_fact_uds_container;
      LinearLayout lProgramsFactUdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsFactUdsContainer == null) {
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

      id = R.id.t_activations_value;
      // The TextView lookups follow the container lookups. If a container and a text view are both
      // absent, the container's ID is the one reported.
      TextView tActivationsValue = ViewBindings.findChildViewById(rootView, id);
      if (tActivationsValue == null) {
        break missingId;
      }

      id = R.id.t_fact_ce_value;
      TextView tFactCeValue = ViewBindings.findChildViewById(rootView, id);
      if (tFactCeValue == null) {
        break missingId;
      }

      id = R.id.t_fact_fert_uds_value;
      TextView tFactFertUdsValue = ViewBindings.findChildViewById(rootView, id);
      if (tFactFertUdsValue == null) {
        break missingId;
      }

      id = R.id.t_fact_freq_value;
      TextView tFactFreqValue = ViewBindings.findChildViewById(rootView, id);
      if (tFactFreqValue == null) {
        break missingId;
      }

      id = R.id.t_fact_irrigation_value;
      TextView tFactIrrigationValue = ViewBindings.findChildViewById(rootView, id);
      if (tFactIrrigationValue == null) {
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

      // Reached only after every lookup has returned a view. The cast of rootView happens only at
      // this point.
      return new ViewInfo7000Binding((LinearLayout) rootView, lContainer5500InfoSectors,
          lContainer7000InfoSectors, lProgramsActContainer, lProgramsCondTextContainer,
          lProgramsFactContainer, lProgramsFactUdsContainer, lProgramsNameContainer,
          lProgramsPostirrigationContainer, lProgramsPreirrigationContainer,
          lProgramsStateContainer, tActivationsValue, tFactCeValue, tFactFertUdsValue,
          tFactFreqValue, tFactIrrigationValue, tFreqValue, tName, tNameValue,
          tPostIrrigationValue, tPreIrrigationValue, tState, tStateValue);
    }
    // Example: if only t_fact_ce_value is missing, the ten container lookups and
    // t_activations_value succeed. The next check breaks out with id still set to t_fact_ce_value,
    // and getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException so that a layout lacking any required child is rejected
    // before an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
