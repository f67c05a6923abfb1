/*
 * Binds the row_day layout, whose LinearLayout root carries two TextViews. bind finds the two
 * texts by id, then reuses the root itself as listHistoricDay1, so getRoot and that field return
 * the same object. A missing text makes it throw with the id's name instead.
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

public final class RowDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayMonth;

  @NonNull
  public final TextView dayWeek;

  @NonNull
  public final LinearLayout listHistoricDay1;

  /**
   * The rootView and listHistoricDay1 parameters receive the same view from bind.
   */
  private RowDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayMonth,
      @NonNull TextView dayWeek, @NonNull LinearLayout listHistoricDay1) {
    this.rootView = rootView;
    this.dayMonth = dayMonth;
    this.dayWeek = dayWeek;
    this.listHistoricDay1 = listHistoricDay1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_day, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both texts are absent only day_month is reported.
      id = R.id.day_month;
      TextView dayMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayMonth == null) {
        break missingId;
      }

      id = R.id.day_week;
      TextView dayWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek == null) {
        break missingId;
      }

      // The root layout is also exposed as listHistoricDay1.
      LinearLayout listHistoricDay1 = (LinearLayout) rootView;

      // listHistoricDay1 fills both the root slot and the field slot. The cast happens only after
      // both texts are found, so a missing text is reported before a wrong root type would be.
      return new RowDayBinding(listHistoricDay1, dayMonth, dayWeek, listHistoricDay1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
