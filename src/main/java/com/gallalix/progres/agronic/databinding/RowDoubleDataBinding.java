/*
 * Binds the row_double_data layout, a LinearLayout root holding four TextViews named as two desc
 * texts and two value texts, suffixed 1 and 2. inflate produces the tree and calls bind. bind
 * checks for the four texts by id and wraps them in a binding, or throws with the name of the
 * first one it cannot find.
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

public final class RowDoubleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tPivotDesc1;

  @NonNull
  public final TextView tPivotDesc2;

  @NonNull
  public final TextView tPivotValue1;

  @NonNull
  public final TextView tPivotValue2;

  /**
   * Argument order is desc1, desc2, value1, value2, all TextViews, so the compiler cannot catch
   * two of them being swapped.
   */
  private RowDoubleDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tPivotDesc1,
      @NonNull TextView tPivotDesc2, @NonNull TextView tPivotValue1,
      @NonNull TextView tPivotValue2) {
    this.rootView = rootView;
    this.tPivotDesc1 = tPivotDesc1;
    this.tPivotDesc2 = tPivotDesc2;
    this.tPivotValue1 = tPivotValue1;
    this.tPivotValue2 = tPivotValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoubleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoubleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_double_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoubleDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is desc1, desc2, value1, value2; the first absent one ends the block.
      id = R.id.t_pivot_desc_1;
      TextView tPivotDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tPivotDesc1 == null) {
        break missingId;
      }

      id = R.id.t_pivot_desc_2;
      TextView tPivotDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tPivotDesc2 == null) {
        break missingId;
      }

      id = R.id.t_pivot_value_1;
      TextView tPivotValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tPivotValue1 == null) {
        break missingId;
      }

      id = R.id.t_pivot_value_2;
      TextView tPivotValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tPivotValue2 == null) {
        break missingId;
      }

      return new RowDoubleDataBinding((LinearLayout) rootView, tPivotDesc1, tPivotDesc2,
          tPivotValue1, tPivotValue2);
    }
    // id still holds the failed lookup's id here, because every lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
