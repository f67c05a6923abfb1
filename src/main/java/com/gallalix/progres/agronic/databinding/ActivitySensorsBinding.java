/*
 * Gives typed, non-null references to the views of the activity_sensors layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind, which looks
 * up each required id below the root in declaration order and throws on the first one absent, so
 * every field of a returned instance refers to a found view. No field aliases the root; it is
 * reachable only through getRoot.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivitySensorsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to RelativeLayout, so binding a tree with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView lHomeSensorsTabs;

  @NonNull
  public final LinearLayout lSensorsAnalogic;

  @NonNull
  public final LinearLayout lSensorsContador;

  @NonNull
  public final LinearLayout lSensorsDigital;

  @NonNull
  public final LinearLayout lSensorsFilters;

  @NonNull
  public final LinearLayout lSensorsTitles;

  @NonNull
  public final ListView listSensors;

  @NonNull
  public final TextView tAnalogic;

  @NonNull
  public final TextView tContador;

  @NonNull
  public final TextView tDigital;

  @NonNull
  public final TextView tSensorsDescription;

  @NonNull
  public final TextView tSensorsNumber;

  @NonNull
  public final TextView tSensorsValor;

  /**
   * Typed as plain View, so any widget class with this id is accepted and callers get only the
   * methods View itself offers.
   */
  @NonNull
  public final View vColorAnalogic;

  @NonNull
  public final View vColorContador;

  @NonNull
  public final View vColorDigital;

  /**
   * Private and positional; bind is the only caller, and since many parameters share a type,
   * argument order must match the field list or views end up in the wrong fields.
   */
  private ActivitySensorsBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView lHomeSensorsTabs, @NonNull LinearLayout lSensorsAnalogic,
      @NonNull LinearLayout lSensorsContador, @NonNull LinearLayout lSensorsDigital,
      @NonNull LinearLayout lSensorsFilters, @NonNull LinearLayout lSensorsTitles,
      @NonNull ListView listSensors, @NonNull TextView tAnalogic, @NonNull TextView tContador,
      @NonNull TextView tDigital, @NonNull TextView tSensorsDescription,
      @NonNull TextView tSensorsNumber, @NonNull TextView tSensorsValor,
      @NonNull View vColorAnalogic, @NonNull View vColorContador, @NonNull View vColorDigital) {
    this.rootView = rootView;
    this.lHomeSensorsTabs = lHomeSensorsTabs;
    this.lSensorsAnalogic = lSensorsAnalogic;
    this.lSensorsContador = lSensorsContador;
    this.lSensorsDigital = lSensorsDigital;
    this.lSensorsFilters = lSensorsFilters;
    this.lSensorsTitles = lSensorsTitles;
    this.listSensors = listSensors;
    this.tAnalogic = tAnalogic;
    this.tContador = tContador;
    this.tDigital = tDigital;
    this.tSensorsDescription = tSensorsDescription;
    this.tSensorsNumber = tSensorsNumber;
    this.tSensorsValor = tSensorsValor;
    this.vColorAnalogic = vColorAnalogic;
    this.vColorContador = vColorContador;
    this.vColorDigital = vColorDigital;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sensors, parent, false);
    // With attachToParent true a non-null parent is required, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup per required descendant in a fixed order, each checked before the next; id is kept
   * outside the labeled block so the code after it can name the first view found missing.
   */
  @NonNull
  public static ActivitySensorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_home_sensors_tabs;
      HorizontalScrollView lHomeSensorsTabs = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lHomeSensorsTabs == null) {
        break missingId;
      }

      id = R.id.l_sensors_analogic;
      LinearLayout lSensorsAnalogic = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSensorsAnalogic == null) {
        break missingId;
      }

      id = R.id.l_sensors_contador;
      LinearLayout lSensorsContador = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSensorsContador == null) {
        break missingId;
      }

      id = R.id.l_sensors_digital;
      LinearLayout lSensorsDigital = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSensorsDigital == null) {
        break missingId;
      }

      id = R.id.l_sensors_filters;
      LinearLayout lSensorsFilters = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSensorsFilters == null) {
        break missingId;
      }

      id = R.id.l_sensors_titles;
      LinearLayout lSensorsTitles = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSensorsTitles == null) {
        break missingId;
      }

      // Must be a ListView; a view with this id of another class throws ClassCastException on
      // assignment instead of being reported missing.
      id = R.id.list_sensors;
      ListView listSensors = ViewBindings.findChildViewById(rootView, id)
              ;
      if (listSensors == null) {
        break missingId;
      }

      id = R.id.t_analogic;
      TextView tAnalogic = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tAnalogic == null) {
        break missingId;
      }

      id = R.id.t_contador;
      TextView tContador = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tContador == null) {
        break missingId;
      }

      id = R.id.t_digital;
      TextView tDigital = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tDigital == null) {
        break missingId;
      }

      id = R.id.t_sensors_description;
      TextView tSensorsDescription = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSensorsDescription == null) {
        break missingId;
      }

      id = R.id.t_sensors_number;
      TextView tSensorsNumber = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSensorsNumber == null) {
        break missingId;
      }

      id = R.id.t_sensors_valor;
      TextView tSensorsValor = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSensorsValor == null) {
        break missingId;
      }

      // The three color views are looked up last, so if one is absent all earlier views were
      // already found; e.g. a missing v_color_contador leaves id at R.id.v_color_contador and
      // v_color_digital is never searched.
      id = R.id.v_color_analogic;
      View vColorAnalogic = ViewBindings.findChildViewById(rootView, id)
              ;
      if (vColorAnalogic == null) {
        break missingId;
      }

      id = R.id.v_color_contador;
      View vColorContador = ViewBindings.findChildViewById(rootView, id)
              ;
      if (vColorContador == null) {
        break missingId;
      }

      id = R.id.v_color_digital;
      View vColorDigital = ViewBindings.findChildViewById(rootView, id)
              ;
      if (vColorDigital == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments passed are non-null.
      return new ActivitySensorsBinding((RelativeLayout) rootView, lHomeSensorsTabs,
          lSensorsAnalogic, lSensorsContador, lSensorsDigital, lSensorsFilters, lSensorsTitles,
          listSensors, tAnalogic, tContador, tDigital, tSensorsDescription, tSensorsNumber,
          tSensorsValor, vColorAnalogic, vColorContador, vColorDigital);
    }
    // Runs only after a break; getResourceName turns the stored id into a package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
