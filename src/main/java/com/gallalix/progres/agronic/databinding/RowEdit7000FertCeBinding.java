/*
 * Binds the row_edit_7000_fert_ce layout, a LinearLayout root with three Buttons and one nested
 * LinearLayout. It has the same shape as the 5500 sectors binding but its own layout and ids.
 * inflate creates the tree and bind resolves the children by id. bind returns a binding only when
 * all four exist, and otherwise throws with the missing id's resource name.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowEdit7000FertCeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bEdit7000FertValue1;

  @NonNull
  public final Button bEdit7000FertValue2;

  @NonNull
  public final Button bEdit7000FertValue3;

  /**
   * Looked up by l_sectores_edit_7000_1 under the root, so it is a child view and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout lSectoresEdit70001;

  private RowEdit7000FertCeBinding(@NonNull LinearLayout rootView,
      @NonNull Button bEdit7000FertValue1, @NonNull Button bEdit7000FertValue2,
      @NonNull Button bEdit7000FertValue3, @NonNull LinearLayout lSectoresEdit70001) {
    this.rootView = rootView;
    this.bEdit7000FertValue1 = bEdit7000FertValue1;
    this.bEdit7000FertValue2 = bEdit7000FertValue2;
    this.bEdit7000FertValue3 = bEdit7000FertValue3;
    this.lSectoresEdit70001 = lSectoresEdit70001;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEdit7000FertCeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching; the root's layout
    // parameters from the layout are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEdit7000FertCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_edit_7000_fert_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEdit7000FertCeBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so the throw below reports the first absent view in
    // the order value1, value2, value3, then the layout.
    int id;
    missingId: {
      id = R.id.b_edit_7000_fert_value1;
      Button bEdit7000FertValue1 = ViewBindings.findChildViewById(rootView, id);
      if (bEdit7000FertValue1 == null) {
        break missingId;
      }

      id = R.id.b_edit_7000_fert_value2;
      Button bEdit7000FertValue2 = ViewBindings.findChildViewById(rootView, id);
      if (bEdit7000FertValue2 == null) {
        break missingId;
      }

      id = R.id.b_edit_7000_fert_value3;
      Button bEdit7000FertValue3 = ViewBindings.findChildViewById(rootView, id);
      if (bEdit7000FertValue3 == null) {
        break missingId;
      }

      id = R.id.l_sectores_edit_7000_1;
      LinearLayout lSectoresEdit70001 = ViewBindings.findChildViewById(rootView, id);
      if (lSectoresEdit70001 == null) {
        break missingId;
      }

      return new RowEdit7000FertCeBinding((LinearLayout) rootView, bEdit7000FertValue1,
          bEdit7000FertValue2, bEdit7000FertValue3, lSectoresEdit70001);
    }
    // The message joins a fixed prefix with the resource name; for example, it ends in
    // b_edit_7000_fert_value3 if only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
