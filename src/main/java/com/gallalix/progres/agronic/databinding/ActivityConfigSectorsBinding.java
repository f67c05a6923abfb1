/*
 * Holds the activity_config_sectors layout's RelativeLayout root and its ListView
 * list_config_sectors. inflate creates the tree and optionally adds it to a parent, then bind
 * resolves the list by ID. A missing list makes bind throw instead of returning.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

// Controls databinding of activity_config_sectors
public final class ActivityConfigSectorsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts to RelativeLayout, so a layout with a different top
   * element fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listConfigSectors;

  private ActivityConfigSectorsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listConfigSectors) {
    this.rootView = rootView;
    this.listConfigSectors = listConfigSectors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigSectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it hands back the inflated root; the addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_config_sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigSectorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path below can report which view was missing.
      id = R.id.list_config_sectors;
      ListView listConfigSectors = ViewBindings.findChildViewById(rootView, id);
      if (listConfigSectors == null) {
        break missingId;
      }

      return new ActivityConfigSectorsBinding((RelativeLayout) rootView, listConfigSectors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
