/*
 * Holds direct references to eight child views of one inflated row: two image views, two inner
 * LinearLayouts and four text views, in pairs whose names end in 1 and 2. An instance comes either
 * from inflate, which builds the view tree and then calls bind, or from bind on a tree the caller
 * already has. bind looks up each child by ID and throws a NullPointerException naming the first
 * one it cannot find. Every reference is final, so an instance stays tied to the single view tree
 * it was bound to.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowInfo5500SectorsBinding implements ViewBinding {
  /**
   * Top element of the row. getRoot returns it with the narrower LinearLayout type, so bind needs
   * the layout's outermost element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iSector5500State1;

  @NonNull
  public final ImageView iSector5500State2;

  @NonNull
  public final LinearLayout lSectoresIn55001;

  @NonNull
  public final LinearLayout lSectoresIn55002;

  @NonNull
  public final TextView tSector5500State1;

  @NonNull
  public final TextView tSector5500State2;

  @NonNull
  public final TextView tSector5500V1;

  @NonNull
  public final TextView tSector5500V2;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private RowInfo5500SectorsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iSector5500State1, @NonNull ImageView iSector5500State2,
      @NonNull LinearLayout lSectoresIn55001, @NonNull LinearLayout lSectoresIn55002,
      @NonNull TextView tSector5500State1, @NonNull TextView tSector5500State2,
      @NonNull TextView tSector5500V1, @NonNull TextView tSector5500V2) {
    this.rootView = rootView;
    this.iSector5500State1 = iSector5500State1;
    this.iSector5500State2 = iSector5500State2;
    this.lSectoresIn55001 = lSectoresIn55001;
    this.lSectoresIn55002 = lSectoresIn55002;
    this.tSector5500State1 = tSector5500State1;
    this.tSector5500State2 = tSector5500State2;
    this.tSector5500V1 = tSector5500V1;
    this.tSector5500V2 = tSector5500V2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInfo5500SectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInfo5500SectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps inflation and attachment apart, while a
    // non-null parent still supplies layout params for the root. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_info_5500_sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInfo5500SectorsBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. For
    // example, if both image views are found but l_sectores_in_5500_1 is not, the third check
    // breaks with id still equal to R.id.l_sectores_in_5500_1.
    missingId: {
      id = R.id.i_sector_5500_state1;
      // Looks for a view below rootView with this ID and returns null if there is none. Assigning
      // the result to ImageView casts it, so a view of another class with this ID throws
      // ClassCastException rather than yielding null.
      ImageView iSector5500State1 = ViewBindings.findChildViewById(rootView, id);
      if (iSector5500State1 == null) {
        break missingId;
      }

      id = R.id.i_sector_5500_state2;
      ImageView iSector5500State2 = ViewBindings.findChildViewById(rootView, id);
      if (iSector5500State2 == null) {
        break missingId;
      }

      id = R.id.l_sectores_in_5500_1;
      LinearLayout lSectoresIn55001 = ViewBindings.findChildViewById(rootView, id);
      if (lSectoresIn55001 == null) {
        break missingId;
      }

      id = R.id.l_sectores_in_5500_2;
      LinearLayout lSectoresIn55002 = ViewBindings.findChildViewById(rootView, id);
      if (lSectoresIn55002 == null) {
        break missingId;
      }

      id = R.id.t_sector_5500_state1;
      TextView tSector5500State1 = ViewBindings.findChildViewById(rootView, id);
      if (tSector5500State1 == null) {
        break missingId;
      }

      id = R.id.t_sector_5500_state2;
      TextView tSector5500State2 = ViewBindings.findChildViewById(rootView, id);
      if (tSector5500State2 == null) {
        break missingId;
      }

      id = R.id.t_sector_5500_v1;
      TextView tSector5500V1 = ViewBindings.findChildViewById(rootView, id);
      if (tSector5500V1 == null) {
        break missingId;
      }

      id = R.id.t_sector_5500_v2;
      TextView tSector5500V2 = ViewBindings.findChildViewById(rootView, id);
      if (tSector5500V2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // row's outermost element is not a LinearLayout.
      return new RowInfo5500SectorsBinding((LinearLayout) rootView, iSector5500State1,
          iSector5500State2, lSectoresIn55001, lSectoresIn55002, tSector5500State1,
          tSector5500State2, tSector5500V1, tSector5500V2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    // Because the checks stop at the first failure, only one absent view is named even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
