/*
 * Holds typed references to the views of the activity_new_general layout, so callers reach its
 * buttons, switches, images, text views and containers without doing their own lookups. The
 * inflate methods build the tree from the layout resource and pass its root to bind. bind resolves
 * every required child by id and stops at the first one that is absent, throwing with that id's
 * resource name. Otherwise it hands all of them to the private constructor. Each reference is
 * final and set once, so an instance always reflects the tree it was bound to. The root itself
 * serves both as getRoot() and as viewGeneral.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Since the fields are final, inflating the layout again needs a new binding.
 */
@SuppressWarnings("all")
public final class ActivityNewGeneralBinding implements ViewBinding {
  /**
   * Same object as viewGeneral, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bAlarm;

  @NonNull
  public final Button bClockDateValue;

  @NonNull
  public final Button bClockTimeValue;

  @NonNull
  public final Button bDeleteCoordinates;

  @NonNull
  public final Button bManualNameValue;

  @NonNull
  public final Button bStop;

  @NonNull
  public final LinearLayout containerHoy;

  @NonNull
  public final LinearLayout containerPrograms;

  @NonNull
  public final LinearLayout containerSectores;

  @NonNull
  public final TextView endIrrigationValue;

  /**
   * The five image fields are plain ImageView references. bind fails if any of them is absent, so
   * each id must exist in the layout even when that view is hidden.
   */
  @NonNull
  public final ImageView iAnomalia;

  @NonNull
  public final ImageView iImageCurve;

  @NonNull
  public final ImageView iImageState;

  @NonNull
  public final ImageView iManual;

  @NonNull
  public final ImageView iProblems;

  @NonNull
  public final LinearLayout lAlarm;

  @NonNull
  public final LinearLayout lAnomalias;

  @NonNull
  public final LinearLayout lAverias;

  @NonNull
  public final LinearLayout lContainerEdit;

  @NonNull
  public final LinearLayout lContainerInfo;

  @NonNull
  public final LinearLayout lContainerInfoValues;

  @NonNull
  public final LinearLayout lContainerIrrigation;

  @NonNull
  public final LinearLayout lContainerManual;

  @NonNull
  public final LinearLayout lHa;

  @NonNull
  public final HorizontalScrollView lPlotTabs;

  @NonNull
  public final LinearLayout lStateBg;

  /**
   * Typed as RelativeLayout, so its children are positioned with RelativeLayout.LayoutParams
   * rather than the LinearLayout parameters used by most containers here.
   */
  @NonNull
  public final RelativeLayout lStateContainer;

  @NonNull
  public final LinearLayout lStateTop;

  @NonNull
  public final TextView outOfServiceValue;

  @NonNull
  public final LinearLayout programsGridContainer;

  /**
   * The three switch fields are AppCompat SwitchCompat instances, so their checked state goes
   * through the SwitchCompat API such as isChecked and setChecked.
   */
  @NonNull
  public final SwitchCompat sEndIrrigation;

  @NonNull
  public final SwitchCompat sOutService;

  @NonNull
  public final SwitchCompat sStop;

  @NonNull
  public final LinearLayout sectorGridContainer;

  @NonNull
  public final TextView stopValue;

  @NonNull
  public final TextView tAnomalia;

  @NonNull
  public final TextView tAveria;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tDateValue;

  @NonNull
  public final TextView tHa;

  @NonNull
  public final TextView tIrrigationToday;

  @NonNull
  public final TextView tIrrigationTodayValue;

  @NonNull
  public final TextView tIrrigationYesterday;

  @NonNull
  public final TextView tIrrigationYesterdayValue;

  @NonNull
  public final TextView tPlotName;

  @NonNull
  public final TextView tPlotSerie;

  @NonNull
  public final TextView tPlotSerieValue;

  @NonNull
  public final TextView tPlotVersion;

  @NonNull
  public final TextView tPlotVersionValue;

  @NonNull
  public final TextView tState;

  @NonNull
  public final TextView tStateValue;

