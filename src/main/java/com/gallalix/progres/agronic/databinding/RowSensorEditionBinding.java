/*
 * Binds a row with a LinearLayout root and keeps references to a button, an inner LinearLayout, a
 * text view and one child typed only as View. inflate builds the row and passes it to bind, and
 * bind can also be applied to an existing tree. bind throws a NullPointerException naming the
 * first of the four children it cannot find.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowSensorEditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bRowSensorName;

  @NonNull
  public final LinearLayout lRowSensor;

  @NonNull
  public final TextView tRowSensorNumber;

  /**
   * Typed as plain View, so the lookup accepts a widget of any class under t_row_sensor_value, and
   * a caller needing more specific methods must cast it.
   */
  @NonNull
  public final View tRowSensorValue;

  private RowSensorEditionBinding(@NonNull LinearLayout rootView,
      @NonNull Button bRowSensorName, @NonNull LinearLayout lRowSensor,
      @NonNull TextView tRowSensorNumber, @NonNull View tRowSensorValue) {
    this.rootView = rootView;
    this.bRowSensorName = bRowSensorName;
    this.lRowSensor = lRowSensor;
    this.tRowSensorNumber = tRowSensorNumber;
    this.tRowSensorValue = tRowSensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSensorEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSensorEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below runs only when requested and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.row_sensor_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSensorEditionBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.b_row_sensor_name;
      Button bRowSensorName = ViewBindings.findChildViewById(rootView, id);
      if (bRowSensorName == null) {
        break missingId;
      }

      id = R.id.l_row_sensor;
      LinearLayout lRowSensor = ViewBindings.findChildViewById(rootView, id);
      if (lRowSensor == null) {
        break missingId;
      }

      id = R.id.t_row_sensor_number;
      TextView tRowSensorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tRowSensorNumber == null) {
        break missingId;
      }

      id = R.id.t_row_sensor_value;
      // Unlike the other lookups, this result needs no narrower class, so only a missing view, not
      // a view of another class, makes this step fail.
      View tRowSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tRowSensorValue == null) {
        break missingId;
      }

      // All four children were found; the root cast still throws ClassCastException if the
      // outermost element is not a LinearLayout.
      return new RowSensorEditionBinding((LinearLayout) rootView, bRowSensorName, lRowSensor,
          tRowSensorNumber, tRowSensorValue);
    }
    // The message names the first missing child in the order b_row_sensor_name, l_row_sensor,
    // t_row_sensor_number, t_row_sensor_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
