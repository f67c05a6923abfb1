/*
 * Binds an edit row whose LinearLayout root contains two Buttons, two nested LinearLayouts, a
 * framework Switch and two TextViews. inflate produces the tree and hands it to bind, which finds
 * all seven children in a fixed order and builds the instance only after every one is found. The
 * first absent child ends the lookup with an exception carrying its resource name. A layout change
 * that drops or renames any of these IDs therefore fails at bind time, not later when a field is
 * used.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowSwitchEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLeft;

  @NonNull
  public final Button btRight;

  @NonNull
  public final LinearLayout lyCompact;

  @NonNull
  public final LinearLayout lySimple;

  @NonNull
  public final Switch simpleSwitch;

  @NonNull
  public final TextView tvInfoRow;

  @NonNull
  public final TextView tvSwitch;

  private RowSwitchEditBinding(@NonNull LinearLayout rootView, @NonNull Button btLeft,
      @NonNull Button btRight, @NonNull LinearLayout lyCompact, @NonNull LinearLayout lySimple,
      @NonNull Switch simpleSwitch, @NonNull TextView tvInfoRow, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.lyCompact = lyCompact;
    this.lySimple = lySimple;
    this.simpleSwitch = simpleSwitch;
    this.tvInfoRow = tvInfoRow;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSwitchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSwitchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself. The explicit addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_switch_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSwitchEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on exit id holds the first missing view. With bt_left
    // present and bt_right absent, the error names bt_right and nothing after it is searched.
    missingId: {
      id = R.id.bt_left;
      Button btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      Button btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.ly_compact;
      LinearLayout lyCompact = ViewBindings.findChildViewById(rootView, id);
      if (lyCompact == null) {
        break missingId;
      }

      id = R.id.ly_simple;
      LinearLayout lySimple = ViewBindings.findChildViewById(rootView, id);
      if (lySimple == null) {
        break missingId;
      }

      id = R.id.simple_switch;
      // The result is cast to android.widget.Switch, so the view with this ID must be that class
      // or a subclass, or the assignment throws ClassCastException.
      Switch simpleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (simpleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_info_row;
      TextView tvInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRow == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type raises ClassCastException
      // even though all seven children were found.
      return new RowSwitchEditBinding((LinearLayout) rootView, btLeft, btRight, lyCompact, lySimple,
          simpleSwitch, tvInfoRow, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
