/*
 * Binds the activity_pivot layout to typed view references: inflate loads the layout, optionally
 * adds it to a parent, then hands the root to bind, which looks up each required child view by id.
 * The lookups run in a fixed order inside a labeled block. The first missing view aborts with a
 * NullPointerException that names its resource, so a binding either holds every reference or is
 * never created. The root must be a RelativeLayout; getRoot returns it, and viewPivots exposes it
 * too.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is final,
 * so each reference is resolved once and stays fixed for the binding's lifetime.
 */
public final class ActivityPivotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six btManual buttons are looked up one after another in bind, in numeric order, and the
   * first absent one stops the lookup before any later id is tried.
   */
  @NonNull
  public final Button btManual1;

  @NonNull
  public final Button btManual2;

  @NonNull
  public final Button btManual3;

  @NonNull
  public final Button btManual4;

  @NonNull
  public final Button btManual5;

  @NonNull
  public final Button btManual6;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final HorizontalScrollView lHomeGeneralesTabs;

  @NonNull
  public final LinearLayout lPivotElements;

  @NonNull
  public final LinearLayout lPivotsTop;

  @NonNull
  public final LinearLayout lyContainerEditManual;

  @NonNull
  public final LinearLayout lyPivotNoConfig;

  @NonNull
  public final LinearLayout lyPivotsEdit;

  @NonNull
  public final LinearLayout lyPivotsInfo;

  @NonNull
  public final LinearLayout lyPivotsManual;

  @NonNull
  public final HorizontalScrollView sPivotsHorizontalTop;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvManualState;

  @NonNull
  public final TextView tvStateTime;

  /**
   * Holds the same RelativeLayout object as rootView, because bind passes the root for both; it is
   * not a separate child looked up by id.
   */
  @NonNull
  public final RelativeLayout viewPivots;

  /**
   * Only stores the references and checks none of them, so bind is what guarantees each argument
   * was actually found.
   */
  private ActivityPivotBinding(@NonNull RelativeLayout rootView, @NonNull Button btManual1,
      @NonNull Button btManual2, @NonNull Button btManual3, @NonNull Button btManual4,
      @NonNull Button btManual5, @NonNull Button btManual6, @NonNull LinearLayout containerContent,
      @NonNull ImageView ivState, @NonNull HorizontalScrollView lHomeGeneralesTabs,
      @NonNull LinearLayout lPivotElements, @NonNull LinearLayout lPivotsTop,
      @NonNull LinearLayout lyContainerEditManual, @NonNull LinearLayout lyPivotNoConfig,
      @NonNull LinearLayout lyPivotsEdit, @NonNull LinearLayout lyPivotsInfo,
      @NonNull LinearLayout lyPivotsManual, @NonNull HorizontalScrollView sPivotsHorizontalTop,
      @NonNull ScrollView scrollContent, @NonNull TextView tvManualState,
      @NonNull TextView tvStateTime, @NonNull RelativeLayout viewPivots) {
    this.rootView = rootView;
    this.btManual1 = btManual1;
    this.btManual2 = btManual2;
    this.btManual3 = btManual3;
    this.btManual4 = btManual4;
    this.btManual5 = btManual5;
    this.btManual6 = btManual6;
    this.containerContent = containerContent;
    this.ivState = ivState;
    this.lHomeGeneralesTabs = lHomeGeneralesTabs;
    this.lPivotElements = lPivotElements;
    this.lPivotsTop = lPivotsTop;
    this.lyContainerEditManual = lyContainerEditManual;
    this.lyPivotNoConfig = lyPivotNoConfig;
    this.lyPivotsEdit = lyPivotsEdit;
    this.lyPivotsInfo = lyPivotsInfo;
    this.lyPivotsManual = lyPivotsManual;
    this.sPivotsHorizontalTop = sPivotsHorizontalTop;
    this.scrollContent = scrollContent;
    this.tvManualState = tvManualState;
    this.tvStateTime = tvStateTime;
    this.viewPivots = viewPivots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityPivotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPivotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_pivot, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPivotBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means every id lookup succeeded.
    missingId: {
      id = R.id.btManual1;
      // findChildViewById yields null when no view with this id exists under rootView; the result
      // is cast to the local's declared type, so a view of another class with this id fails with
      // ClassCastException rather than null.
      Button btManual1 = ViewBindings.findChildViewById(rootView, id);
      if (btManual1 == null) {
        break missingId;
      }

      id = R.id.btManual2;
      Button btManual2 = ViewBindings.findChildViewById(rootView, id);
      if (btManual2 == null) {
        break missingId;
      }

      id = R.id.btManual3;
      Button btManual3 = ViewBindings.findChildViewById(rootView, id);
      if (btManual3 == null) {
        break missingId;
      }

      id = R.id.btManual4;
      Button btManual4 = ViewBindings.findChildViewById(rootView, id);
      if (btManual4 == null) {
        break missingId;
      }

      id = R.id.btManual5;
      Button btManual5 = ViewBindings.findChildViewById(rootView, id);
      if (btManual5 == null) {
        break missingId;
      }

      id = R.id.btManual6;
      Button btManual6 = ViewBindings.findChildViewById(rootView, id);
      if (btManual6 == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.l_home_generales_tabs;
      HorizontalScrollView lHomeGeneralesTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeGeneralesTabs == null) {
        break missingId;
      }

      id = R.id.l_pivot_elements;
      LinearLayout lPivotElements = ViewBindings.findChildViewById(rootView, id);
      if (lPivotElements == null) {
        break missingId;
      }

      id = R.id.l_pivots_top;
      LinearLayout lPivotsTop = ViewBindings.findChildViewById(rootView, id);
      if (lPivotsTop == null) {
        break missingId;
      }

      id = R.id.lyContainerEditManual;
      LinearLayout lyContainerEditManual = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerEditManual == null) {
        break missingId;
      }

      id = R.id.ly_pivot_no_config;
      LinearLayout lyPivotNoConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyPivotNoConfig == null) {
        break missingId;
      }

      id = R.id.ly_pivots_edit;
      LinearLayout lyPivotsEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyPivotsEdit == null) {
        break missingId;
      }

      id = R.id.ly_pivots_info;
      LinearLayout lyPivotsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyPivotsInfo == null) {
        break missingId;
      }

      id = R.id.ly_pivots_manual;
      LinearLayout lyPivotsManual = ViewBindings.findChildViewById(rootView, id);
      if (lyPivotsManual == null) {
        break missingId;
      }

      id = R.id.s_pivots_horizontal_top;
      HorizontalScrollView sPivotsHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (sPivotsHorizontalTop == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_manual_state;
      TextView tvManualState = ViewBindings.findChildViewById(rootView, id);
      if (tvManualState == null) {
        break missingId;
      }

      id = R.id.tvStateTime;
      TextView tvStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTime == null) {
        break missingId;
      }

      // viewPivots needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout viewPivots = (RelativeLayout) rootView;

      // The arguments follow the constructor's parameter order exactly; swapping two of the same
      // type, such as two LinearLayouts, would compile but bind the wrong views.
      return new ActivityPivotBinding((RelativeLayout) rootView, btManual1, btManual2, btManual3,
          btManual4, btManual5, btManual6, containerContent, ivState, lHomeGeneralesTabs,
          lPivotElements, lPivotsTop, lyContainerEditManual, lyPivotNoConfig, lyPivotsEdit,
          lyPivotsInfo, lyPivotsManual, sPivotsHorizontalTop, scrollContent, tvManualState,
          tvStateTime, viewPivots);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name, so the message points at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // With btManual3 absent, the message ends with the resource name for R.id.btManual3, and
    // btManual4 onward are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
