/*
 * Gives typed, non-null references to the views of the activity_sectors layout, so calling code
 * reaches each widget through a field instead of an id lookup. An instance is built only by bind,
 * either directly on an existing view or through the inflate overloads, which inflate the layout
 * and pass its root to bind. bind resolves every required id beneath the root in a fixed order and
 * throws on the first one it cannot find, so no object is ever created with a missing view. The
 * root view is reachable twice, through getRoot and through the viewSectors field.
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
 * Every field is final and set once by the private constructor, so a binding keeps the same view
 * objects for its whole life.
 */
public final class ActivitySectorsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to LinearLayout, so binding a tree with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is found by its own id in bind and is non-null once the
   * constructor runs, because bind throws instead of passing null; the field name is the id with
   * underscores removed and the next letter upper-cased, e.g. b_edit_sect_delete becomes
   * bEditSectDelete.
   */
  @NonNull
  public final Button bEditSectDelete;

  @NonNull
  public final Button bEditSectName;

  @NonNull
  public final Button bManualButton1;

  @NonNull
  public final Button bManualButton2;

  @NonNull
  public final LinearLayout containerSectorsEdit;

  @NonNull
  public final LinearLayout containerSectorsInfo;

  @NonNull
  public final LinearLayout containerSectorsManual;

  @NonNull
  public final ImageView iImageState;

  @NonNull
  public final LinearLayout lEditSectDelete;

  @NonNull
  public final LinearLayout lEditSectName;

  @NonNull
  public final HorizontalScrollView lHomeSectorsTabs;

  @NonNull
  public final LinearLayout lNebuManualButtonsContainer;

  @NonNull
  public final LinearLayout lNebuManualCurrentContainer;

  @NonNull
  public final LinearLayout lPlotNameContainer;

  @NonNull
  public final LinearLayout lSectorSizeContainer;

  @NonNull
  public final LinearLayout lSectors;

  @NonNull
  public final LinearLayout lSectorsElements;

  @NonNull
  public final LinearLayout lSectorsNameContainer;

  @NonNull
  public final LinearLayout lSectorsPrograms;

  @NonNull
  public final LinearLayout lSectorsStatusContainer;

  @NonNull
  public final LinearLayout lSectorsStatusUnitsContainer;

  @NonNull
  public final RelativeLayout rContainerLeft;

  @NonNull
  public final RelativeLayout rContainerRight;

  @NonNull
  public final HorizontalScrollView sSectorsHorizontalTop;

  @NonNull
  public final TextView tCropName;

  @NonNull
  public final TextView tCropNameValue;

  @NonNull
  public final TextView tEditSectDelete;

  @NonNull
  public final TextView tEditSectName;

  @NonNull
  public final TextView tManualState;

  @NonNull
  public final TextView tPrograms;

  @NonNull
  public final TextView tSectorSize;

  @NonNull
  public final TextView tSectorSizeValue;

  @NonNull
  public final TextView tSectorsName;

  @NonNull
  public final TextView tSectorsNameValue;

  @NonNull
  public final TextView tSectorsState;

  @NonNull
  public final TextView tSectorsStateUnit;

  @NonNull
  public final TextView tSectorsStateUnitValue;

  @NonNull
  public final TextView tSectorsStateValue;

  @NonNull
  public final TextView tState;

  /**
   * Not found by id: bind sets it to the same object as rootView, so viewSectors and getRoot()
   * always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout viewSectors;

  /**
   * Parameters are positional and many share a type, so swapping two LinearLayout or TextView
   * arguments would still compile but bind views to the wrong fields; the call in bind must keep
   * this order.
   */
  private ActivitySectorsBinding(@NonNull LinearLayout rootView, @NonNull Button bEditSectDelete,
      @NonNull Button bEditSectName, @NonNull Button bManualButton1, @NonNull Button bManualButton2,
      @NonNull LinearLayout containerSectorsEdit, @NonNull LinearLayout containerSectorsInfo,
      @NonNull LinearLayout containerSectorsManual, @NonNull ImageView iImageState,
      @NonNull LinearLayout lEditSectDelete, @NonNull LinearLayout lEditSectName,
      @NonNull HorizontalScrollView lHomeSectorsTabs,
      @NonNull LinearLayout lNebuManualButtonsContainer,
      @NonNull LinearLayout lNebuManualCurrentContainer, @NonNull LinearLayout lPlotNameContainer,
      @NonNull LinearLayout lSectorSizeContainer, @NonNull LinearLayout lSectors,
      @NonNull LinearLayout lSectorsElements, @NonNull LinearLayout lSectorsNameContainer,
      @NonNull LinearLayout lSectorsPrograms, @NonNull LinearLayout lSectorsStatusContainer,
      @NonNull LinearLayout lSectorsStatusUnitsContainer, @NonNull RelativeLayout rContainerLeft,
      @NonNull RelativeLayout rContainerRight,
      @NonNull HorizontalScrollView sSectorsHorizontalTop, @NonNull TextView tCropName,
      @NonNull TextView tCropNameValue, @NonNull TextView tEditSectDelete,
      @NonNull TextView tEditSectName, @NonNull TextView tManualState, @NonNull TextView tPrograms,
      @NonNull TextView tSectorSize, @NonNull TextView tSectorSizeValue,
      @NonNull TextView tSectorsName, @NonNull TextView tSectorsNameValue,
      @NonNull TextView tSectorsState, @NonNull TextView tSectorsStateUnit,
      @NonNull TextView tSectorsStateUnitValue, @NonNull TextView tSectorsStateValue,
      @NonNull TextView tState, @NonNull LinearLayout viewSectors) {
    this.rootView = rootView;
    this.bEditSectDelete = bEditSectDelete;
    this.bEditSectName = bEditSectName;
    this.bManualButton1 = bManualButton1;
    this.bManualButton2 = bManualButton2;
    this.containerSectorsEdit = containerSectorsEdit;
    this.containerSectorsInfo = containerSectorsInfo;
    this.containerSectorsManual = containerSectorsManual;
    this.iImageState = iImageState;
    this.lEditSectDelete = lEditSectDelete;
    this.lEditSectName = lEditSectName;
    this.lHomeSectorsTabs = lHomeSectorsTabs;
    this.lNebuManualButtonsContainer = lNebuManualButtonsContainer;
    this.lNebuManualCurrentContainer = lNebuManualCurrentContainer;
    this.lPlotNameContainer = lPlotNameContainer;
    this.lSectorSizeContainer = lSectorSizeContainer;
    this.lSectors = lSectors;
    this.lSectorsElements = lSectorsElements;
    this.lSectorsNameContainer = lSectorsNameContainer;
    this.lSectorsPrograms = lSectorsPrograms;
    this.lSectorsStatusContainer = lSectorsStatusContainer;
    this.lSectorsStatusUnitsContainer = lSectorsStatusUnitsContainer;
    this.rContainerLeft = rContainerLeft;
    this.rContainerRight = rContainerRight;
    this.sSectorsHorizontalTop = sSectorsHorizontalTop;
    this.tCropName = tCropName;
    this.tCropNameValue = tCropNameValue;
    this.tEditSectDelete = tEditSectDelete;
    this.tEditSectName = tEditSectName;
    this.tManualState = tManualState;
    this.tPrograms = tPrograms;
    this.tSectorSize = tSectorSize;
    this.tSectorSizeValue = tSectorSizeValue;
    this.tSectorsName = tSectorsName;
    this.tSectorsNameValue = tSectorsNameValue;
    this.tSectorsState = tSectorsState;
    this.tSectorsStateUnit = tSectorsStateUnit;
    this.tSectorsStateUnitValue = tSectorsStateUnitValue;
    this.tSectorsStateValue = tSectorsStateValue;
    this.tState = tState;
    this.viewSectors = viewSectors;
  }

  /**
   * Narrows the ViewBinding return type so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes of the root element that need a parent are not
   * resolved and the returned root is not attached; the caller must place it in a hierarchy or use
   * it as content.
   */
  @NonNull
  public static ActivitySectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for layout parameters and, optionally, attachment; it may be null only when
   * attachToParent is false, otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sectors, parent, false);
    // Attaching after inflation gives the view parent-derived layout params while bind still
    // receives the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds all required ids; each call does one
   * lookup per required view and returns a new binding, so two calls on the same root give two
   * objects referring to the same views.
   */
  @NonNull
  public static ActivitySectorsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read which
    // id was being looked up.
    int id;
    // Labeled block used as a single failure exit: a null lookup breaks out, skipping the return,
    // and control falls to the exception below; the block never completes normally because it ends
    // in return.
    missingId: {
      // id is updated before each lookup, so on a break it names exactly the view not found; e.g.
      // if b_edit_sect_delete exists but b_edit_sect_name does not, id equals
      // R.id.b_edit_sect_name at the throw.
      id = R.id.b_edit_sect_delete;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; its generic result is cast to Button on assignment, so a view
      // with this id of an unrelated class throws ClassCastException here rather than being
      // reported missing.
      Button bEditSectDelete = ViewBindings.findChildViewById(rootView, id)
              ;
      if (bEditSectDelete == null) {
        // Checks stop at the first absent view and later ids are not searched, so only one missing
        // id is reported even if several are absent.
        break missingId;
      }

      id = R.id.b_edit_sect_name;
      Button bEditSectName = ViewBindings.findChildViewById(rootView, id)
              ;
      if (bEditSectName == null) {
        break missingId;
      }

      id = R.id.b_manual_button1;
      Button bManualButton1 = ViewBindings.findChildViewById(rootView, id)
              ;
      if (bManualButton1 == null) {
        break missingId;
      }

      id = R.id.b_manual_button2;
      Button bManualButton2 = ViewBindings.findChildViewById(rootView, id)
              ;
      if (bManualButton2 == null) {
        break missingId;
      }

      id = R.id.container_sectors_edit;
      LinearLayout containerSectorsEdit = ViewBindings.findChildViewById(rootView, id)
              ;
      if (containerSectorsEdit == null) {
        break missingId;
      }

      id = R.id.container_sectors_info;
      LinearLayout containerSectorsInfo = ViewBindings.findChildViewById(rootView, id)
              ;
      if (containerSectorsInfo == null) {
        break missingId;
      }

      id = R.id.container_sectors_manual;
      LinearLayout containerSectorsManual = ViewBindings.findChildViewById(rootView, id)
              ;
      if (containerSectorsManual == null) {
        break missingId;
      }

      id = R.id.i_image_state;
      ImageView iImageState = ViewBindings.findChildViewById(rootView, id)
              ;
      if (iImageState == null) {
        break missingId;
      }

      id = R.id.l_edit_sect_delete;
      LinearLayout lEditSectDelete = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lEditSectDelete == null) {
        break missingId;
      }

      id = R.id.l_edit_sect_name;
      LinearLayout lEditSectName = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lEditSectName == null) {
        break missingId;
      }

      // The variable's declared type, not the id's prefix, decides the expected class: the view
      // with id l_home_sectors_tabs must be a HorizontalScrollView.
      id = R.id.l_home_sectors_tabs;
      HorizontalScrollView lHomeSectorsTabs = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lHomeSectorsTabs == null) {
        break missingId;
      }

      id = R.id.l_nebu_manual_buttons_container;
      LinearLayout lNebuManualButtonsContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lNebuManualButtonsContainer == null) {
        break missingId;
      }

      id = R.id.l_nebu_manual_current_container;
      LinearLayout lNebuManualCurrentContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lNebuManualCurrentContainer == null) {
        break missingId;
      }

      id = R.id.l_plot_name_container;
      LinearLayout lPlotNameContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lPlotNameContainer == null) {
        break missingId;
      }

      id = R.id.l_sector_size_container;
      LinearLayout lSectorSizeContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectorSizeContainer == null) {
        break missingId;
      }

      id = R.id.l_sectors;
      LinearLayout lSectors = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectors == null) {
        break missingId;
      }

      id = R.id.l_sectors_elements;
      LinearLayout lSectorsElements = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectorsElements == null) {
        break missingId;
      }

      id = R.id.l_sectors_name_container;
      LinearLayout lSectorsNameContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectorsNameContainer == null) {
        break missingId;
      }

      id = R.id.l_sectors_programs;
      LinearLayout lSectorsPrograms = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectorsPrograms == null) {
        break missingId;
      }

      id = R.id.l_sectors_status_container;
      LinearLayout lSectorsStatusContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectorsStatusContainer == null) {
        break missingId;
      }

      id = R.id.l_sectors_status_units_container;
      LinearLayout lSectorsStatusUnitsContainer = ViewBindings.findChildViewById(rootView, id)
              ;
      if (lSectorsStatusUnitsContainer == null) {
        break missingId;
      }

      id = R.id.r_container_left;
      RelativeLayout rContainerLeft = ViewBindings.findChildViewById(rootView, id)
              ;
      if (rContainerLeft == null) {
        break missingId;
      }

      id = R.id.r_container_right;
      RelativeLayout rContainerRight = ViewBindings.findChildViewById(rootView, id)
              ;
      if (rContainerRight == null) {
        break missingId;
      }

      id = R.id.s_sectors_horizontal_top;
      HorizontalScrollView sSectorsHorizontalTop = ViewBindings.findChildViewById(rootView, id)
              ;
      if (sSectorsHorizontalTop == null) {
        break missingId;
      }

      id = R.id.t_crop_name;
      TextView tCropName = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tCropName == null) {
        break missingId;
      }

      id = R.id.t_crop_name_value;
      TextView tCropNameValue = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tCropNameValue == null) {
        break missingId;
      }

      id = R.id.t_edit_sect_delete;
      TextView tEditSectDelete = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tEditSectDelete == null) {
        break missingId;
      }

      id = R.id.t_edit_sect_name;
      TextView tEditSectName = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tEditSectName == null) {
        break missingId;
      }

      id = R.id.t_manual_state;
      TextView tManualState = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tManualState == null) {
        break missingId;
      }

      id = R.id.t_programs;
      TextView tPrograms = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tPrograms == null) {
        break missingId;
      }

      id = R.id.t_sector_size;
      TextView tSectorSize = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorSize == null) {
        break missingId;
      }

      id = R.id.t_sector_size_value;
      TextView tSectorSizeValue = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorSizeValue == null) {
        break missingId;
      }

      id = R.id.t_sectors_name;
      TextView tSectorsName = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorsName == null) {
        break missingId;
      }

      id = R.id.t_sectors_name_value;
      TextView tSectorsNameValue = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorsNameValue == null) {
        break missingId;
      }

      id = R.id.t_sectors_state;
      TextView tSectorsState = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorsState == null) {
        break missingId;
      }

      id = R.id.t_sectors_state_unit;
      TextView tSectorsStateUnit = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorsStateUnit == null) {
        break missingId;
      }

      id = R.id.t_sectors_state_unit_value;
      TextView tSectorsStateUnitValue = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorsStateUnitValue == null) {
        break missingId;
      }

      id = R.id.t_sectors_state_value;
      TextView tSectorsStateValue = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tSectorsStateValue == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required descendant has been found.
      id = R.id.t_state;
      TextView tState = ViewBindings.findChildViewById(rootView, id)
              ;
      if (tState == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the lookups only search below the root;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout viewSectors = (LinearLayout) rootView;

      // rootView is cast again for the root argument, so the root field and viewSectors refer to
      // the same object.
      return new ActivitySectorsBinding((LinearLayout) rootView, bEditSectDelete, bEditSectName,
          bManualButton1, bManualButton2, containerSectorsEdit, containerSectorsInfo,
          containerSectorsManual, iImageState, lEditSectDelete, lEditSectName, lHomeSectorsTabs,
          lNebuManualButtonsContainer, lNebuManualCurrentContainer, lPlotNameContainer,
          lSectorSizeContainer, lSectors, lSectorsElements, lSectorsNameContainer, lSectorsPrograms,
          lSectorsStatusContainer, lSectorsStatusUnitsContainer, rContainerLeft, rContainerRight,
          sSectorsHorizontalTop, tCropName, tCropNameValue, tEditSectDelete, tEditSectName,
          tManualState, tPrograms, tSectorSize, tSectorSizeValue, tSectorsName, tSectorsNameValue,
          tSectorsState, tSectorsStateUnit, tSectorsStateUnitValue, tSectorsStateValue, tState,
          viewSectors);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers that do not catch it fail at bind time rather than later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