  /**
   * Refers to the root view itself, not a child. bind sets it from the cast root, so it and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout viewGeneral;

  /**
   * Only stores the references and performs no lookups or checks. bind is the only caller and
   * resolves every argument to a non-null view before calling.
   */
  private ActivityNewGeneralBinding(@NonNull LinearLayout rootView, @NonNull Button bAlarm,
      @NonNull Button bClockDateValue, @NonNull Button bClockTimeValue,
      @NonNull Button bDeleteCoordinates, @NonNull Button bManualNameValue, @NonNull Button bStop,
      @NonNull LinearLayout containerHoy, @NonNull LinearLayout containerPrograms,
      @NonNull LinearLayout containerSectores, @NonNull TextView endIrrigationValue,
      @NonNull ImageView iAnomalia, @NonNull ImageView iImageCurve, @NonNull ImageView iImageState,
      @NonNull ImageView iManual, @NonNull ImageView iProblems, @NonNull LinearLayout lAlarm,
      @NonNull LinearLayout lAnomalias, @NonNull LinearLayout lAverias,
      @NonNull LinearLayout lContainerEdit, @NonNull LinearLayout lContainerInfo,
      @NonNull LinearLayout lContainerInfoValues, @NonNull LinearLayout lContainerIrrigation,
      @NonNull LinearLayout lContainerManual, @NonNull LinearLayout lHa,
      @NonNull HorizontalScrollView lPlotTabs, @NonNull LinearLayout lStateBg,
      @NonNull RelativeLayout lStateContainer, @NonNull LinearLayout lStateTop,
      @NonNull TextView outOfServiceValue, @NonNull LinearLayout programsGridContainer,
      @NonNull SwitchCompat sEndIrrigation, @NonNull SwitchCompat sOutService,
      @NonNull SwitchCompat sStop, @NonNull LinearLayout sectorGridContainer,
      @NonNull TextView stopValue, @NonNull TextView tAnomalia, @NonNull TextView tAveria,
      @NonNull TextView tDate, @NonNull TextView tDateValue, @NonNull TextView tHa,
      @NonNull TextView tIrrigationToday, @NonNull TextView tIrrigationTodayValue,
      @NonNull TextView tIrrigationYesterday, @NonNull TextView tIrrigationYesterdayValue,
      @NonNull TextView tPlotName, @NonNull TextView tPlotSerie, @NonNull TextView tPlotSerieValue,
      @NonNull TextView tPlotVersion, @NonNull TextView tPlotVersionValue, @NonNull TextView tState,
      @NonNull TextView tStateValue, @NonNull LinearLayout viewGeneral) {
    this.rootView = rootView;
    this.bAlarm = bAlarm;
    this.bClockDateValue = bClockDateValue;
    this.bClockTimeValue = bClockTimeValue;
    this.bDeleteCoordinates = bDeleteCoordinates;
    this.bManualNameValue = bManualNameValue;
    this.bStop = bStop;
    this.containerHoy = containerHoy;
    this.containerPrograms = containerPrograms;
    this.containerSectores = containerSectores;
    this.endIrrigationValue = endIrrigationValue;
    this.iAnomalia = iAnomalia;
    this.iImageCurve = iImageCurve;
    this.iImageState = iImageState;
    this.iManual = iManual;
    this.iProblems = iProblems;
    this.lAlarm = lAlarm;
    this.lAnomalias = lAnomalias;
    this.lAverias = lAverias;
    this.lContainerEdit = lContainerEdit;
    this.lContainerInfo = lContainerInfo;
    this.lContainerInfoValues = lContainerInfoValues;
    this.lContainerIrrigation = lContainerIrrigation;
    this.lContainerManual = lContainerManual;
    this.lHa = lHa;
    this.lPlotTabs = lPlotTabs;
    this.lStateBg = lStateBg;
    this.lStateContainer = lStateContainer;
    this.lStateTop = lStateTop;
    this.outOfServiceValue = outOfServiceValue;
    this.programsGridContainer = programsGridContainer;
    this.sEndIrrigation = sEndIrrigation;
    this.sOutService = sOutService;
    this.sStop = sStop;
    this.sectorGridContainer = sectorGridContainer;
    this.stopValue = stopValue;
    this.tAnomalia = tAnomalia;
    this.tAveria = tAveria;
    this.tDate = tDate;
    this.tDateValue = tDateValue;
    this.tHa = tHa;
    this.tIrrigationToday = tIrrigationToday;
    this.tIrrigationTodayValue = tIrrigationTodayValue;
    this.tIrrigationYesterday = tIrrigationYesterday;
    this.tIrrigationYesterdayValue = tIrrigationYesterdayValue;
    this.tPlotName = tPlotName;
    this.tPlotSerie = tPlotSerie;
    this.tPlotSerieValue = tPlotSerieValue;
    this.tPlotVersion = tPlotVersion;
    this.tPlotVersionValue = tPlotVersionValue;
    this.tState = tState;
    this.tStateValue = tStateValue;
    this.viewGeneral = viewGeneral;
  }

