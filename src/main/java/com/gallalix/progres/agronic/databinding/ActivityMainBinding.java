/*
 * Wraps the activity_main layout so screen code gets typed, non-null references to its views
 * instead of looking each one up itself. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which looks
 * up each required view by resource id in a fixed sequence and passes them all to the private
 * constructor. If any one of those views is absent, no binding is built and bind throws instead.
 * The resulting object holds only final references, so it points at the same views for its whole
 * life.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

/**
 * Holds the layout root plus one field per view with an id; every field is set once in the
 * constructor and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; its
   * type is RelativeLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null for any instance, because bind refuses to construct the
   * binding unless every lookup for these views returned a view.
   */
  @NonNull
  public final LinearLayout containerIncidencias;

  @NonNull
  public final LinearLayout containerIncidenciasHorizontal;

  @NonNull
  public final RelativeLayout containerIncidenciasVertical1;

  @NonNull
  public final RelativeLayout containerIncidenciasVertical2;

  @NonNull
  public final LinearLayout containerIrriayerHorizontal;

  @NonNull
  public final RelativeLayout containerIrriayerVertical1;

  @NonNull
  public final RelativeLayout containerIrriayerVertical2;

  @NonNull
  public final LinearLayout containerIrrigation;

  @NonNull
  public final LinearLayout containerIrrigationHorizontal;

  @NonNull
  public final RelativeLayout containerIrrigationVertical1;

  @NonNull
  public final LinearLayout containerIrrigationVertical2;

  @NonNull
  public final LinearLayout containerIrrihoyHorizontal;

  @NonNull
  public final RelativeLayout containerIrrihoyVertical1;

  @NonNull
  public final RelativeLayout containerIrrihoyVertical2;

  @NonNull
  public final LinearLayout containerRiegoAyer;

  @NonNull
  public final LinearLayout containerRiegoHoy;

  @NonNull
  public final TextView dashboardHa;

  @NonNull
  public final TextView dashboardProblems;

  @NonNull
  public final TextView dashboardSectors;

  @NonNull
  public final LinearLayout fons1;

  @NonNull
  public final LinearLayout fons2;

  @NonNull
  public final LinearLayout fons3;

  @NonNull
  public final TextView irrigationToday;

  @NonNull
  public final TextView irrigationTodayTitle;

  @NonNull
  public final TextView irrigationYesterday;

  @NonNull
  public final TextView irrigationYesterdayTitle;

  @NonNull
  public final ImageView ivImageIncidencias;

  @NonNull
  public final ImageView ivImageIrriayer;

  @NonNull
  public final ImageView ivImageIrrihoy;

  @NonNull
  public final ImageView ivImageStatus;

  @NonNull
  public final LinearLayout lHomeTabs;

  @NonNull
  public final ImageView loginBackground;

  @NonNull
  public final TextView tEstado;

  @NonNull
  public final TextView tIncidencias;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type, so the
   * compiler cannot catch two swapped arguments; the order here must match the call at the end of
   * bind exactly, or fields would silently point at the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerIncidencias,
      @NonNull LinearLayout containerIncidenciasHorizontal,
      @NonNull RelativeLayout containerIncidenciasVertical1,
      @NonNull RelativeLayout containerIncidenciasVertical2,
      @NonNull LinearLayout containerIrriayerHorizontal,
      @NonNull RelativeLayout containerIrriayerVertical1,
      @NonNull RelativeLayout containerIrriayerVertical2,
      @NonNull LinearLayout containerIrrigation,
      @NonNull LinearLayout containerIrrigationHorizontal,
      @NonNull RelativeLayout containerIrrigationVertical1,
      @NonNull LinearLayout containerIrrigationVertical2,
      @NonNull LinearLayout containerIrrihoyHorizontal,
      @NonNull RelativeLayout containerIrrihoyVertical1,
      @NonNull RelativeLayout containerIrrihoyVertical2,
      @NonNull LinearLayout containerRiegoAyer, @NonNull LinearLayout containerRiegoHoy,
      @NonNull TextView dashboardHa, @NonNull TextView dashboardProblems,
      @NonNull TextView dashboardSectors, @NonNull LinearLayout fons1,
      @NonNull LinearLayout fons2, @NonNull LinearLayout fons3,
      @NonNull TextView irrigationToday, @NonNull TextView irrigationTodayTitle,
      @NonNull TextView irrigationYesterday, @NonNull TextView irrigationYesterdayTitle,
      @NonNull ImageView ivImageIncidencias, @NonNull ImageView ivImageIrriayer,
      @NonNull ImageView ivImageIrrihoy, @NonNull ImageView ivImageStatus,
      @NonNull LinearLayout lHomeTabs, @NonNull ImageView loginBackground,
      @NonNull TextView tEstado, @NonNull TextView tIncidencias) {
    // Plain assignments with no checks of their own; the non-null guarantee on the fields comes
    // entirely from the lookups in bind.
    this.rootView = rootView;
    this.containerIncidencias = containerIncidencias;
    this.containerIncidenciasHorizontal = containerIncidenciasHorizontal;
    this.containerIncidenciasVertical1 = containerIncidenciasVertical1;
    this.containerIncidenciasVertical2 = containerIncidenciasVertical2;
    this.containerIrriayerHorizontal = containerIrriayerHorizontal;
    this.containerIrriayerVertical1 = containerIrriayerVertical1;
    this.containerIrriayerVertical2 = containerIrriayerVertical2;
    this.containerIrrigation = containerIrrigation;
    this.containerIrrigationHorizontal = containerIrrigationHorizontal;
    this.containerIrrigationVertical1 = containerIrrigationVertical1;
    this.containerIrrigationVertical2 = containerIrrigationVertical2;
    this.containerIrrihoyHorizontal = containerIrrihoyHorizontal;
    this.containerIrrihoyVertical1 = containerIrrihoyVertical1;
    this.containerIrrihoyVertical2 = containerIrrihoyVertical2;
    this.containerRiegoAyer = containerRiegoAyer;
    this.containerRiegoHoy = containerRiegoHoy;
    this.dashboardHa = dashboardHa;
    this.dashboardProblems = dashboardProblems;
    this.dashboardSectors = dashboardSectors;
    this.fons1 = fons1;
    this.fons2 = fons2;
    this.fons3 = fons3;
    this.irrigationToday = irrigationToday;
    this.irrigationTodayTitle = irrigationTodayTitle;
    this.irrigationYesterday = irrigationYesterday;
    this.irrigationYesterdayTitle = irrigationYesterdayTitle;
    this.ivImageIncidencias = ivImageIncidencias;
    this.ivImageIrriayer = ivImageIrriayer;
    this.ivImageIrrihoy = ivImageIrrihoy;
    this.ivImageStatus = ivImageStatus;
    this.lHomeTabs = lHomeTabs;
    this.loginBackground = loginBackground;
    this.tEstado = tEstado;
    this.tIncidencias = tIncidencias;
  }

  /**
   * Returns the same view that bind received, so placing this root on screen shows every view the
   * public fields refer to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent is known: the layout is inflated with no parent and not attached, so
   * the root receives no layout parameters from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null but attachToParent is false, the parent is still handed to the
   * inflater so the root gets layout parameters suited to it, yet it is not added. When
   * attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an inflater asked to attach returns the
    // parent rather than the inflated root; attaching is instead done by hand below so that bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required view is missing the exception is thrown
    // even though the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Builds the binding only if every required view is found under rootView, and otherwise throws a
   * NullPointerException naming the first missing id. rootView must be a RelativeLayout carrying
   * all the ids below, as the root of activity_main does.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one shared jump target; success leaves the
    // method by returning from inside the block, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the id that was not
      // found; that is why it is declared outside the block. Lookups run in this fixed order and
      // stop at the first failure, so if both container_incidencias and dashboard_ha were missing,
      // the error would name container_incidencias.
      id = R.id.container_incidencias;
      LinearLayout containerIncidencias = ViewBindings.findChildViewById(rootView, id);
      if (containerIncidencias == null) {
        break missingId;
      }

      id = R.id.container_incidencias_horizontal;
      LinearLayout containerIncidenciasHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (containerIncidenciasHorizontal == null) {
        break missingId;
      }

      id = R.id.container_incidencias_vertical1;
      RelativeLayout containerIncidenciasVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (containerIncidenciasVertical1 == null) {
        break missingId;
      }

      id = R.id.container_incidencias_vertical2;
      RelativeLayout containerIncidenciasVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (containerIncidenciasVertical2 == null) {
        break missingId;
      }

      id = R.id.container_irriayer_horizontal;
      LinearLayout containerIrriayerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (containerIrriayerHorizontal == null) {
        break missingId;
      }

      id = R.id.container_irriayer_vertical1;
      RelativeLayout containerIrriayerVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (containerIrriayerVertical1 == null) {
        break missingId;
      }

      id = R.id.container_irriayer_vertical2;
      RelativeLayout containerIrriayerVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (containerIrriayerVertical2 == null) {
        break missingId;
      }

      id = R.id.container_irrigation;
      LinearLayout containerIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrigation == null) {
        break missingId;
      }

      id = R.id.container_irrigation_horizontal;
      LinearLayout containerIrrigationHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrigationHorizontal == null) {
        break missingId;
      }

      id = R.id.container_irrigation_vertical1;
      RelativeLayout containerIrrigationVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrigationVertical1 == null) {
        break missingId;
      }

      id = R.id.container_irrigation_vertical2;
      LinearLayout containerIrrigationVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrigationVertical2 == null) {
        break missingId;
      }

      id = R.id.container_irrihoy_horizontal;
      LinearLayout containerIrrihoyHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrihoyHorizontal == null) {
        break missingId;
      }

      id = R.id.container_irrihoy_vertical1;
      RelativeLayout containerIrrihoyVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrihoyVertical1 == null) {
        break missingId;
      }

      id = R.id.container_irrihoy_vertical2;
      RelativeLayout containerIrrihoyVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (containerIrrihoyVertical2 == null) {
        break missingId;
      }

      id = R.id.container_riego_ayer;
      LinearLayout containerRiegoAyer = ViewBindings.findChildViewById(rootView, id);
      if (containerRiegoAyer == null) {
        break missingId;
      }

      id = R.id.container_riego_hoy;
      LinearLayout containerRiegoHoy = ViewBindings.findChildViewById(rootView, id);
      if (containerRiegoHoy == null) {
        break missingId;
      }

      // Worked case: if dashboard_ha is absent, the lookup returns null, the break runs with id
      // equal to R.id.dashboard_ha, and the message after the block names that id; the lookups
      // after this one are never attempted.
      id = R.id.dashboard_ha;
      TextView dashboardHa = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHa == null) {
        break missingId;
      }

      id = R.id.dashboard_problems;
      TextView dashboardProblems = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProblems == null) {
        break missingId;
      }

      id = R.id.dashboard_sectors;
      TextView dashboardSectors = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSectors == null) {
        break missingId;
      }

      id = R.id.fons1;
      LinearLayout fons1 = ViewBindings.findChildViewById(rootView, id);
      if (fons1 == null) {
        break missingId;
      }

      id = R.id.fons2;
      LinearLayout fons2 = ViewBindings.findChildViewById(rootView, id);
      if (fons2 == null) {
        break missingId;
      }

      id = R.id.fons3;
      LinearLayout fons3 = ViewBindings.findChildViewById(rootView, id);
      if (fons3 == null) {
        break missingId;
      }

      id = R.id.irrigation_today;
      TextView irrigationToday = ViewBindings.findChildViewById(rootView, id);
      if (irrigationToday == null) {
        break missingId;
      }

      id = R.id.irrigation_today_title;
      TextView irrigationTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (irrigationTodayTitle == null) {
        break missingId;
      }

      id = R.id.irrigation_yesterday;
      TextView irrigationYesterday = ViewBindings.findChildViewById(rootView, id);
      if (irrigationYesterday == null) {
        break missingId;
      }

      id = R.id.irrigation_yesterday_title;
      TextView irrigationYesterdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (irrigationYesterdayTitle == null) {
        break missingId;
      }

      id = R.id.iv_image_incidencias;
      ImageView ivImageIncidencias = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIncidencias == null) {
        break missingId;
      }

      id = R.id.iv_image_irriayer;
      ImageView ivImageIrriayer = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIrriayer == null) {
        break missingId;
      }

      id = R.id.iv_image_irrihoy;
      ImageView ivImageIrrihoy = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIrrihoy == null) {
        break missingId;
      }

      id = R.id.iv_image_status;
      ImageView ivImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStatus == null) {
        break missingId;
      }

      id = R.id.l_home_tabs;
      LinearLayout lHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeTabs == null) {
        break missingId;
      }

      id = R.id.login_background;
      ImageView loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.t_estado;
      TextView tEstado = ViewBindings.findChildViewById(rootView, id);
      if (tEstado == null) {
        break missingId;
      }

      id = R.id.t_incidencias;
      TextView tIncidencias = ViewBindings.findChildViewById(rootView, id);
      if (tIncidencias == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that has all the ids but is not
      // a RelativeLayout fails with a ClassCastException rather than the missing-view message.
      return new ActivityMainBinding((RelativeLayout) rootView, containerIncidencias,
          containerIncidenciasHorizontal, containerIncidenciasVertical1,
          containerIncidenciasVertical2, containerIrriayerHorizontal, containerIrriayerVertical1,
          containerIrriayerVertical2, containerIrrigation, containerIrrigationHorizontal,
          containerIrrigationVertical1, containerIrrigationVertical2, containerIrrihoyHorizontal,
          containerIrrihoyVertical1, containerIrrihoyVertical2, containerRiegoAyer,
          containerRiegoHoy, dashboardHa, dashboardProblems, dashboardSectors, fons1, fons2, fons3,
          irrigationToday, irrigationTodayTitle, irrigationYesterday, irrigationYesterdayTitle,
          ivImageIncidencias, ivImageIrriayer, ivImageIrrihoy, ivImageStatus, lHomeTabs,
          loginBackground, tEstado, tIncidencias);
    }
    // getResourceName maps the numeric id back to its full resource name, of the form
    // package:id/entry, so the message shows which layout id was absent rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers can never receive a partly filled binding, and nothing is cached between calls, so
    // calling bind again on the same root repeats every lookup from the start.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
