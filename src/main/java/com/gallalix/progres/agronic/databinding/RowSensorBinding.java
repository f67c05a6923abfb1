/*
 * Binds a row with a LinearLayout root and keeps references to an inner LinearLayout and three
 * text views. A binding comes from inflate, which builds the row and calls bind, or from bind on
 * an existing tree. bind checks the four children in order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class RowSensorBinding implements ViewBinding {
  /**
   * getRoot hands this out as a LinearLayout, and bind's cast requires the outermost element of
   * the row to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lRowSensor;

  @NonNull
  public final TextView tRowSensorName;

  @NonNull
  public final TextView tRowSensorNumber;

  @NonNull
  public final TextView tRowSensorValue;

  private RowSensorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lRowSensor,
      @NonNull TextView tRowSensorName, @NonNull TextView tRowSensorNumber,
      @NonNull TextView tRowSensorValue) {
    this.rootView = rootView;
    this.lRowSensor = lRowSensor;
    this.tRowSensorName = tRowSensorName;
    this.tRowSensorNumber = tRowSensorNumber;
    this.tRowSensorValue = tRowSensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the addView call
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSensorBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    // The break path leaves id at the last ID tried. For example, with l_row_sensor and
    // t_row_sensor_name present but t_row_sensor_number absent, id ends as
    // R.id.t_row_sensor_number and t_row_sensor_value is never checked.
    missingId: {
      id = R.id.l_row_sensor;
      LinearLayout lRowSensor = ViewBindings.findChildViewById(rootView, id);
      if (lRowSensor == null) {
        break missingId;
      }

      id = R.id.t_row_sensor_name;
      TextView tRowSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tRowSensorName == null) {
        break missingId;
      }

      id = R.id.t_row_sensor_number;
      TextView tRowSensorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tRowSensorNumber == null) {
        break missingId;
      }

      id = R.id.t_row_sensor_value;
      TextView tRowSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tRowSensorValue == null) {
        break missingId;
      }

      // All four lookups succeeded; a root of any class other than LinearLayout throws
      // ClassCastException at this cast.
      return new RowSensorBinding((LinearLayout) rootView, lRowSensor, tRowSensorName,
          tRowSensorNumber, tRowSensorValue);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
