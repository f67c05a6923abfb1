/*
 * Binds the activity_graph layout to typed fields: a bar chart and a line chart from the
 * MPAndroidChart library, two LinearLayout containers, a TextView and the root. inflate creates
 * the tree and passes it to bind. bind checks five child IDs in order and builds one immutable
 * object, or it throws an exception naming the first absent ID.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.gallalix.progres.agronic.R;

public final class ActivityGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ContainerGraphbar;

  @NonNull
  public final BarChart bar;

  @NonNull
  public final LinearLayout lHistoricDays;

  @NonNull
  public final LineChart line;

  /**
   * Not a child view: bind fills this with the root itself, so relativeLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView values;

  private ActivityGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ContainerGraphbar, @NonNull BarChart bar,
      @NonNull LinearLayout lHistoricDays, @NonNull LineChart line,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView values) {
    this.rootView = rootView;
    this.ContainerGraphbar = ContainerGraphbar;
    this.bar = bar;
    this.lHistoricDays = lHistoricDays;
    this.line = line;
    this.relativeLayout = relativeLayout;
    this.values = values;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here, because attachment is done by hand
    // below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup. For example, if bar is absent, ContainerGraphbar is found
    // first, id holds R.id.bar at the break, and the message names that ID.
    missingId: {
      id = R.id.Container_graphbar;
      LinearLayout ContainerGraphbar = ViewBindings.findChildViewById(rootView, id);
      if (ContainerGraphbar == null) {
        break missingId;
      }

      id = R.id.bar;
      BarChart bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.l_historic_days;
      LinearLayout lHistoricDays = ViewBindings.findChildViewById(rootView, id);
      if (lHistoricDays == null) {
        break missingId;
      }

      id = R.id.line;
      LineChart line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast runs before the values lookup, so a root of another type throws
      // ClassCastException even when values is also missing.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.values;
      TextView values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      return new ActivityGraphBinding((RelativeLayout) rootView, ContainerGraphbar, bar,
          lHistoricDays, line, relativeLayout, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
