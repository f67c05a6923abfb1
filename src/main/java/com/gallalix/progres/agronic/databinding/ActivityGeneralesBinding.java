/*
 * Connects the activity_generales layout to typed view references. inflate builds the view tree
 * from the layout resource, can add it to a parent, and hands it to bind. bind finds eight child
 * views by ID and stores them with the root in one immutable object. Callers read the public
 * fields to fill in the image and the name, serie and version text pairs, and show getRoot. Each
 * inflate or bind call makes a new object over the tree it was given, and instances share no
 * state.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityGeneralesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView generalImage;

  @NonNull
  public final TextView generalName;

  @NonNull
  public final TextView generalNameValue;

  @NonNull
  public final TextView generalSerie;

  @NonNull
  public final TextView generalSerieValue;

  @NonNull
  public final TextView generalVersion;

  @NonNull
  public final TextView generalVersionValue;

  @NonNull
  public final HorizontalScrollView lHomeGeneralesTabs;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup
   * found a view, which is what makes the NonNull marks hold.
   */
  private ActivityGeneralesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView generalImage, @NonNull TextView generalName,
      @NonNull TextView generalNameValue, @NonNull TextView generalSerie,
      @NonNull TextView generalSerieValue, @NonNull TextView generalVersion,
      @NonNull TextView generalVersionValue,
      @NonNull HorizontalScrollView lHomeGeneralesTabs) {
    this.rootView = rootView;
    this.generalImage = generalImage;
    this.generalName = generalName;
    this.generalNameValue = generalNameValue;
    this.generalSerie = generalSerie;
    this.generalSerieValue = generalSerieValue;
    this.generalVersion = generalVersion;
    this.generalVersionValue = generalVersionValue;
    this.lHomeGeneralesTabs = lHomeGeneralesTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built with no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, with attachment off, so the inflater can build the root's layout
    // parameters from the parent's type. Attaching is done by hand below, and with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_generales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. Lookups
    // run in a fixed order and stop at the first gap: if general_name and general_serie were both
    // absent, only general_name is reported.
    missingId: {
      id = R.id.general_image;
      ImageView generalImage = ViewBindings.findChildViewById(rootView, id);
      if (generalImage == null) {
        break missingId;
      }

      id = R.id.general_name;
      TextView generalName = ViewBindings.findChildViewById(rootView, id);
      if (generalName == null) {
        break missingId;
      }

      id = R.id.general_name_value;
      TextView generalNameValue = ViewBindings.findChildViewById(rootView, id);
      if (generalNameValue == null) {
        break missingId;
      }

      id = R.id.general_serie;
      TextView generalSerie = ViewBindings.findChildViewById(rootView, id);
      if (generalSerie == null) {
        break missingId;
      }

      id = R.id.general_serie_value;
      TextView generalSerieValue = ViewBindings.findChildViewById(rootView, id);
      if (generalSerieValue == null) {
        break missingId;
      }

      id = R.id.general_version;
      TextView generalVersion = ViewBindings.findChildViewById(rootView, id);
      if (generalVersion == null) {
        break missingId;
      }

      id = R.id.general_version_value;
      TextView generalVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (generalVersionValue == null) {
        break missingId;
      }

      id = R.id.l_home_generales_tabs;
      HorizontalScrollView lHomeGeneralesTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeGeneralesTabs == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ActivityGeneralesBinding((RelativeLayout) rootView, generalImage, generalName,
          generalNameValue, generalSerie, generalSerieValue, generalVersion, generalVersionValue,
          lHomeGeneralesTabs);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
