/*
 * Binds the dialog_pick_graph_limits layout, giving typed access to two EditTexts, maxLimit and
 * minLimit, and two TextViews, tvMax and tvMin, under a LinearLayout root. bind resolves them in
 * that order and builds the binding only when all four exist; inflate simply creates the tree
 * first.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class DialogPickGraphLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * maxLimit and minLimit are independent fields; nothing in this class links or validates their
   * contents.
   */
  @NonNull
  public final EditText maxLimit;

  @NonNull
  public final EditText minLimit;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private DialogPickGraphLimitsBinding(@NonNull LinearLayout rootView, @NonNull EditText maxLimit,
      @NonNull EditText minLimit, @NonNull TextView tvMax, @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.maxLimit = maxLimit;
    this.minLimit = minLimit;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickGraphLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickGraphLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps one binding path whether or
    // not the root is attached.
    View root = inflater.inflate(R.layout.dialog_pick_graph_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickGraphLimitsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If tvMax is missing, id holds R.id.tvMax at the break and tvMin is never looked up, so the
    // exception names tvMax even when both are absent.
    missingId: {
      id = R.id.maxLimit;
      EditText maxLimit = ViewBindings.findChildViewById(rootView, id);
      if (maxLimit == null) {
        break missingId;
      }

      id = R.id.minLimit;
      EditText minLimit = ViewBindings.findChildViewById(rootView, id);
      if (minLimit == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // All four references are non-null here; the LinearLayout cast is the last way construction
      // can fail.
      return new DialogPickGraphLimitsBinding((LinearLayout) rootView, maxLimit, minLimit, tvMax,
          tvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
