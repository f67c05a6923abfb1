/*
 * Binds the activity_conditioning layout to typed fields. inflate creates the view tree, and bind
 * looks up each required child by id, stops at the first one absent, and passes the full set to
 * the private constructor. The root itself is a RelativeLayout returned both by getRoot and as
 * viewConditionants. Every field is final and set once, so a layout change needs a matching change
 * to the field, the constructor parameter, the lookup in bind and the constructor call.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityConditioningBinding implements ViewBinding {
  /**
   * Same object as viewConditionants, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First view looked up in bind, so a layout lacking b_edit_cond_name reports that id.
   */
  @NonNull
  public final Button bEditCondName;

  /**
   * One of six containers numbered 1 to 6, each with its own id, field, parameter and lookup;
   * there is no array form.
   */
  @NonNull
  public final LinearLayout conditionantContainer1;

  @NonNull
  public final LinearLayout conditionantContainer2;

  @NonNull
  public final LinearLayout conditionantContainer3;

  @NonNull
  public final LinearLayout conditionantContainer4;

  @NonNull
  public final LinearLayout conditionantContainer5;

  @NonNull
  public final LinearLayout conditionantContainer6;

  /**
   * Bound from container_cond_edit; as with all fields here, bind never leaves it null.
   */
  @NonNull
  public final LinearLayout containerCondEdit;

  @NonNull
  public final ImageView ivConditionantState;

  @NonNull
  public final LinearLayout lConditionantElements;

  @NonNull
  public final LinearLayout lConditionants;

  @NonNull
  public final LinearLayout lContainerInfo;

  @NonNull
  public final LinearLayout lContainerManual;

  @NonNull
  public final LinearLayout lEditCondName;

  /**
   * One of two HorizontalScrollView fields. The view with this id in the layout must be of that
   * class, since the lookup result is cast on assignment.
   */
  @NonNull
  public final HorizontalScrollView lHomeGeneralesTabs;

  @NonNull
  public final HorizontalScrollView sConditionantHorizontalTop;

  /**
   * The text views from here to tTypeValue mostly come in pairs by id, such as t_status and
   * t_status_value; tEditSectName and tOutService stand alone.
   */
  @NonNull
  public final TextView tConditionant;

  @NonNull
  public final TextView tConditionantValue;

  @NonNull
  public final TextView tEditSectName;

  @NonNull
  public final TextView tOrigin;

  @NonNull
  public final TextView tOriginValue;

  @NonNull
  public final TextView tOutService;

  @NonNull
  public final TextView tSensor;

  @NonNull
  public final TextView tSensorValue;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tStatusValue;

  @NonNull
  public final TextView tType;

  @NonNull
  public final TextView tTypeValue;

  /**
   * Not a child lookup: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout viewConditionants;

  /**
   * Private, so instances come only from bind. The argument order follows the field order and must
   * match the call in bind exactly, because most parameters share a type and a swap would still
   * compile.
   */
  private ActivityConditioningBinding(@NonNull RelativeLayout rootView, @NonNull Button bEditCondName,
      @NonNull LinearLayout conditionantContainer1, @NonNull LinearLayout conditionantContainer2,
      @NonNull LinearLayout conditionantContainer3, @NonNull LinearLayout conditionantContainer4,
      @NonNull LinearLayout conditionantContainer5, @NonNull LinearLayout conditionantContainer6,
      @NonNull LinearLayout containerCondEdit, @NonNull ImageView ivConditionantState,
      @NonNull LinearLayout lConditionantElements, @NonNull LinearLayout lConditionants,
      @NonNull LinearLayout lContainerInfo, @NonNull LinearLayout lContainerManual,
      @NonNull LinearLayout lEditCondName, @NonNull HorizontalScrollView lHomeGeneralesTabs,
      @NonNull HorizontalScrollView sConditionantHorizontalTop, @NonNull TextView tConditionant,
      @NonNull TextView tConditionantValue, @NonNull TextView tEditSectName, @NonNull TextView tOrigin,
      @NonNull TextView tOriginValue, @NonNull TextView tOutService, @NonNull TextView tSensor,
      @NonNull TextView tSensorValue, @NonNull TextView tStatus, @NonNull TextView tStatusValue,
      @NonNull TextView tType, @NonNull TextView tTypeValue, @NonNull RelativeLayout viewConditionants) {
    // Plain assignments with no checks, because bind has already rejected nulls.
    this.rootView = rootView;
    this.bEditCondName = bEditCondName;
    this.conditionantContainer1 = conditionantContainer1;
    this.conditionantContainer2 = conditionantContainer2;
    this.conditionantContainer3 = conditionantContainer3;
    this.conditionantContainer4 = conditionantContainer4;
    this.conditionantContainer5 = conditionantContainer5;
    this.conditionantContainer6 = conditionantContainer6;
    this.containerCondEdit = containerCondEdit;
    this.ivConditionantState = ivConditionantState;
    this.lConditionantElements = lConditionantElements;
    this.lConditionants = lConditionants;
    this.lContainerInfo = lContainerInfo;
    this.lContainerManual = lContainerManual;
    this.lEditCondName = lEditCondName;
    this.lHomeGeneralesTabs = lHomeGeneralesTabs;
    this.sConditionantHorizontalTop = sConditionantHorizontalTop;
    this.tConditionant = tConditionant;
    this.tConditionantValue = tConditionantValue;
    this.tEditSectName = tEditSectName;
    this.tOrigin = tOrigin;
    this.tOriginValue = tOriginValue;
    this.tOutService = tOutService;
    this.tSensor = tSensor;
    this.tSensorValue = tSensorValue;
    this.tStatus = tStatus;
    this.tStatusValue = tStatusValue;
    this.tType = tType;
    this.tTypeValue = tTypeValue;
    this.viewConditionants = viewConditionants;
  }

  /**
   * Returns the root exactly as passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityConditioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConditioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attachment happens below, so bind always gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_conditioning, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside a labeled block. Any null breaks out to
   * the error below, and only a complete set reaches the constructor.
   */
  @NonNull
  public static ActivityConditioningBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing. For
    // example, if t_sensor is absent, id equals R.id.t_sensor when the block exits.
    int id;
    missingId: {
      id = R.id.b_edit_cond_name;
      // findChildViewById searches the root's descendants but skips the root itself, so the root's
      // own id cannot be found this way.
      Button bEditCondName = ViewBindings.findChildViewById(rootView, id);
      if (bEditCondName == null) {
        break missingId;
      }

      // Ids are checked in the same order as the fields are declared, and the error reports the
      // first missing one in that order.
      id = R.id.conditionant_container_1;
      LinearLayout conditionantContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (conditionantContainer1 == null) {
        break missingId;
      }

      id = R.id.conditionant_container_2;
      LinearLayout conditionantContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionantContainer2 == null) {
        break missingId;
      }

      id = R.id.conditionant_container_3;
      LinearLayout conditionantContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (conditionantContainer3 == null) {
        break missingId;
      }

      id = R.id.conditionant_container_4;
      LinearLayout conditionantContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (conditionantContainer4 == null) {
        break missingId;
      }

      id = R.id.conditionant_container_5;
      LinearLayout conditionantContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (conditionantContainer5 == null) {
        break missingId;
      }

      id = R.id.conditionant_container_6;
      LinearLayout conditionantContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (conditionantContainer6 == null) {
        break missingId;
      }

      id = R.id.container_cond_edit;
      LinearLayout containerCondEdit = ViewBindings.findChildViewById(rootView, id);
      if (containerCondEdit == null) {
        break missingId;
      }

      id = R.id.iv_conditionant_state;
      ImageView ivConditionantState = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionantState == null) {
        break missingId;
      }

      id = R.id.l_conditionant_elements;
      LinearLayout lConditionantElements = ViewBindings.findChildViewById(rootView, id);
      if (lConditionantElements == null) {
        break missingId;
      }

      id = R.id.l_conditionants;
      LinearLayout lConditionants = ViewBindings.findChildViewById(rootView, id);
      if (lConditionants == null) {
        break missingId;
      }

      id = R.id.l_container_info;
      LinearLayout lContainerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lContainerInfo == null) {
        break missingId;
      }

      id = R.id.l_container_manual;
      LinearLayout lContainerManual = ViewBindings.findChildViewById(rootView, id);
      if (lContainerManual == null) {
        break missingId;
      }

      id = R.id.l_edit_cond_name;
      LinearLayout lEditCondName = ViewBindings.findChildViewById(rootView, id);
      if (lEditCondName == null) {
        break missingId;
      }

      // The generic result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      id = R.id.l_home_generales_tabs;
      HorizontalScrollView lHomeGeneralesTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeGeneralesTabs == null) {
        break missingId;
      }

      id = R.id.s_conditionant_horizontal_top;
      HorizontalScrollView sConditionantHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (sConditionantHorizontalTop == null) {
        break missingId;
      }

      id = R.id.t_conditionant;
      TextView tConditionant = ViewBindings.findChildViewById(rootView, id);
      if (tConditionant == null) {
        break missingId;
      }

      id = R.id.t_conditionant_value;
      TextView tConditionantValue = ViewBindings.findChildViewById(rootView, id);
      if (tConditionantValue == null) {
        break missingId;
      }

      id = R.id.t_edit_sect_name;
      TextView tEditSectName = ViewBindings.findChildViewById(rootView, id);
      if (tEditSectName == null) {
        break missingId;
      }

      id = R.id.t_origin;
      TextView tOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tOrigin == null) {
        break missingId;
      }

      id = R.id.t_origin_value;
      TextView tOriginValue = ViewBindings.findChildViewById(rootView, id);
      if (tOriginValue == null) {
        break missingId;
      }

      id = R.id.t_out_service;
      TextView tOutService = ViewBindings.findChildViewById(rootView, id);
      if (tOutService == null) {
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

      id = R.id.t_status;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.t_status_value;
      TextView tStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tStatusValue == null) {
        break missingId;
      }

      id = R.id.t_type;
      TextView tType = ViewBindings.findChildViewById(rootView, id);
      if (tType == null) {
        break missingId;
      }

      id = R.id.t_type_value;
      TextView tTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tTypeValue == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, for the reason noted at the first lookup; the
      // cast throws if the layout root is not a RelativeLayout.
      RelativeLayout viewConditionants = (RelativeLayout) rootView;

      // rootView is cast again here, so getRoot and viewConditionants return the same object.
      return new ActivityConditioningBinding((RelativeLayout) rootView, bEditCondName,
          conditionantContainer1, conditionantContainer2, conditionantContainer3,
          conditionantContainer4, conditionantContainer5, conditionantContainer6, containerCondEdit,
          ivConditionantState, lConditionantElements, lConditionants, lContainerInfo,
          lContainerManual, lEditCondName, lHomeGeneralesTabs, sConditionantHorizontalTop,
          tConditionant, tConditionantValue, tEditSectName, tOrigin, tOriginValue, tOutService,
          tSensor, tSensorValue, tStatus, tStatusValue, tType, tTypeValue, viewConditionants);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate get this exception whenever the layout lacks one of the required
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
