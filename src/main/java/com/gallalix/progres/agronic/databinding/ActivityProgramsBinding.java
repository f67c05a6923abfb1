/*
 * Gives typed access to the views of the programs layout. inflate builds the tree from
 * R.layout.activity_programs and hands its root to bind, which finds each required child by id and
 * stores them in a holder whose public fields point at those views. bind may also be called
 * directly on a tree inflated elsewhere. A holder is built only when every looked-up child exists
 * and the root is a RelativeLayout; otherwise bind throws first, so no field of a returned holder
 * is ever null.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityProgramsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerProgramsEdition;

  @NonNull
  public final HorizontalScrollView lPlotTabs;

  @NonNull
  public final LinearLayout lPrograms;

  @NonNull
  public final LinearLayout lProgramsElements;

  @NonNull
  public final LinearLayout lSubprograms;

  @NonNull
  public final LinearLayout lSubprogramsElements;

  @NonNull
  public final HorizontalScrollView sProgramHorizontalTop;

  @NonNull
  public final HorizontalScrollView scrollProgramHorizontalTop;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * the root is also reachable as a public RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout viewPrograms;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   */
  private ActivityProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerProgramsEdition, @NonNull HorizontalScrollView lPlotTabs,
      @NonNull LinearLayout lPrograms, @NonNull LinearLayout lProgramsElements,
      @NonNull LinearLayout lSubprograms, @NonNull LinearLayout lSubprogramsElements,
      @NonNull HorizontalScrollView sProgramHorizontalTop,
      @NonNull HorizontalScrollView scrollProgramHorizontalTop,
      @NonNull RelativeLayout viewPrograms) {
    this.rootView = rootView;
    this.containerProgramsEdition = containerProgramsEdition;
    this.lPlotTabs = lPlotTabs;
    this.lPrograms = lPrograms;
    this.lProgramsElements = lProgramsElements;
    this.lSubprograms = lSubprograms;
    this.lSubprogramsElements = lSubprogramsElements;
    this.sProgramHorizontalTop = sProgramHorizontalTop;
    this.scrollProgramHorizontalTop = scrollProgramHorizontalTop;
    this.viewPrograms = viewPrograms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: parent only supplies layout params, and the attach is done by
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null: if container_programs_edition and
    // l_plot_tabs are found but l_programs is not, the block is left with id equal to
    // R.id.l_programs and the later ids are never searched.
    missingId: {
      id = R.id.container_programs_edition;
      LinearLayout containerProgramsEdition = ViewBindings.findChildViewById(rootView, id);
      if (containerProgramsEdition == null) {
        break missingId;
      }

      id = R.id.l_plot_tabs;
      HorizontalScrollView lPlotTabs = ViewBindings.findChildViewById(rootView, id);
      if (lPlotTabs == null) {
        break missingId;
      }

      id = R.id.l_programs;
      LinearLayout lPrograms = ViewBindings.findChildViewById(rootView, id);
      if (lPrograms == null) {
        break missingId;
      }

      id = R.id.l_programs_elements;
      LinearLayout lProgramsElements = ViewBindings.findChildViewById(rootView, id);
      if (lProgramsElements == null) {
        break missingId;
      }

      id = R.id.l_subprograms;
      LinearLayout lSubprograms = ViewBindings.findChildViewById(rootView, id);
      if (lSubprograms == null) {
        break missingId;
      }

      id = R.id.l_subprograms_elements;
      LinearLayout lSubprogramsElements = ViewBindings.findChildViewById(rootView, id);
      if (lSubprogramsElements == null) {
        break missingId;
      }

      id = R.id.s_program_horizontal_top;
      HorizontalScrollView sProgramHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (sProgramHorizontalTop == null) {
        break missingId;
      }

      id = R.id.scroll_program_horizontal_top;
      HorizontalScrollView scrollProgramHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollProgramHorizontalTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this happens only
      // after all eight lookups have succeeded.
      RelativeLayout viewPrograms = (RelativeLayout) rootView;

      return new ActivityProgramsBinding((RelativeLayout) rootView, containerProgramsEdition,
          lPlotTabs, lPrograms, lProgramsElements, lSubprograms, lSubprogramsElements,
          sProgramHorizontalTop, scrollProgramHorizontalTop, viewPrograms);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into a
    // package:id/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