  /**
   * Returns the root of the tree this binding was made from, the same instance as viewGeneral.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. No parent supplies layout parameters and nothing is
   * attached, so the caller must add or set the returned root itself.
   */
  @NonNull
  public static ActivityNewGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so inflate returns the layout's own root rather
    // than parent. When parent is non-null, it is still used to create layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_new_general, parent, false);
    // Attaching by hand means bind always receives the layout root, whichever way the flag is set.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result directly. Its checks run on the freshly inflated root, after any
    // attachment above.
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate. Every id is searched within rootView, and
   * the root must be a LinearLayout.
   */
  @NonNull
  public static ActivityNewGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // id that failed. This keeps a single code path for building the error message.
    missingId: {
      // id is assigned before each lookup, so at a break it names exactly the view that was not
      // found.
      id = R.id.bAlarm;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class fails with ClassCastException, not with the
      // missing-view exception.
      Button bAlarm = ViewBindings.findChildViewById(rootView, id);
      if (bAlarm == null) {
        break missingId;
      }

      // Example: if bAlarm is found but b_clock_date_value is not, id equals
      // R.id.b_clock_date_value at the break. The exception then reads "Missing required view with
      // ID:" followed by the package-qualified name ending in id/b_clock_date_value.
      id = R.id.b_clock_date_value;
      Button bClockDateValue = ViewBindings.findChildViewById(rootView, id);
      if (bClockDateValue == null) {
        break missingId;
      }

      id = R.id.b_clock_time_value;
      Button bClockTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (bClockTimeValue == null) {
        break missingId;
      }

      id = R.id.b_delete_coordinates;
      Button bDeleteCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (bDeleteCoordinates == null) {
        break missingId;
      }

      id = R.id.b_manual_name_value;
      Button bManualNameValue = ViewBindings.findChildViewById(rootView, id);
      if (bManualNameValue == null) {
        break missingId;
      }

      id = R.id.b_stop;
      Button bStop = ViewBindings.findChildViewById(rootView, id);
      if (bStop == null) {
        break missingId;
      }

      id = R.id.container_hoy;
      LinearLayout containerHoy = ViewBindings.findChildViewById(rootView, id);
      if (containerHoy == null) {
        break missingId;
      }

      id = R.id.container_programs;
      LinearLayout containerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (containerPrograms == null) {
        break missingId;
      }

      id = R.id.container_sectores;
      LinearLayout containerSectores = ViewBindings.findChildViewById(rootView, id);
      if (containerSectores == null) {
        break missingId;
      }

      id = R.id.end_irrigation_value;
      TextView endIrrigationValue = ViewBindings.findChildViewById(rootView, id);
      if (endIrrigationValue == null) {
        break missingId;
      }

      // The checks run one after another, so when several views are missing, only the first in the
      // order written here is reported. Fixing it may expose the next one on the following run.
      id = R.id.i_anomalia;
      ImageView iAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (iAnomalia == null) {
        break missingId;
      }

      id = R.id.i_image_curve;
      ImageView iImageCurve = ViewBindings.findChildViewById(rootView, id);
      if (iImageCurve == null) {
        break missingId;
      }

      id = R.id.i_image_state;
      ImageView iImageState = ViewBindings.findChildViewById(rootView, id);
      if (iImageState == null) {
        break missingId;
      }

      id = R.id.i_manual;
      ImageView iManual = ViewBindings.findChildViewById(rootView, id);
      if (iManual == null) {
        break missingId;
      }

      id = R.id.i_problems;
      ImageView iProblems = ViewBindings.findChildViewById(rootView, id);
      if (iProblems == null) {
        break missingId;
      }

      id = R.id.lAlarm;
      LinearLayout lAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lAlarm == null) {
        break missingId;
      }

