/*
 * Binds the activity_problems layout under a RelativeLayout root: inflate loads it, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves six children by id in order:
 * a HorizontalScrollView, two LinearLayouts, a ListView and two TextViews. It throws a
 * NullPointerException naming the first one absent, so no binding is built with gaps.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and it hands over only
 * views it has already found.
 */
public final class ActivityProblemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView lHomeFertTabs;

  @NonNull
  public final LinearLayout lProblemsDays;

  @NonNull
  public final LinearLayout lProblemsTitles;

  @NonNull
  public final ListView listProblems;

  @NonNull
  public final TextView tProblemDescription;

  @NonNull
  public final TextView tProblemHour;

  private ActivityProblemsBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView lHomeFertTabs, @NonNull LinearLayout lProblemsDays,
      @NonNull LinearLayout lProblemsTitles, @NonNull ListView listProblems,
      @NonNull TextView tProblemDescription, @NonNull TextView tProblemHour) {
    this.rootView = rootView;
    this.lHomeFertTabs = lHomeFertTabs;
    this.lProblemsDays = lProblemsDays;
    this.lProblemsTitles = lProblemsTitles;
    this.listProblems = listProblems;
    this.tProblemDescription = tProblemDescription;
    this.tProblemHour = tProblemHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is told not to attach; attachment, when requested, happens through
   * parent.addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_problems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemsBinding bind(@NonNull View rootView) {
    // id keeps the last attempted lookup, and the error path below relies on it still holding that
    // value after a break.
    int id;
    missingId: {
      id = R.id.l_home_fert_tabs;
      HorizontalScrollView lHomeFertTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeFertTabs == null) {
        break missingId;
      }

      id = R.id.l_problems_days;
      LinearLayout lProblemsDays = ViewBindings.findChildViewById(rootView, id);
      if (lProblemsDays == null) {
        break missingId;
      }

      id = R.id.l_problems_titles;
      LinearLayout lProblemsTitles = ViewBindings.findChildViewById(rootView, id);
      if (lProblemsTitles == null) {
        break missingId;
      }

      id = R.id.list_problems;
      // The ListView and the two TextViews are checked last, so a layout missing both
      // l_problems_days and t_problem_hour reports l_problems_days.
      ListView listProblems = ViewBindings.findChildViewById(rootView, id);
      if (listProblems == null) {
        break missingId;
      }

      id = R.id.t_problem_description;
      TextView tProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tProblemDescription == null) {
        break missingId;
      }

      id = R.id.t_problem_hour;
      TextView tProblemHour = ViewBindings.findChildViewById(rootView, id);
      if (tProblemHour == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found; a different root
      // type throws ClassCastException.
      return new ActivityProblemsBinding((RelativeLayout) rootView, lHomeFertTabs, lProblemsDays,
          lProblemsTitles, listProblems, tProblemDescription, tProblemHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
