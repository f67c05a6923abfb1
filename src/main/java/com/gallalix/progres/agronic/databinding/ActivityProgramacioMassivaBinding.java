/*
 * Binds the activity_programacio_massiva layout, whose root is a LinearLayout, to seven child
 * views: two Buttons, an ImageView, two LinearLayouts and two TextViews. inflate loads the layout
 * and passes its root to bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first id not found.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityProgramacioMassivaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btPicker;

  @NonNull
  public final ImageView ivAigua;

  @NonNull
  public final LinearLayout lyFeedback;

  @NonNull
  public final LinearLayout lySettings;

  @NonNull
  public final TextView tvCultivo;

  @NonNull
  public final TextView tvIrrigationChanged;

  /**
   * Stores the references without checking them; bind has already rejected any null before calling
   * it.
   */
  private ActivityProgramacioMassivaBinding(@NonNull LinearLayout rootView, @NonNull Button btExit,
      @NonNull Button btPicker, @NonNull ImageView ivAigua, @NonNull LinearLayout lyFeedback,
      @NonNull LinearLayout lySettings, @NonNull TextView tvCultivo,
      @NonNull TextView tvIrrigationChanged) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btPicker = btPicker;
    this.ivAigua = ivAigua;
    this.lyFeedback = lyFeedback;
    this.lySettings = lySettings;
    this.tvCultivo = tvCultivo;
    this.tvIrrigationChanged = tvIrrigationChanged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramacioMassivaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, which leaves the root without
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramacioMassivaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_programacio_massiva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramacioMassivaBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order btExit, btPicker, ivAigua, lyFeedback, lySettings, tvCultivo,
    // tvIrrigationChanged; the first null breaks out, and the rest are not attempted.
    missingId: {
      id = R.id.btExit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.btPicker;
      Button btPicker = ViewBindings.findChildViewById(rootView, id);
      if (btPicker == null) {
        break missingId;
      }

      id = R.id.ivAigua;
      // A view of a class other than ImageView carrying this id fails the assignment with
      // ClassCastException instead of producing null.
      ImageView ivAigua = ViewBindings.findChildViewById(rootView, id);
      if (ivAigua == null) {
        break missingId;
      }

      id = R.id.lyFeedback;
      LinearLayout lyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lyFeedback == null) {
        break missingId;
      }

      id = R.id.lySettings;
      LinearLayout lySettings = ViewBindings.findChildViewById(rootView, id);
      if (lySettings == null) {
        break missingId;
      }

      id = R.id.tvCultivo;
      TextView tvCultivo = ViewBindings.findChildViewById(rootView, id);
      if (tvCultivo == null) {
        break missingId;
      }

      id = R.id.tvIrrigationChanged;
      TextView tvIrrigationChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvIrrigationChanged == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments must match constructor
      // order, where the two Buttons or the two LinearLayouts could be swapped without a compile
      // error.
      return new ActivityProgramacioMassivaBinding((LinearLayout) rootView, btExit, btPicker,
          ivAigua, lyFeedback, lySettings, tvCultivo, tvIrrigationChanged);
    }
    // For example, if lySettings is absent, id still holds R.id.lySettings, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