      id = R.id.l_anomalias;
      LinearLayout lAnomalias = ViewBindings.findChildViewById(rootView, id);
      if (lAnomalias == null) {
        break missingId;
      }

      id = R.id.l_averias;
      LinearLayout lAverias = ViewBindings.findChildViewById(rootView, id);
      if (lAverias == null) {
        break missingId;
      }

      id = R.id.l_container_edit;
      LinearLayout lContainerEdit = ViewBindings.findChildViewById(rootView, id);
      if (lContainerEdit == null) {
        break missingId;
      }

      id = R.id.l_container_info;
      LinearLayout lContainerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lContainerInfo == null) {
        break missingId;
      }

      id = R.id.l_container_info_values;
      LinearLayout lContainerInfoValues = ViewBindings.findChildViewById(rootView, id);
      if (lContainerInfoValues == null) {
        break missingId;
      }

      id = R.id.l_container_irrigation;
      LinearLayout lContainerIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (lContainerIrrigation == null) {
        break missingId;
      }

      id = R.id.l_container_manual;
      LinearLayout lContainerManual = ViewBindings.findChildViewById(rootView, id);
      if (lContainerManual == null) {
        break missingId;
      }

      id = R.id.l_ha;
      LinearLayout lHa = ViewBindings.findChildViewById(rootView, id);
      if (lHa == null) {
        break missingId;
      }

      // Here the l prefix does not mean LinearLayout. The layout must declare this id as a
      // HorizontalScrollView, and l_state_container below as a RelativeLayout, for the assignment
      // to succeed.
      id = R.id.l_plot_tabs;
      HorizontalScrollView lPlotTabs = ViewBindings.findChildViewById(rootView, id);
      if (lPlotTabs == null) {
        break missingId;
      }

      id = R.id.l_state_bg;
      LinearLayout lStateBg = ViewBindings.findChildViewById(rootView, id);
      if (lStateBg == null) {
        break missingId;
      }

      id = R.id.l_state_container;
      RelativeLayout lStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lStateContainer == null) {
        break missingId;
      }

      id = R.id.l_state_top;
      LinearLayout lStateTop = ViewBindings.findChildViewById(rootView, id);
      if (lStateTop == null) {
        break missingId;
      }

      id = R.id.out_of_service_value;
      TextView outOfServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (outOfServiceValue == null) {
        break missingId;
      }

      id = R.id.programs_grid_container;
      LinearLayout programsGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (programsGridContainer == null) {
        break missingId;
      }

      // The three switches are looked up as SwitchCompat, so the layout must use the AppCompat
      // switch or a subclass for these ids. A framework Switch does not match that type.
      id = R.id.s_end_irrigation;
      SwitchCompat sEndIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (sEndIrrigation == null) {
        break missingId;
      }

      id = R.id.s_out_service;
      SwitchCompat sOutService = ViewBindings.findChildViewById(rootView, id);
      if (sOutService == null) {
        break missingId;
      }

      id = R.id.s_stop;
      SwitchCompat sStop = ViewBindings.findChildViewById(rootView, id);
      if (sStop == null) {
        break missingId;
      }

      id = R.id.sector_grid_container;
      LinearLayout sectorGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectorGridContainer == null) {
        break missingId;
      }

      id = R.id.stop_value;
      TextView stopValue = ViewBindings.findChildViewById(rootView, id);
      if (stopValue == null) {
        break missingId;
      }

      id = R.id.t_anomalia;
      TextView tAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (tAnomalia == null) {
        break missingId;
      }

      id = R.id.t_averia;
      TextView tAveria = ViewBindings.findChildViewById(rootView, id);
      if (tAveria == null) {
        break missingId;
      }

      id = R.id.t_date;
      TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.t_date_value;
      TextView tDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tDateValue == null) {
        break missingId;
      }

      id = R.id.t_ha;
      TextView tHa = ViewBindings.findChildViewById(rootView, id);
      if (tHa == null) {
        break missingId;
      }

      id = R.id.t_irrigation_today;
      TextView tIrrigationToday = ViewBindings.findChildViewById(rootView, id);
      if (tIrrigationToday == null) {
        break missingId;
      }

      id = R.id.t_irrigation_today_value;
      TextView tIrrigationTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tIrrigationTodayValue == null) {
        break missingId;
      }

      id = R.id.t_irrigation_yesterday;
      TextView tIrrigationYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tIrrigationYesterday == null) {
        break missingId;
      }

      id = R.id.t_irrigation_yesterday_value;
      TextView tIrrigationYesterdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tIrrigationYesterdayValue == null) {
        break missingId;
      }

      id = R.id.t_plot_name;
      TextView tPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tPlotName == null) {
        break missingId;
      }

      id = R.id.t_plot_serie;
      TextView tPlotSerie = ViewBindings.findChildViewById(rootView, id);
      if (tPlotSerie == null) {
        break missingId;
      }

      id = R.id.t_plot_serie_value;
      TextView tPlotSerieValue = ViewBindings.findChildViewById(rootView, id);
      if (tPlotSerieValue == null) {
        break missingId;
      }

      id = R.id.t_plot_version;
      TextView tPlotVersion = ViewBindings.findChildViewById(rootView, id);
      if (tPlotVersion == null) {
        break missingId;
      }

      id = R.id.t_plot_version_value;
      TextView tPlotVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tPlotVersionValue == null) {
        break missingId;
      }

      id = R.id.t_state;
      TextView tState = ViewBindings.findChildViewById(rootView, id);
      if (tState == null) {
        break missingId;
      }

      // This is the last check: reaching the next line means every required child was found, so
      // nothing after it can break to the throw.
      id = R.id.t_state_value;
      TextView tStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tStateValue == null) {
        break missingId;
      }

      // viewGeneral needs no lookup because it is the root itself and cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout viewGeneral = (LinearLayout) rootView;

      // The arguments follow the constructor's parameter order exactly. Many share a type, so
      // swapping two of the same class would still compile but bind the wrong views.
      return new ActivityNewGeneralBinding((LinearLayout) rootView, bAlarm, bClockDateValue,
          bClockTimeValue, bDeleteCoordinates, bManualNameValue, bStop, containerHoy,
          containerPrograms, containerSectores, endIrrigationValue, iAnomalia, iImageCurve,
          iImageState, iManual, iProblems, lAlarm, lAnomalias, lAverias, lContainerEdit,
          lContainerInfo, lContainerInfoValues, lContainerIrrigation, lContainerManual, lHa,
          lPlotTabs, lStateBg, lStateContainer, lStateTop, outOfServiceValue, programsGridContainer,
          sEndIrrigation, sOutService, sStop, sectorGridContainer, stopValue, tAnomalia, tAveria,
          tDate, tDateValue, tHa, tIrrigationToday, tIrrigationTodayValue, tIrrigationYesterday,
          tIrrigationYesterdayValue, tPlotName, tPlotSerie, tPlotSerieValue, tPlotVersion,
          tPlotVersionValue, tState, tStateValue, viewGeneral);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, for
    // example a name ending in id/t_state_value if that text view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // handle it, and it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
