/*
 * Binds the views of the tab_plots layout into typed final fields, so callers reach each tab's
 * container, icon, label and selection marker without repeated lookups. Both inflate overloads
 * build the view tree from R.layout.tab_plots and pass its root to bind. bind looks up every
 * required child by id in a fixed order and hands them all to the private constructor. If any
 * lookup returns null, bind stops at that id and throws a NullPointerException naming the
 * resource. The layout root must be a LinearLayout, because bind casts it and stores that same
 * object as both rootView and lPlotsTabs.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

/**
 * Instances are immutable once built: every field is final and is set once in the constructor, and
 * the only way to get an instance is through bind.
 */
public final class TabPlotsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as lPlotsTabs, since bind passes the cast root
   * view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imPlotsTab1 through imPlotsTab9 are found by ids im_plots_tab_1 through im_plots_tab_9; this
   * class ties none of them to a particular tab container.
   */
  @NonNull
  public final ImageView imPlotsTab1;

  @NonNull
  public final ImageView imPlotsTab2;

  @NonNull
  public final ImageView imPlotsTab3;

  @NonNull
  public final ImageView imPlotsTab4;

  @NonNull
  public final ImageView imPlotsTab5;

  @NonNull
  public final ImageView imPlotsTab6;

  @NonNull
  public final ImageView imPlotsTab7;

  @NonNull
  public final ImageView imPlotsTab8;

  @NonNull
  public final ImageView imPlotsTab9;

  /**
   * imPlotsTabMix and imPlotsTabNbu come from their own ids, separate from lPlotsTabMixIcon and
   * lPlotsTabNebuIcon, so a tab can have two image views bound here.
   */
  @NonNull
  public final ImageView imPlotsTabMix;

  @NonNull
  public final ImageView imPlotsTabNbu;

  /**
   * The RelativeLayout fields are the per-tab containers. Each is bound independently of its icon,
   * text and selection view, so the grouping exists only in the naming, which is not uniform, for
   * example tSensorText next to lPlotsTabSensors.
   */
  @NonNull
  public final RelativeLayout lPlotsTabConditionants;

  @NonNull
  public final RelativeLayout lPlotsTabFertilizers;

  @NonNull
  public final ImageView lPlotsTabFertilizersIcon;

  @NonNull
  public final RelativeLayout lPlotsTabGeneral;

  @NonNull
  public final ImageView lPlotsTabGeneralIcon;

  @NonNull
  public final RelativeLayout lPlotsTabHistoric;

  @NonNull
  public final ImageView lPlotsTabHistoricIcon;

  @NonNull
  public final RelativeLayout lPlotsTabMix;

  @NonNull
  public final ImageView lPlotsTabMixIcon;

  @NonNull
  public final RelativeLayout lPlotsTabNebu;

  @NonNull
  public final ImageView lPlotsTabNebuIcon;

  @NonNull
  public final ImageView lPlotsTabPivotIcon;

  @NonNull
  public final RelativeLayout lPlotsTabPivots;

  @NonNull
  public final RelativeLayout lPlotsTabProblems;

  @NonNull
  public final ImageView lPlotsTabProblemsIcon;

  @NonNull
  public final RelativeLayout lPlotsTabPrograms;

  @NonNull
  public final ImageView lPlotsTabProgramsIcon;

  @NonNull
  public final RelativeLayout lPlotsTabSectors;

  @NonNull
  public final ImageView lPlotsTabSectorsIcon;

  @NonNull
  public final RelativeLayout lPlotsTabSensors;

  @NonNull
  public final ImageView lPlotsTabSensorsIcon;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout lPlotsTabs;

  @NonNull
  public final TextView tConditionantsText;

  @NonNull
  public final TextView tFertilizersText;

  @NonNull
  public final TextView tGeneralText;

  @NonNull
  public final TextView tHistoricText;

  @NonNull
  public final TextView tMixText;

  @NonNull
  public final TextView tNebuText;

  @NonNull
  public final TextView tPivotsText;

  /**
   * An ImageView despite the t prefix used elsewhere for TextViews; the conditionants tab's icon
   * lives here, not in an l...Icon field like the other tabs.
   */
  @NonNull
  public final ImageView tPlotsTabConditionIcon;

  @NonNull
  public final TextView tProblemsText;

  @NonNull
  public final TextView tProgramsText;

  @NonNull
  public final TextView tSectorsText;

  @NonNull
  public final TextView tSensorText;

  /**
   * The selection fields are typed as plain View, so any view class in the layout satisfies the
   * binding, and callers only get View methods on them without a cast.
   */
  @NonNull
  public final View tabPlotsConditionantsSelection;

  @NonNull
  public final View tabPlotsFertSelection;

  @NonNull
  public final View tabPlotsGeneralSelection;

  @NonNull
  public final View tabPlotsHistorialSelection;

  @NonNull
  public final View tabPlotsMixSelection;

  @NonNull
  public final View tabPlotsNebuSelection;

  @NonNull
  public final View tabPlotsPivotsSelection;

  @NonNull
  public final View tabPlotsProblemsSelection;

  @NonNull
  public final View tabPlotsProgramsSelection;

  @NonNull
  public final View tabPlotsSectorsSelection;

  @NonNull
  public final View tabPlotsSensorsSelection;

  private TabPlotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imPlotsTab1,
      @NonNull ImageView imPlotsTab2, @NonNull ImageView imPlotsTab3,
      @NonNull ImageView imPlotsTab4, @NonNull ImageView imPlotsTab5,
      @NonNull ImageView imPlotsTab6, @NonNull ImageView imPlotsTab7,
      @NonNull ImageView imPlotsTab8, @NonNull ImageView imPlotsTab9,
      @NonNull ImageView imPlotsTabMix, @NonNull ImageView imPlotsTabNbu,
      @NonNull RelativeLayout lPlotsTabConditionants, @NonNull RelativeLayout lPlotsTabFertilizers,
      @NonNull ImageView lPlotsTabFertilizersIcon, @NonNull RelativeLayout lPlotsTabGeneral,
      @NonNull ImageView lPlotsTabGeneralIcon, @NonNull RelativeLayout lPlotsTabHistoric,
      @NonNull ImageView lPlotsTabHistoricIcon, @NonNull RelativeLayout lPlotsTabMix,
      @NonNull ImageView lPlotsTabMixIcon, @NonNull RelativeLayout lPlotsTabNebu,
      @NonNull ImageView lPlotsTabNebuIcon, @NonNull ImageView lPlotsTabPivotIcon,
      @NonNull RelativeLayout lPlotsTabPivots, @NonNull RelativeLayout lPlotsTabProblems,
      @NonNull ImageView lPlotsTabProblemsIcon, @NonNull RelativeLayout lPlotsTabPrograms,
      @NonNull ImageView lPlotsTabProgramsIcon, @NonNull RelativeLayout lPlotsTabSectors,
      @NonNull ImageView lPlotsTabSectorsIcon, @NonNull RelativeLayout lPlotsTabSensors,
      @NonNull ImageView lPlotsTabSensorsIcon, @NonNull LinearLayout lPlotsTabs,
      @NonNull TextView tConditionantsText, @NonNull TextView tFertilizersText,
      @NonNull TextView tGeneralText, @NonNull TextView tHistoricText, @NonNull TextView tMixText,
      @NonNull TextView tNebuText, @NonNull TextView tPivotsText,
      @NonNull ImageView tPlotsTabConditionIcon, @NonNull TextView tProblemsText,
      @NonNull TextView tProgramsText, @NonNull TextView tSectorsText, @NonNull TextView tSensorText,
      @NonNull View tabPlotsConditionantsSelection, @NonNull View tabPlotsFertSelection,
      @NonNull View tabPlotsGeneralSelection, @NonNull View tabPlotsHistorialSelection,
      @NonNull View tabPlotsMixSelection, @NonNull View tabPlotsNebuSelection,
      @NonNull View tabPlotsPivotsSelection, @NonNull View tabPlotsProblemsSelection,
      @NonNull View tabPlotsProgramsSelection, @NonNull View tabPlotsSectorsSelection,
      @NonNull View tabPlotsSensorsSelection) {
    // Plain field assignments with no checks; all validation happens in bind before this runs.
    this.rootView = rootView;
    this.imPlotsTab1 = imPlotsTab1;
    this.imPlotsTab2 = imPlotsTab2;
    this.imPlotsTab3 = imPlotsTab3;
    this.imPlotsTab4 = imPlotsTab4;
    this.imPlotsTab5 = imPlotsTab5;
    this.imPlotsTab6 = imPlotsTab6;
    this.imPlotsTab7 = imPlotsTab7;
    this.imPlotsTab8 = imPlotsTab8;
    this.imPlotsTab9 = imPlotsTab9;
    this.imPlotsTabMix = imPlotsTabMix;
    this.imPlotsTabNbu = imPlotsTabNbu;
    this.lPlotsTabConditionants = lPlotsTabConditionants;
    this.lPlotsTabFertilizers = lPlotsTabFertilizers;
    this.lPlotsTabFertilizersIcon = lPlotsTabFertilizersIcon;
    this.lPlotsTabGeneral = lPlotsTabGeneral;
    this.lPlotsTabGeneralIcon = lPlotsTabGeneralIcon;
    this.lPlotsTabHistoric = lPlotsTabHistoric;
    this.lPlotsTabHistoricIcon = lPlotsTabHistoricIcon;
    this.lPlotsTabMix = lPlotsTabMix;
    this.lPlotsTabMixIcon = lPlotsTabMixIcon;
    this.lPlotsTabNebu = lPlotsTabNebu;
    this.lPlotsTabNebuIcon = lPlotsTabNebuIcon;
    this.lPlotsTabPivotIcon = lPlotsTabPivotIcon;
    this.lPlotsTabPivots = lPlotsTabPivots;
    this.lPlotsTabProblems = lPlotsTabProblems;
    this.lPlotsTabProblemsIcon = lPlotsTabProblemsIcon;
    this.lPlotsTabPrograms = lPlotsTabPrograms;
    this.lPlotsTabProgramsIcon = lPlotsTabProgramsIcon;
    this.lPlotsTabSectors = lPlotsTabSectors;
    this.lPlotsTabSectorsIcon = lPlotsTabSectorsIcon;
    this.lPlotsTabSensors = lPlotsTabSensors;
    this.lPlotsTabSensorsIcon = lPlotsTabSensorsIcon;
    this.lPlotsTabs = lPlotsTabs;
    this.tConditionantsText = tConditionantsText;
    this.tFertilizersText = tFertilizersText;
    this.tGeneralText = tGeneralText;
    this.tHistoricText = tHistoricText;
    this.tMixText = tMixText;
    this.tNebuText = tNebuText;
    this.tPivotsText = tPivotsText;
    this.tPlotsTabConditionIcon = tPlotsTabConditionIcon;
    this.tProblemsText = tProblemsText;
    this.tProgramsText = tProgramsText;
    this.tSectorsText = tSectorsText;
    this.tSensorText = tSensorText;
    this.tabPlotsConditionantsSelection = tabPlotsConditionantsSelection;
    this.tabPlotsFertSelection = tabPlotsFertSelection;
    this.tabPlotsGeneralSelection = tabPlotsGeneralSelection;
    this.tabPlotsHistorialSelection = tabPlotsHistorialSelection;
    this.tabPlotsMixSelection = tabPlotsMixSelection;
    this.tabPlotsNebuSelection = tabPlotsNebuSelection;
    this.tabPlotsPivotsSelection = tabPlotsPivotsSelection;
    this.tabPlotsProblemsSelection = tabPlotsProblemsSelection;
    this.tabPlotsProgramsSelection = tabPlotsProgramsSelection;
    this.tabPlotsSectorsSelection = tabPlotsSectorsSelection;
    this.tabPlotsSensorsSelection = tabPlotsSensorsSelection;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; the caller must attach the returned root itself.
   */
  @NonNull
  public static TabPlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. When attachToParent is false, parent may be given only to supply layout parameters,
   * or may be null.
   */
  @NonNull
  public static TabPlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root to cast it to LinearLayout and to search its children.
    View root = inflater.inflate(R.layout.tab_plots, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating gives the same tree as inflater attachment, while
      // keeping root pointing at the layout root.
      parent.addView(root);
    }
    // Runs after any attaching, so lookups search the same subtree whether or not a parent was
    // given.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as one from a fragment or a list item, as long
   * as it holds every required id. The result is either a fully populated binding or an exception;
   * nothing is partially bound.
   */
  @NonNull
  public static TabPlotsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The success path returns from inside the block, so the code after it runs only after a
    // break, with id holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, and only the first missing one is reported. For example, if
      // both im_plots_tab_3 and t_mix_text are absent, the error names im_plots_tab_3, and
      // t_mix_text is never searched for.
      id = R.id.im_plots_tab_1;
      // The generic result of findChildViewById is cast to the variable's type. A view with this
      // id but of another class fails with ClassCastException here, not with the missing-view
      // error.
      ImageView imPlotsTab1 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab1 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_2;
      ImageView imPlotsTab2 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab2 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_3;
      ImageView imPlotsTab3 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab3 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_4;
      ImageView imPlotsTab4 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab4 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_5;
      ImageView imPlotsTab5 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab5 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_6;
      ImageView imPlotsTab6 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab6 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_7;
      ImageView imPlotsTab7 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab7 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_8;
      ImageView imPlotsTab8 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab8 == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_9;
      ImageView imPlotsTab9 = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTab9 == null) {
        break missingId;
      }

      // The mix and nbu image views are checked before any tab container, so their absence is
      // reported ahead of missing containers.
      id = R.id.im_plots_tab_mix;
      ImageView imPlotsTabMix = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTabMix == null) {
        break missingId;
      }

      id = R.id.im_plots_tab_nbu;
      ImageView imPlotsTabNbu = ViewBindings.findChildViewById(rootView, id);
      if (imPlotsTabNbu == null) {
        break missingId;
      }

      // Containers and their icons are looked up in alternating pairs, so a missing icon is
      // reported before the containers that come later in this sequence.
      id = R.id.l_plots_tab_conditionants;
      RelativeLayout lPlotsTabConditionants = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabConditionants == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_fertilizers;
      RelativeLayout lPlotsTabFertilizers = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabFertilizers == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_fertilizers_icon;
      ImageView lPlotsTabFertilizersIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabFertilizersIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_general;
      RelativeLayout lPlotsTabGeneral = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabGeneral == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_general_icon;
      ImageView lPlotsTabGeneralIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabGeneralIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_historic;
      RelativeLayout lPlotsTabHistoric = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabHistoric == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_historic_icon;
      ImageView lPlotsTabHistoricIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabHistoricIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_mix;
      RelativeLayout lPlotsTabMix = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabMix == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_mix_icon;
      ImageView lPlotsTabMixIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabMixIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_nebu;
      RelativeLayout lPlotsTabNebu = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabNebu == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_nebu_icon;
      ImageView lPlotsTabNebuIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabNebuIcon == null) {
        break missingId;
      }

      // The pivot icon is searched before the pivots container, unlike the other tabs, where the
      // container comes first; this only changes which id is named when both are missing.
      id = R.id.l_plots_tab_pivot_icon;
      ImageView lPlotsTabPivotIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabPivotIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_pivots;
      RelativeLayout lPlotsTabPivots = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabPivots == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_problems;
      RelativeLayout lPlotsTabProblems = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabProblems == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_problems_icon;
      ImageView lPlotsTabProblemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabProblemsIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_programs;
      RelativeLayout lPlotsTabPrograms = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabPrograms == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_programs_icon;
      ImageView lPlotsTabProgramsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabProgramsIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_sectors;
      RelativeLayout lPlotsTabSectors = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabSectors == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_sectors_icon;
      ImageView lPlotsTabSectorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabSectorsIcon == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_sensors;
      RelativeLayout lPlotsTabSensors = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabSensors == null) {
        break missingId;
      }

      id = R.id.l_plots_tab_sensors_icon;
      ImageView lPlotsTabSensorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lPlotsTabSensorsIcon == null) {
        break missingId;
      }

      // The root cast happens mid-sequence and outside the null checks. A root that is not a
      // LinearLayout throws ClassCastException here, but only if every earlier lookup succeeded;
      // otherwise the missing-view error comes first.
      LinearLayout lPlotsTabs = (LinearLayout) rootView;

      // Text labels are looked up after the root cast, so a layout whose root has the wrong class
      // reports that before any missing label.
      id = R.id.t_conditionants_text;
      TextView tConditionantsText = ViewBindings.findChildViewById(rootView, id);
      if (tConditionantsText == null) {
        break missingId;
      }

      id = R.id.t_fertilizers_text;
      TextView tFertilizersText = ViewBindings.findChildViewById(rootView, id);
      if (tFertilizersText == null) {
        break missingId;
      }

      id = R.id.t_general_text;
      TextView tGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (tGeneralText == null) {
        break missingId;
      }

      id = R.id.t_historic_text;
      TextView tHistoricText = ViewBindings.findChildViewById(rootView, id);
      if (tHistoricText == null) {
        break missingId;
      }

      id = R.id.t_mix_text;
      TextView tMixText = ViewBindings.findChildViewById(rootView, id);
      if (tMixText == null) {
        break missingId;
      }

      id = R.id.t_nebu_text;
      TextView tNebuText = ViewBindings.findChildViewById(rootView, id);
      if (tNebuText == null) {
        break missingId;
      }

      id = R.id.t_pivots_text;
      TextView tPivotsText = ViewBindings.findChildViewById(rootView, id);
      if (tPivotsText == null) {
        break missingId;
      }

      // Checked as an ImageView in the middle of the TextView lookups, so a TextView placed at
      // t_plots_tab_condition_icon fails with ClassCastException rather than being skipped.
      id = R.id.t_plots_tab_condition_icon;
      ImageView tPlotsTabConditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tPlotsTabConditionIcon == null) {
        break missingId;
      }

      id = R.id.t_problems_text;
      TextView tProblemsText = ViewBindings.findChildViewById(rootView, id);
      if (tProblemsText == null) {
        break missingId;
      }

      id = R.id.t_programs_text;
      TextView tProgramsText = ViewBindings.findChildViewById(rootView, id);
      if (tProgramsText == null) {
        break missingId;
      }

      id = R.id.t_sectors_text;
      TextView tSectorsText = ViewBindings.findChildViewById(rootView, id);
      if (tSectorsText == null) {
        break missingId;
      }

      id = R.id.t_sensor_text;
      TextView tSensorText = ViewBindings.findChildViewById(rootView, id);
      if (tSensorText == null) {
        break missingId;
      }

      // The selection views are requested as View, so these checks only confirm that the id
      // exists; no class is enforced, unlike the typed lookups above.
      id = R.id.tab_plots_conditionants_selection;
      View tabPlotsConditionantsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsConditionantsSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_fert_selection;
      View tabPlotsFertSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsFertSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_general_selection;
      View tabPlotsGeneralSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsGeneralSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_historial_selection;
      View tabPlotsHistorialSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsHistorialSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_mix_selection;
      View tabPlotsMixSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsMixSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_nebu_selection;
      View tabPlotsNebuSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsNebuSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_pivots_selection;
      View tabPlotsPivotsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsPivotsSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_problems_selection;
      View tabPlotsProblemsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsProblemsSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_programs_selection;
      View tabPlotsProgramsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsProgramsSelection == null) {
        break missingId;
      }

      id = R.id.tab_plots_sectors_selection;
      View tabPlotsSectorsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsSectorsSelection == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call means every required id resolved.
      id = R.id.tab_plots_sensors_selection;
      View tabPlotsSensorsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabPlotsSensorsSelection == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is the same object already stored in
      // lPlotsTabs. The argument order must track the constructor's parameter list exactly.
      return new TabPlotsBinding((LinearLayout) rootView, imPlotsTab1, imPlotsTab2, imPlotsTab3,
          imPlotsTab4, imPlotsTab5, imPlotsTab6, imPlotsTab7, imPlotsTab8, imPlotsTab9,
          imPlotsTabMix, imPlotsTabNbu, lPlotsTabConditionants, lPlotsTabFertilizers,
          lPlotsTabFertilizersIcon, lPlotsTabGeneral, lPlotsTabGeneralIcon, lPlotsTabHistoric,
          lPlotsTabHistoricIcon, lPlotsTabMix, lPlotsTabMixIcon, lPlotsTabNebu, lPlotsTabNebuIcon,
          lPlotsTabPivotIcon, lPlotsTabPivots, lPlotsTabProblems, lPlotsTabProblemsIcon,
          lPlotsTabPrograms, lPlotsTabProgramsIcon, lPlotsTabSectors, lPlotsTabSectorsIcon,
          lPlotsTabSensors, lPlotsTabSensorsIcon, lPlotsTabs, tConditionantsText, tFertilizersText,
          tGeneralText, tHistoricText, tMixText, tNebuText, tPivotsText, tPlotsTabConditionIcon,
          tProblemsText, tProgramsText, tSectorsText, tSensorText, tabPlotsConditionantsSelection,
          tabPlotsFertSelection, tabPlotsGeneralSelection, tabPlotsHistorialSelection,
          tabPlotsMixSelection, tabPlotsNebuSelection, tabPlotsPivotsSelection,
          tabPlotsProblemsSelection, tabPlotsProgramsSelection, tabPlotsSectorsSelection,
          tabPlotsSensorsSelection);
    }
    // Turns the numeric id kept by the failed lookup into a readable resource name, such as one
    // ending in :id/t_mix_text, so the message shows which layout id is absent rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown rather than a checked exception, so callers are
    // not forced to handle it. Code that wants to survive a layout without these views must catch
    // NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
