/*
 * Wraps one inflated view tree and gives typed, non-null references to its root and to 56
 * descendant views. The inflate methods build the tree from the activity_nebu layout, optionally
 * add it to a parent, and then hand it to bind. bind can also be called directly on a tree that
 * already exists. bind looks up each required child by id in a fixed order and, only if every
 * lookup succeeds, passes them all to the private constructor, which just stores them. The
 * references are final, so a binding keeps pointing at the views bind found even if the tree
 * changes later.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

/**
 * ViewBinding declares only getRoot. The constructor is private, so callers get instances only
 * through inflate or bind.
 */
public final class ActivityNebuBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind stores this same object here and in viewNebu, so
   * the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind guarantees that none of
   * them is null, because no instance is created if any lookup fails.
   */
  @NonNull
  public final Button bManualButton1;

  @NonNull
  public final Button bManualButton2;

  @NonNull
  public final Button bNebuHum;

  @NonNull
  public final Button bNebuName;

  @NonNull
  public final Button bNebuTemp;

  @NonNull
  public final LinearLayout containerNebuEdit;

  @NonNull
  public final LinearLayout containerNebuInfo;

  @NonNull
  public final LinearLayout containerNebuManual;

  @NonNull
  public final LinearLayout containerNoNebu;

  /**
   * The only ImageView here. If the view under this id has another type, bind fails with a
   * ClassCastException at the lookup rather than with the missing-view exception.
   */
  @NonNull
  public final ImageView iNebuState;

  /**
   * lColorNebu, lContainerNebu, tNebu and tNumberNebu each come as numbered sets of four. Each
   * member of a set has its own field, constructor parameter, assignment and lookup in bind, so a
   * fifth member would need all four.
   */
  @NonNull
  public final LinearLayout lColorNebu1;

  @NonNull
  public final LinearLayout lColorNebu2;

  @NonNull
  public final LinearLayout lColorNebu3;

  @NonNull
  public final LinearLayout lColorNebu4;

  @NonNull
  public final LinearLayout lContainerNebu;

  @NonNull
  public final LinearLayout lContainerNebu1;

  @NonNull
  public final LinearLayout lContainerNebu2;

  @NonNull
  public final LinearLayout lContainerNebu3;

  @NonNull
  public final LinearLayout lContainerNebu4;

  /**
   * Declared as HorizontalScrollView, unlike the LinearLayout fields around it. If this view's
   * type changes, it must change here, in the constructor and in bind.
   */
  @NonNull
  public final HorizontalScrollView lHomeNebuTabs;

  @NonNull
  public final LinearLayout lNebuHumContainer;

  @NonNull
  public final LinearLayout lNebuManualButtonsContainer;

  @NonNull
  public final LinearLayout lNebuManualCurrentContainer;

  @NonNull
  public final LinearLayout lNebuNameContainer;

  @NonNull
  public final LinearLayout lNebuStateContainer;

  @NonNull
  public final LinearLayout lNebuTempContainer;

  @NonNull
  public final LinearLayout lNebuTimeContainer;

  /**
   * As with every field, the declared RelativeLayout type must match the view bind finds under
   * this id, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rContainerLeft;

  @NonNull
  public final RelativeLayout rContainerRight;

  @NonNull
  public final TextView tHumDefaltValue;

  @NonNull
  public final TextView tHumDefault;

  @NonNull
  public final TextView tHumReal;

  @NonNull
  public final TextView tHumRealValue;

  @NonNull
  public final TextView tManualState;

  @NonNull
  public final TextView tNebu1;

  @NonNull
  public final TextView tNebu2;

  @NonNull
  public final TextView tNebu3;

  @NonNull
  public final TextView tNebu4;

  @NonNull
  public final TextView tNebuEditHum;

  @NonNull
  public final TextView tNebuEditName;

  @NonNull
  public final TextView tNebuEditTemp;

  @NonNull
  public final TextView tNebuName;

  @NonNull
  public final TextView tNebuNameValue;

  @NonNull
  public final TextView tNebuState;

  @NonNull
  public final TextView tNebuStateValue;

  @NonNull
  public final TextView tNebuTime;

  @NonNull
  public final TextView tNebuTimeValue;

  @NonNull
  public final TextView tNumberNebu1;

  @NonNull
  public final TextView tNumberNebu2;

  @NonNull
  public final TextView tNumberNebu3;

  @NonNull
  public final TextView tNumberNebu4;

  @NonNull
  public final TextView tState;

  @NonNull
  public final TextView tTempDefaltValue;

  @NonNull
  public final TextView tTempDefault;

  @NonNull
  public final TextView tTempReal;

  @NonNull
  public final TextView tTempRealValue;

  /**
   * Not looked up by id: bind casts the root itself into this field, so for every binding viewNebu
   * is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewNebu;

  private ActivityNebuBinding(@NonNull LinearLayout rootView, @NonNull Button bManualButton1,
      @NonNull Button bManualButton2, @NonNull Button bNebuHum, @NonNull Button bNebuName,
      @NonNull Button bNebuTemp, @NonNull LinearLayout containerNebuEdit,
      @NonNull LinearLayout containerNebuInfo, @NonNull LinearLayout containerNebuManual,
      @NonNull LinearLayout containerNoNebu, @NonNull ImageView iNebuState,
      @NonNull LinearLayout lColorNebu1, @NonNull LinearLayout lColorNebu2,
      @NonNull LinearLayout lColorNebu3, @NonNull LinearLayout lColorNebu4,
      @NonNull LinearLayout lContainerNebu, @NonNull LinearLayout lContainerNebu1,
      @NonNull LinearLayout lContainerNebu2, @NonNull LinearLayout lContainerNebu3,
      @NonNull LinearLayout lContainerNebu4, @NonNull HorizontalScrollView lHomeNebuTabs,
      @NonNull LinearLayout lNebuHumContainer, @NonNull LinearLayout lNebuManualButtonsContainer,
      @NonNull LinearLayout lNebuManualCurrentContainer,
      @NonNull LinearLayout lNebuNameContainer, @NonNull LinearLayout lNebuStateContainer,
      @NonNull LinearLayout lNebuTempContainer, @NonNull LinearLayout lNebuTimeContainer,
      @NonNull RelativeLayout rContainerLeft, @NonNull RelativeLayout rContainerRight,
      @NonNull TextView tHumDefaltValue, @NonNull TextView tHumDefault,
      @NonNull TextView tHumReal, @NonNull TextView tHumRealValue,
      @NonNull TextView tManualState, @NonNull TextView tNebu1, @NonNull TextView tNebu2,
      @NonNull TextView tNebu3, @NonNull TextView tNebu4, @NonNull TextView tNebuEditHum,
      @NonNull TextView tNebuEditName, @NonNull TextView tNebuEditTemp,
      @NonNull TextView tNebuName, @NonNull TextView tNebuNameValue,
      @NonNull TextView tNebuState, @NonNull TextView tNebuStateValue,
      @NonNull TextView tNebuTime, @NonNull TextView tNebuTimeValue,
      @NonNull TextView tNumberNebu1, @NonNull TextView tNumberNebu2,
      @NonNull TextView tNumberNebu3, @NonNull TextView tNumberNebu4,
      @NonNull TextView tState, @NonNull TextView tTempDefaltValue,
      @NonNull TextView tTempDefault, @NonNull TextView tTempReal,
      @NonNull TextView tTempRealValue, @NonNull LinearLayout viewNebu) {
    // Plain assignments with no checks. Each field ends up referring to the view object bind
    // passed in.
    this.rootView = rootView;
    this.bManualButton1 = bManualButton1;
    this.bManualButton2 = bManualButton2;
    this.bNebuHum = bNebuHum;
    this.bNebuName = bNebuName;
    this.bNebuTemp = bNebuTemp;
    this.containerNebuEdit = containerNebuEdit;
    this.containerNebuInfo = containerNebuInfo;
    this.containerNebuManual = containerNebuManual;
    this.containerNoNebu = containerNoNebu;
    this.iNebuState = iNebuState;
    this.lColorNebu1 = lColorNebu1;
    this.lColorNebu2 = lColorNebu2;
    this.lColorNebu3 = lColorNebu3;
    this.lColorNebu4 = lColorNebu4;
    this.lContainerNebu = lContainerNebu;
    this.lContainerNebu1 = lContainerNebu1;
    this.lContainerNebu2 = lContainerNebu2;
    this.lContainerNebu3 = lContainerNebu3;
    this.lContainerNebu4 = lContainerNebu4;
    this.lHomeNebuTabs = lHomeNebuTabs;
    this.lNebuHumContainer = lNebuHumContainer;
    this.lNebuManualButtonsContainer = lNebuManualButtonsContainer;
    this.lNebuManualCurrentContainer = lNebuManualCurrentContainer;
    this.lNebuNameContainer = lNebuNameContainer;
    this.lNebuStateContainer = lNebuStateContainer;
    this.lNebuTempContainer = lNebuTempContainer;
    this.lNebuTimeContainer = lNebuTimeContainer;
    this.rContainerLeft = rContainerLeft;
    this.rContainerRight = rContainerRight;
    this.tHumDefaltValue = tHumDefaltValue;
    this.tHumDefault = tHumDefault;
    this.tHumReal = tHumReal;
    this.tHumRealValue = tHumRealValue;
    this.tManualState = tManualState;
    this.tNebu1 = tNebu1;
    this.tNebu2 = tNebu2;
    this.tNebu3 = tNebu3;
    this.tNebu4 = tNebu4;
    this.tNebuEditHum = tNebuEditHum;
    this.tNebuEditName = tNebuEditName;
    this.tNebuEditTemp = tNebuEditTemp;
    this.tNebuName = tNebuName;
    this.tNebuNameValue = tNebuNameValue;
    this.tNebuState = tNebuState;
    this.tNebuStateValue = tNebuStateValue;
    this.tNebuTime = tNebuTime;
    this.tNebuTimeValue = tNebuTimeValue;
    this.tNumberNebu1 = tNumberNebu1;
    this.tNumberNebu2 = tNumberNebu2;
    this.tNumberNebu3 = tNumberNebu3;
    this.tNumberNebu4 = tNumberNebu4;
    this.tState = tState;
    this.tTempDefaltValue = tTempDefaltValue;
    this.tTempDefault = tTempDefault;
    this.tTempReal = tTempReal;
    this.tTempRealValue = tTempRealValue;
    this.viewNebu = viewNebu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, which the interface's View return type allows.
    // The value is fixed at construction.
    return rootView;
  }

  @NonNull
  public static ActivityNebuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. LayoutInflater therefore has no container to
    // build the root's layout parameters from, and the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree, then binds it. Passing attachToParent as true with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityNebuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. A non-null parent is still used to create layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_nebu, parent, false);
    // Attachment is done by hand after inflation. The tree is still added to the parent, and root
    // keeps pointing at the new tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws. When attachToParent was true, the tree has
    // already been added to parent before that exception.
    return bind(root);
  }

  /**
   * Checks the required views in order and stops at the first one that is missing. Example: if
   * both manual buttons exist but no view has b_nebu_hum, the third check breaks out and the
   * exception names b_nebu_hum. The remaining 53 ids are never looked up.
   */
  @NonNull
  public static ActivityNebuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block rather than a loop. Each failed check uses break to jump past the return to
    // the throw below, and only a pass with no missing view reaches the constructor call.
    missingId: {
      // findChildViewById searches the descendants of rootView for this id and yields null when
      // none matches. The result is cast to the declared local type at the assignment.
      id = R.id.b_manual_button1;
      Button bManualButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bManualButton1 == null) {
        break missingId;
      }

      id = R.id.b_manual_button2;
      Button bManualButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bManualButton2 == null) {
        break missingId;
      }

      id = R.id.b_nebu_hum;
      Button bNebuHum = ViewBindings.findChildViewById(rootView, id);
      if (bNebuHum == null) {
        break missingId;
      }

      id = R.id.b_nebu_name;
      Button bNebuName = ViewBindings.findChildViewById(rootView, id);
      if (bNebuName == null) {
        break missingId;
      }

      id = R.id.b_nebu_temp;
      Button bNebuTemp = ViewBindings.findChildViewById(rootView, id);
      if (bNebuTemp == null) {
        break missingId;
      }

      id = R.id.container_nebu_edit;
      LinearLayout containerNebuEdit = ViewBindings.findChildViewById(rootView, id);
      if (containerNebuEdit == null) {
        break missingId;
      }

      id = R.id.container_nebu_info;
      LinearLayout containerNebuInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerNebuInfo == null) {
        break missingId;
      }

      id = R.id.container_nebu_manual;
      LinearLayout containerNebuManual = ViewBindings.findChildViewById(rootView, id);
      if (containerNebuManual == null) {
        break missingId;
      }

      id = R.id.container_no_nebu;
      LinearLayout containerNoNebu = ViewBindings.findChildViewById(rootView, id);
      if (containerNoNebu == null) {
        break missingId;
      }

      id = R.id.i_nebu_state;
      ImageView iNebuState = ViewBindings.findChildViewById(rootView, id);
      if (iNebuState == null) {
        break missingId;
      }

      id = R.id.l_color_nebu1;
      LinearLayout lColorNebu1 = ViewBindings.findChildViewById(rootView, id);
      if (lColorNebu1 == null) {
        break missingId;
      }

      id = R.id.l_color_nebu2;
      LinearLayout lColorNebu2 = ViewBindings.findChildViewById(rootView, id);
      if (lColorNebu2 == null) {
        break missingId;
      }

      id = R.id.l_color_nebu3;
      LinearLayout lColorNebu3 = ViewBindings.findChildViewById(rootView, id);
      if (lColorNebu3 == null) {
        break missingId;
      }

      id = R.id.l_color_nebu4;
      LinearLayout lColorNebu4 = ViewBindings.findChildViewById(rootView, id);
      if (lColorNebu4 == null) {
        break missingId;
      }

      id = R.id.l_container_nebu;
      LinearLayout lContainerNebu = ViewBindings.findChildViewById(rootView, id);
      if (lContainerNebu == null) {
        break missingId;
      }

      id = R.id.l_container_nebu1;
      LinearLayout lContainerNebu1 = ViewBindings.findChildViewById(rootView, id);
      if (lContainerNebu1 == null) {
        break missingId;
      }

      id = R.id.l_container_nebu2;
      LinearLayout lContainerNebu2 = ViewBindings.findChildViewById(rootView, id);
      if (lContainerNebu2 == null) {
        break missingId;
      }

      id = R.id.l_container_nebu3;
      LinearLayout lContainerNebu3 = ViewBindings.findChildViewById(rootView, id);
      if (lContainerNebu3 == null) {
        break missingId;
      }

      id = R.id.l_container_nebu4;
      LinearLayout lContainerNebu4 = ViewBindings.findChildViewById(rootView, id);
      if (lContainerNebu4 == null) {
        break missingId;
      }

      id = R.id.l_home_nebu_tabs;
      HorizontalScrollView lHomeNebuTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeNebuTabs == null) {
        break missingId;
      }

      id = R.id.l_nebu_hum_container;
      LinearLayout lNebuHumContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuHumContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_manual_buttons_container;
      LinearLayout lNebuManualButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuManualButtonsContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_manual_current_container;
      LinearLayout lNebuManualCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuManualCurrentContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_name_container;
      LinearLayout lNebuNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuNameContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_state_container;
      LinearLayout lNebuStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuStateContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_temp_container;
      LinearLayout lNebuTempContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuTempContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_time_container;
      LinearLayout lNebuTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lNebuTimeContainer == null) {
        break missingId;
      }

      id = R.id.r_container_left;
      RelativeLayout rContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (rContainerLeft == null) {
        break missingId;
      }

      id = R.id.r_container_right;
      RelativeLayout rContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (rContainerRight == null) {
        break missingId;
      }

      id = R.id.t_hum_defalt_value;
      TextView tHumDefaltValue = ViewBindings.findChildViewById(rootView, id);
      if (tHumDefaltValue == null) {
        break missingId;
      }

      id = R.id.t_hum_default;
      TextView tHumDefault = ViewBindings.findChildViewById(rootView, id);
      if (tHumDefault == null) {
        break missingId;
      }

      id = R.id.t_hum_real;
      TextView tHumReal = ViewBindings.findChildViewById(rootView, id);
      if (tHumReal == null) {
        break missingId;
      }

      id = R.id.t_hum_real_value;
      TextView tHumRealValue = ViewBindings.findChildViewById(rootView, id);
      if (tHumRealValue == null) {
        break missingId;
      }

      id = R.id.t_manual_state;
      TextView tManualState = ViewBindings.findChildViewById(rootView, id);
      if (tManualState == null) {
        break missingId;
      }

      // These ids are written in camel case, while most others use underscores. The lookup uses
      // each id exactly as spelled, so renaming only one side breaks compilation.
      id = R.id.tNebu1;
      TextView tNebu1 = ViewBindings.findChildViewById(rootView, id);
      if (tNebu1 == null) {
        break missingId;
      }

      id = R.id.tNebu2;
      TextView tNebu2 = ViewBindings.findChildViewById(rootView, id);
      if (tNebu2 == null) {
        break missingId;
      }

      id = R.id.tNebu3;
      TextView tNebu3 = ViewBindings.findChildViewById(rootView, id);
      if (tNebu3 == null) {
        break missingId;
      }

      id = R.id.tNebu4;
      TextView tNebu4 = ViewBindings.findChildViewById(rootView, id);
      if (tNebu4 == null) {
        break missingId;
      }

      id = R.id.t_nebu_edit_hum;
      TextView tNebuEditHum = ViewBindings.findChildViewById(rootView, id);
      if (tNebuEditHum == null) {
        break missingId;
      }

      id = R.id.t_nebu_edit_name;
      TextView tNebuEditName = ViewBindings.findChildViewById(rootView, id);
      if (tNebuEditName == null) {
        break missingId;
      }

      id = R.id.t_nebu_edit_temp;
      TextView tNebuEditTemp = ViewBindings.findChildViewById(rootView, id);
      if (tNebuEditTemp == null) {
        break missingId;
      }

      id = R.id.t_nebu_name;
      TextView tNebuName = ViewBindings.findChildViewById(rootView, id);
      if (tNebuName == null) {
        break missingId;
      }

      id = R.id.t_nebu_name_value;
      TextView tNebuNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tNebuNameValue == null) {
        break missingId;
      }

      id = R.id.t_nebu_state;
      TextView tNebuState = ViewBindings.findChildViewById(rootView, id);
      if (tNebuState == null) {
        break missingId;
      }

      id = R.id.t_nebu_state_value;
      TextView tNebuStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tNebuStateValue == null) {
        break missingId;
      }

      id = R.id.t_nebu_time;
      TextView tNebuTime = ViewBindings.findChildViewById(rootView, id);
      if (tNebuTime == null) {
        break missingId;
      }

      id = R.id.t_nebu_time_value;
      TextView tNebuTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tNebuTimeValue == null) {
        break missingId;
      }

      id = R.id.tNumberNebu1;
      TextView tNumberNebu1 = ViewBindings.findChildViewById(rootView, id);
      if (tNumberNebu1 == null) {
        break missingId;
      }

      id = R.id.tNumberNebu2;
      TextView tNumberNebu2 = ViewBindings.findChildViewById(rootView, id);
      if (tNumberNebu2 == null) {
        break missingId;
      }

      id = R.id.tNumberNebu3;
      TextView tNumberNebu3 = ViewBindings.findChildViewById(rootView, id);
      if (tNumberNebu3 == null) {
        break missingId;
      }

      id = R.id.tNumberNebu4;
      TextView tNumberNebu4 = ViewBindings.findChildViewById(rootView, id);
      if (tNumberNebu4 == null) {
        break missingId;
      }

      id = R.id.t_state;
      TextView tState = ViewBindings.findChildViewById(rootView, id);
      if (tState == null) {
        break missingId;
      }

      id = R.id.t_temp_defalt_value;
      TextView tTempDefaltValue = ViewBindings.findChildViewById(rootView, id);
      if (tTempDefaltValue == null) {
        break missingId;
      }

      id = R.id.t_temp_default;
      TextView tTempDefault = ViewBindings.findChildViewById(rootView, id);
      if (tTempDefault == null) {
        break missingId;
      }

      id = R.id.t_temp_real;
      TextView tTempReal = ViewBindings.findChildViewById(rootView, id);
      if (tTempReal == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every required child has been found.
      id = R.id.t_temp_real_value;
      TextView tTempRealValue = ViewBindings.findChildViewById(rootView, id);
      if (tTempRealValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, after all child lookups have already passed.
      LinearLayout viewNebu = (LinearLayout) rootView;

      // Arguments follow the constructor's parameter order exactly. The root is passed twice: once
      // as rootView and once as viewNebu.
      return new ActivityNebuBinding((LinearLayout) rootView, bManualButton1, bManualButton2,
          bNebuHum, bNebuName, bNebuTemp, containerNebuEdit, containerNebuInfo, containerNebuManual,
          containerNoNebu, iNebuState, lColorNebu1, lColorNebu2, lColorNebu3, lColorNebu4,
          lContainerNebu, lContainerNebu1, lContainerNebu2, lContainerNebu3, lContainerNebu4,
          lHomeNebuTabs, lNebuHumContainer, lNebuManualButtonsContainer, lNebuManualCurrentContainer,
          lNebuNameContainer, lNebuStateContainer, lNebuTempContainer, lNebuTimeContainer,
          rContainerLeft, rContainerRight, tHumDefaltValue, tHumDefault, tHumReal, tHumRealValue,
          tManualState, tNebu1, tNebu2, tNebu3, tNebu4, tNebuEditHum, tNebuEditName, tNebuEditTemp,
          tNebuName, tNebuNameValue, tNebuState, tNebuStateValue, tNebuTime, tNebuTimeValue,
          tNumberNebu1, tNumberNebu2, tNumberNebu3, tNumberNebu4, tState, tTempDefaltValue,
          tTempDefault, tTempReal, tTempRealValue, viewNebu);
    }
    // Reached only through a break, with id still holding the check that failed. getResourceName
    // turns that id back into its full name. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resolved name, which getResourceName returns in
    // package:type/entry form. For the example above, the name would end in id/b_nebu_hum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
