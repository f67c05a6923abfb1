/*
 * Binds the activity_historical layout, whose root is a LinearLayout, to 23 typed child
 * references. These are eight LinearLayouts, a HorizontalScrollView, two ListViews, a
 * SwitchCompat, nine TextViews and two views typed only as View. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up each ID in a fixed order and either returns
 * one object holding all of them or throws for the first one not found. The object keeps no other
 * state, and each bound tree gets a new one.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityHistoricalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lAnalogic;

  /**
   * Typed as plain View, so any view class with this ID is accepted. Callers can use only View
   * methods on it without a cast.
   */
  @NonNull
  public final View lColorAnalogic;

  @NonNull
  public final View lColorContador;

  @NonNull
  public final LinearLayout lContador;

  @NonNull
  public final LinearLayout lContainerAnalogic;

  @NonNull
  public final LinearLayout lHistoricDays;

  @NonNull
  public final LinearLayout lHistoricSectors;

  @NonNull
  public final LinearLayout lHistoricSensors;

  @NonNull
  public final LinearLayout lHistoricSensorsTitles;

  @NonNull
  public final LinearLayout lHistoricTitles;

  @NonNull
  public final HorizontalScrollView lHomeHistTabs;

  /**
   * Only the ListView reference is held here; any adapter has to be set by the caller after bind
   * returns.
   */
  @NonNull
  public final ListView listHistoricSectors;

  @NonNull
  public final ListView listHistoricSensors;

  /**
   * The assignment in bind casts the found view to SwitchCompat, so the layout's element with this
   * ID must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat sActive;

  @NonNull
  public final TextView tActiveValue;

  @NonNull
  public final TextView tAnalogic;

  @NonNull
  public final TextView tCounter;

  @NonNull
  public final TextView tHistoricDescription;

  @NonNull
  public final TextView tHistoricN;

  @NonNull
  public final TextView tHistoricSector;

  @NonNull
  public final TextView tHistoricTime;

  @NonNull
  public final TextView tHistoricValue;

  @NonNull
  public final TextView tHistoricVolumen;

  /**
   * Private: instances come only from bind, after all 23 lookups succeeded, so no field is null.
   * Arguments follow the field order. Swapping two arguments of the same type would still compile
   * but would bind the wrong views.
   */
  private ActivityHistoricalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lAnalogic,
      @NonNull View lColorAnalogic, @NonNull View lColorContador, @NonNull LinearLayout lContador,
      @NonNull LinearLayout lContainerAnalogic, @NonNull LinearLayout lHistoricDays,
      @NonNull LinearLayout lHistoricSectors, @NonNull LinearLayout lHistoricSensors,
      @NonNull LinearLayout lHistoricSensorsTitles, @NonNull LinearLayout lHistoricTitles,
      @NonNull HorizontalScrollView lHomeHistTabs, @NonNull ListView listHistoricSectors,
      @NonNull ListView listHistoricSensors, @NonNull SwitchCompat sActive,
      @NonNull TextView tActiveValue, @NonNull TextView tAnalogic, @NonNull TextView tCounter,
      @NonNull TextView tHistoricDescription, @NonNull TextView tHistoricN,
      @NonNull TextView tHistoricSector, @NonNull TextView tHistoricTime,
      @NonNull TextView tHistoricValue, @NonNull TextView tHistoricVolumen) {
    this.rootView = rootView;
    this.lAnalogic = lAnalogic;
    this.lColorAnalogic = lColorAnalogic;
    this.lColorContador = lColorContador;
    this.lContador = lContador;
    this.lContainerAnalogic = lContainerAnalogic;
    this.lHistoricDays = lHistoricDays;
    this.lHistoricSectors = lHistoricSectors;
    this.lHistoricSensors = lHistoricSensors;
    this.lHistoricSensorsTitles = lHistoricSensorsTitles;
    this.lHistoricTitles = lHistoricTitles;
    this.lHomeHistTabs = lHomeHistTabs;
    this.listHistoricSectors = listHistoricSectors;
    this.listHistoricSensors = listHistoricSensors;
    this.sActive = sActive;
    this.tActiveValue = tActiveValue;
    this.tAnalogic = tAnalogic;
    this.tCounter = tCounter;
    this.tHistoricDescription = tHistoricDescription;
    this.tHistoricN = tHistoricN;
    this.tHistoricSector = tHistoricSector;
    this.tHistoricTime = tHistoricTime;
    this.tHistoricValue = tHistoricValue;
    this.tHistoricVolumen = tHistoricVolumen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached tree: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout parameters, but attachment is always off in this
    // call. The next lines add the root by hand, and with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each ID is stored in id before its lookup, so after any break id names the view that failed.
    // With 23 lookups in a fixed order, only the first gap is reported: if both t_counter and
    // t_historic_time were absent, the message names t_counter and the later lookups never run.
    missingId: {
      id = R.id.l_analogic;
      LinearLayout lAnalogic = ViewBindings.findChildViewById(rootView, id);
      if (lAnalogic == null) {
        break missingId;
      }

      id = R.id.l_color_analogic;
      View lColorAnalogic = ViewBindings.findChildViewById(rootView, id);
      if (lColorAnalogic == null) {
        break missingId;
      }

      id = R.id.l_color_contador;
      View lColorContador = ViewBindings.findChildViewById(rootView, id);
      if (lColorContador == null) {
        break missingId;
      }

      id = R.id.l_contador;
      LinearLayout lContador = ViewBindings.findChildViewById(rootView, id);
      if (lContador == null) {
        break missingId;
      }

      id = R.id.l_container_analogic;
      LinearLayout lContainerAnalogic = ViewBindings.findChildViewById(rootView, id);
      if (lContainerAnalogic == null) {
        break missingId;
      }

      id = R.id.l_historic_days;
      LinearLayout lHistoricDays = ViewBindings.findChildViewById(rootView, id);
      if (lHistoricDays == null) {
        break missingId;
      }

      id = R.id.l_historic_sectors;
      LinearLayout lHistoricSectors = ViewBindings.findChildViewById(rootView, id);
      if (lHistoricSectors == null) {
        break missingId;
      }

      id = R.id.l_historic_sensors;
      LinearLayout lHistoricSensors = ViewBindings.findChildViewById(rootView, id);
      if (lHistoricSensors == null) {
        break missingId;
      }

      id = R.id.l_historic_sensors_titles;
      LinearLayout lHistoricSensorsTitles = ViewBindings.findChildViewById(rootView, id);
      if (lHistoricSensorsTitles == null) {
        break missingId;
      }

      id = R.id.l_historic_titles;
      LinearLayout lHistoricTitles = ViewBindings.findChildViewById(rootView, id);
      if (lHistoricTitles == null) {
        break missingId;
      }

      id = R.id.l_home_hist_tabs;
      HorizontalScrollView lHomeHistTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeHistTabs == null) {
        break missingId;
      }

      id = R.id.list_historic_sectors;
      ListView listHistoricSectors = ViewBindings.findChildViewById(rootView, id);
      if (listHistoricSectors == null) {
        break missingId;
      }

      id = R.id.list_historic_sensors;
      ListView listHistoricSensors = ViewBindings.findChildViewById(rootView, id);
      if (listHistoricSensors == null) {
        break missingId;
      }

      id = R.id.s_active;
      SwitchCompat sActive = ViewBindings.findChildViewById(rootView, id);
      if (sActive == null) {
        break missingId;
      }

      id = R.id.t_active_value;
      TextView tActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tActiveValue == null) {
        break missingId;
      }

      id = R.id.t_analogic;
      TextView tAnalogic = ViewBindings.findChildViewById(rootView, id);
      if (tAnalogic == null) {
        break missingId;
      }

      id = R.id.t_counter;
      TextView tCounter = ViewBindings.findChildViewById(rootView, id);
      if (tCounter == null) {
        break missingId;
      }

      id = R.id.t_historic_description;
      TextView tHistoricDescription = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricDescription == null) {
        break missingId;
      }

      id = R.id.t_historic_n;
      TextView tHistoricN = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricN == null) {
        break missingId;
      }

      id = R.id.t_historic_sector;
      TextView tHistoricSector = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricSector == null) {
        break missingId;
      }

      id = R.id.t_historic_time;
      TextView tHistoricTime = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricTime == null) {
        break missingId;
      }

      id = R.id.t_historic_value;
      TextView tHistoricValue = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricValue == null) {
        break missingId;
      }

      id = R.id.t_historic_volumen;
      TextView tHistoricVolumen = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricVolumen == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityHistoricalBinding((LinearLayout) rootView, lAnalogic, lColorAnalogic,
          lColorContador, lContador, lContainerAnalogic, lHistoricDays, lHistoricSectors,
          lHistoricSensors, lHistoricSensorsTitles, lHistoricTitles, lHomeHistTabs,
          listHistoricSectors, listHistoricSensors, sActive, tActiveValue, tAnalogic, tCounter,
          tHistoricDescription, tHistoricN, tHistoricSector, tHistoricTime, tHistoricValue,
          tHistoricVolumen);
    }
    // getResourceName gives a readable name such as package:id/t_counter, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
