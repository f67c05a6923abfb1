/*
 * Binds the row_edit_5500_sectors layout, a LinearLayout root with three Buttons and a nested
 * LinearLayout. The inflate overloads produce the tree and delegate to bind. bind finds the four
 * children by id, buttons first, and returns a binding that keeps them alongside the root. If one
 * is absent, it throws naming the first missing id.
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

public final class RowEdit5500SectorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bEdit5500SectorValue1;

  @NonNull
  public final Button bEdit5500SectorValue2;

  @NonNull
  public final Button bEdit5500SectorValue3;

  /**
   * Found by its own id below the root, so it is a view distinct from rootView.
   */
  @NonNull
  public final LinearLayout lSectoresEdit55001;

  private RowEdit5500SectorsBinding(@NonNull LinearLayout rootView,
      @NonNull Button bEdit5500SectorValue1, @NonNull Button bEdit5500SectorValue2,
      @NonNull Button bEdit5500SectorValue3, @NonNull LinearLayout lSectoresEdit55001) {
    this.rootView = rootView;
    this.bEdit5500SectorValue1 = bEdit5500SectorValue1;
    this.bEdit5500SectorValue2 = bEdit5500SectorValue2;
    this.bEdit5500SectorValue3 = bEdit5500SectorValue3;
    this.lSectoresEdit55001 = lSectoresEdit55001;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEdit5500SectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEdit5500SectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is given; attaching
    // happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.row_edit_5500_sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEdit5500SectorsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it names the failed view. With button 2 absent,
    // for example, the exception names b_edit_5500_sector_value2.
    int id;
    missingId: {
      id = R.id.b_edit_5500_sector_value1;
      Button bEdit5500SectorValue1 = ViewBindings.findChildViewById(rootView, id);
      if (bEdit5500SectorValue1 == null) {
        break missingId;
      }

      id = R.id.b_edit_5500_sector_value2;
      Button bEdit5500SectorValue2 = ViewBindings.findChildViewById(rootView, id);
      if (bEdit5500SectorValue2 == null) {
        break missingId;
      }

      id = R.id.b_edit_5500_sector_value3;
      Button bEdit5500SectorValue3 = ViewBindings.findChildViewById(rootView, id);
      if (bEdit5500SectorValue3 == null) {
        break missingId;
      }

      id = R.id.l_sectores_edit_5500_1;
      LinearLayout lSectoresEdit55001 = ViewBindings.findChildViewById(rootView, id);
      if (lSectoresEdit55001 == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new RowEdit5500SectorsBinding((LinearLayout) rootView, bEdit5500SectorValue1,
          bEdit5500SectorValue2, bEdit5500SectorValue3, lSectoresEdit55001);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
