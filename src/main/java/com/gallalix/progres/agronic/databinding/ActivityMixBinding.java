/*
 * Wraps the activity_mix layout so screen code gets typed, non-null references to its containers,
 * labels and its horizontally scrolling tab strip. Both inflate methods inflate the layout without
 * letting the inflater attach it, optionally add the root to a parent by hand, and then delegate
 * to bind. bind looks up each required view by id in a fixed order, stops at the first one that is
 * missing and throws, and otherwise hands all views to the private constructor. The root must be a
 * LinearLayout, since bind casts it to that type.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the views
 * of the single root it was bound to.
 */
public final class ActivityMixBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerMixInfo;

  @NonNull
  public final LinearLayout containerValvulaInfo;

  @NonNull
  public final ImageView iValvula;

  /**
   * The only field typed as a scrolling container, so code using it gets HorizontalScrollView
   * methods without casting; if the layout changed this view to another type, the assignment in
   * bind would fail at runtime.
   */
  @NonNull
  public final HorizontalScrollView lHomeMixTabs;

  @NonNull
  public final LinearLayout lProgramMixContainer;

  @NonNull
  public final LinearLayout lRefContainer;

  @NonNull
  public final LinearLayout lSensorContainer;

  @NonNull
  public final LinearLayout lStateMixContainer;

  @NonNull
  public final LinearLayout lVal1Container;

  @NonNull
  public final LinearLayout lVal2Container;

  @NonNull
  public final TextView tProgramMixName;

  @NonNull
  public final TextView tProgramMixValue;

  @NonNull
  public final TextView tRef;

  @NonNull
  public final TextView tRefValue;

  @NonNull
  public final TextView tSensor;

  @NonNull
  public final TextView tSensorValue;

  @NonNull
  public final TextView tStateMixName;

  @NonNull
  public final TextView tStateMixValue;

  @NonNull
  public final TextView tStateVal1;

  @NonNull
  public final TextView tStateVal1Value;

  @NonNull
  public final TextView tStateVal2;

  @NonNull
  public final TextView tStateVal2Value;

  /**
   * Reachable only from bind. Most parameters are LinearLayout or TextView, so the compiler
   * accepts any reordering among them; keep this order identical to the call at the end of bind or
   * fields will be wired to the wrong views.
   */
  private ActivityMixBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerMixInfo, @NonNull LinearLayout containerValvulaInfo,
      @NonNull ImageView iValvula, @NonNull HorizontalScrollView lHomeMixTabs,
      @NonNull LinearLayout lProgramMixContainer, @NonNull LinearLayout lRefContainer,
      @NonNull LinearLayout lSensorContainer, @NonNull LinearLayout lStateMixContainer,
      @NonNull LinearLayout lVal1Container, @NonNull LinearLayout lVal2Container,
      @NonNull TextView tProgramMixName, @NonNull TextView tProgramMixValue, @NonNull TextView tRef,
      @NonNull TextView tRefValue, @NonNull TextView tSensor, @NonNull TextView tSensorValue,
      @NonNull TextView tStateMixName, @NonNull TextView tStateMixValue,
      @NonNull TextView tStateVal1, @NonNull TextView tStateVal1Value, @NonNull TextView tStateVal2,
      @NonNull TextView tStateVal2Value) {
    this.rootView = rootView;
    this.containerMixInfo = containerMixInfo;
    this.containerValvulaInfo = containerValvulaInfo;
    this.iValvula = iValvula;
    this.lHomeMixTabs = lHomeMixTabs;
    this.lProgramMixContainer = lProgramMixContainer;
    this.lRefContainer = lRefContainer;
    this.lSensorContainer = lSensorContainer;
    this.lStateMixContainer = lStateMixContainer;
    this.lVal1Container = lVal1Container;
    this.lVal2Container = lVal2Container;
    this.tProgramMixName = tProgramMixName;
    this.tProgramMixValue = tProgramMixValue;
    this.tRef = tRef;
    this.tRefValue = tRefValue;
    this.tSensor = tSensor;
    this.tSensorValue = tSensorValue;
    this.tStateMixName = tStateMixName;
    this.tStateMixValue = tStateMixValue;
    this.tStateVal1 = tStateVal1;
    this.tStateVal1Value = tStateVal1Value;
    this.tStateVal2 = tStateVal2;
    this.tStateVal2Value = tStateVal2Value;
  }

  /**
   * Returns exactly the view bind received, which is the view to place on screen or in a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the parent only supplies layout parameters to
   * the inflated root. attachToParent true requires a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because an inflater that attaches returns the
    // parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.activity_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every id looked up below; otherwise it
   * throws before any binding exists.
   */
  @NonNull
  public static ActivityMixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All failed lookups break to the one error path after this block, while success returns from
    // inside it, so code after the block runs only when a view was missing.
    missingId: {
      // id is assigned before each lookup so it still names the missing view when the block is
      // left early. For example, if t_ref is absent, id equals R.id.t_ref at the break and the
      // lookups after it are skipped.
      id = R.id.container_mix_info;
      LinearLayout containerMixInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMixInfo == null) {
        break missingId;
      }

      id = R.id.container_valvula_info;
      LinearLayout containerValvulaInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerValvulaInfo == null) {
        break missingId;
      }

      id = R.id.i_valvula;
      ImageView iValvula = ViewBindings.findChildViewById(rootView, id);
      if (iValvula == null) {
        break missingId;
      }

      id = R.id.l_home_mix_tabs;
      HorizontalScrollView lHomeMixTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeMixTabs == null) {
        break missingId;
      }

      id = R.id.l_program_mix_container;
      LinearLayout lProgramMixContainer = ViewBindings.findChildViewById(rootView, id);
      if (lProgramMixContainer == null) {
        break missingId;
      }

      id = R.id.l_ref_container;
      LinearLayout lRefContainer = ViewBindings.findChildViewById(rootView, id);
      if (lRefContainer == null) {
        break missingId;
      }

      id = R.id.l_sensor_container;
      LinearLayout lSensorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lSensorContainer == null) {
        break missingId;
      }

      id = R.id.l_state_mix_container;
      LinearLayout lStateMixContainer = ViewBindings.findChildViewById(rootView, id);
      if (lStateMixContainer == null) {
        break missingId;
      }

      id = R.id.l_val_1_container;
      LinearLayout lVal1Container = ViewBindings.findChildViewById(rootView, id);
      if (lVal1Container == null) {
        break missingId;
      }

      id = R.id.l_val_2_container;
      LinearLayout lVal2Container = ViewBindings.findChildViewById(rootView, id);
      if (lVal2Container == null) {
        break missingId;
      }

      id = R.id.t_program_mix_name;
      TextView tProgramMixName = ViewBindings.findChildViewById(rootView, id);
      if (tProgramMixName == null) {
        break missingId;
      }

      id = R.id.t_program_mix_value;
      TextView tProgramMixValue = ViewBindings.findChildViewById(rootView, id);
      if (tProgramMixValue == null) {
        break missingId;
      }

      id = R.id.t_ref;
      TextView tRef = ViewBindings.findChildViewById(rootView, id);
      if (tRef == null) {
        break missingId;
      }

      id = R.id.t_ref_value;
      TextView tRefValue = ViewBindings.findChildViewById(rootView, id);
      if (tRefValue == null) {
        break missingId;
      }

      id = R.id.t_sensor;
      TextView tSensor = ViewBindings.findChildViewById(rootView, id);
      if (tSensor == null) {
        break missingId;
      }

      id = R.id.t_sensor_value;
      TextView tSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tSensorValue == null) {
        break missingId;
      }

      id = R.id.t_state_mix_name;
      TextView tStateMixName = ViewBindings.findChildViewById(rootView, id);
      if (tStateMixName == null) {
        break missingId;
      }

      id = R.id.t_state_mix_value;
      TextView tStateMixValue = ViewBindings.findChildViewById(rootView, id);
      if (tStateMixValue == null) {
        break missingId;
      }

      id = R.id.t_state_val_1;
      TextView tStateVal1 = ViewBindings.findChildViewById(rootView, id);
      if (tStateVal1 == null) {
        break missingId;
      }

      id = R.id.t_state_val_1_value;
      TextView tStateVal1Value = ViewBindings.findChildViewById(rootView, id);
      if (tStateVal1Value == null) {
        break missingId;
      }

      id = R.id.t_state_val_2;
      TextView tStateVal2 = ViewBindings.findChildViewById(rootView, id);
      if (tStateVal2 == null) {
        break missingId;
      }

      id = R.id.t_state_val_2_value;
      TextView tStateVal2Value = ViewBindings.findChildViewById(rootView, id);
      if (tStateVal2Value == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another type
      // that has every id fails with a ClassCastException instead of the missing-view message.
      return new ActivityMixBinding((LinearLayout) rootView, containerMixInfo,
          containerValvulaInfo, iValvula, lHomeMixTabs, lProgramMixContainer, lRefContainer,
          lSensorContainer, lStateMixContainer, lVal1Container, lVal2Container, tProgramMixName,
          tProgramMixValue, tRef, tRefValue, tSensor, tSensorValue, tStateMixName, tStateMixValue,
          tStateVal1, tStateVal1Value, tStateVal2, tStateVal2Value);
    }
    // getResourceName converts the numeric id into its full name, of the form package:id/entry, so
    // the exception message identifies the missing layout view; repeating bind on the same root
    // redoes every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
