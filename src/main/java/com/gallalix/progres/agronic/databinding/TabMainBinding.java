/*
 * Binds a tab bar layout whose LinearLayout root contains six nested LinearLayouts and three
 * TextViews. inflate builds the tree and passes it to bind, which searches nine children by ID in
 * a fixed order and takes the root itself as lHomeTabs. An instance is built only once all nine
 * are found, so each field refers to a view in that tree. The first absent ID stops the search and
 * is named in the thrown exception.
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

public final class TabMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lCropBar;

  @NonNull
  public final LinearLayout lHomeTab1;

  @NonNull
  public final LinearLayout lHomeTab2;

  @NonNull
  public final LinearLayout lHomeTab3;

  @NonNull
  public final LinearLayout lHomeTabs;

  @NonNull
  public final LinearLayout lMainBar;

  @NonNull
  public final LinearLayout lPlotBar;

  @NonNull
  public final TextView tCultivoTab;

  @NonNull
  public final TextView tMainTab;

  @NonNull
  public final TextView tPlotsTab;

  private TabMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lCropBar,
      @NonNull LinearLayout lHomeTab1, @NonNull LinearLayout lHomeTab2,
      @NonNull LinearLayout lHomeTab3, @NonNull LinearLayout lHomeTabs,
      @NonNull LinearLayout lMainBar, @NonNull LinearLayout lPlotBar,
      @NonNull TextView tCultivoTab, @NonNull TextView tMainTab, @NonNull TextView tPlotsTab) {
    this.rootView = rootView;
    this.lCropBar = lCropBar;
    this.lHomeTab1 = lHomeTab1;
    this.lHomeTab2 = lHomeTab2;
    this.lHomeTab3 = lHomeTab3;
    this.lHomeTabs = lHomeTabs;
    this.lMainBar = lMainBar;
    this.lPlotBar = lPlotBar;
    this.tCultivoTab = tCultivoTab;
    this.tMainTab = tMainTab;
    this.tPlotsTab = tPlotsTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tab bar is inflated without attaching and added with a separate addView, so the returned
    // binding's root is the tab bar itself. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before every search. If lCropBar and l_home_tab_1 are found but l_home_tab_2 is
    // not, the block exits with id on l_home_tab_2 and the six later IDs go unchecked.
    missingId: {
      id = R.id.lCropBar;
      LinearLayout lCropBar = ViewBindings.findChildViewById(rootView, id);
      if (lCropBar == null) {
        break missingId;
      }

      id = R.id.l_home_tab_1;
      LinearLayout lHomeTab1 = ViewBindings.findChildViewById(rootView, id);
      if (lHomeTab1 == null) {
        break missingId;
      }

      id = R.id.l_home_tab_2;
      LinearLayout lHomeTab2 = ViewBindings.findChildViewById(rootView, id);
      if (lHomeTab2 == null) {
        break missingId;
      }

      id = R.id.l_home_tab_3;
      LinearLayout lHomeTab3 = ViewBindings.findChildViewById(rootView, id);
      if (lHomeTab3 == null) {
        break missingId;
      }

      // lHomeTabs is the root itself, cast rather than searched for, so it and getRoot() return
      // the same view. A root that is not a LinearLayout fails here only after the first four
      // lookups succeed.
      LinearLayout lHomeTabs = (LinearLayout) rootView;

      id = R.id.lMainBar;
      LinearLayout lMainBar = ViewBindings.findChildViewById(rootView, id);
      if (lMainBar == null) {
        break missingId;
      }

      id = R.id.lPlotBar;
      LinearLayout lPlotBar = ViewBindings.findChildViewById(rootView, id);
      if (lPlotBar == null) {
        break missingId;
      }

      id = R.id.t_cultivo_tab;
      TextView tCultivoTab = ViewBindings.findChildViewById(rootView, id);
      if (tCultivoTab == null) {
        break missingId;
      }

      id = R.id.t_main_tab;
      TextView tMainTab = ViewBindings.findChildViewById(rootView, id);
      if (tMainTab == null) {
        break missingId;
      }

      id = R.id.t_plots_tab;
      TextView tPlotsTab = ViewBindings.findChildViewById(rootView, id);
      if (tPlotsTab == null) {
        break missingId;
      }

      // rootView and lHomeTabs receive the same object, which the constructor stores in two
      // separate fields.
      return new TabMainBinding((LinearLayout) rootView, lCropBar, lHomeTab1, lHomeTab2, lHomeTab3,
          lHomeTabs, lMainBar, lPlotBar, tCultivoTab, tMainTab, tPlotsTab);
    }
    // Reached only through a break, when id holds the ID of a view not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
