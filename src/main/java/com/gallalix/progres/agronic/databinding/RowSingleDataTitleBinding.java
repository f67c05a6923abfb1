/*
 * Gives typed access to a title row whose LinearLayout root holds an ImageView, a nested
 * LinearLayout, two TextViews and a plain View. inflate creates the tree, then bind looks up these
 * five children in a fixed order and builds an instance only when all of them are present. A
 * missing child stops the lookup and raises an exception naming its resource, so children after it
 * are not checked.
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

public final class RowSingleDataTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout lyContainerDropdown;

  @NonNull
  public final TextView tTitleDesc;

  @NonNull
  public final TextView tTitleValue;

  @NonNull
  public final View vSeparator;

  private RowSingleDataTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDropdown,
      @NonNull LinearLayout lyContainerDropdown, @NonNull TextView tTitleDesc,
      @NonNull TextView tTitleValue, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.lyContainerDropdown = lyContainerDropdown;
    this.tTitleDesc = tTitleDesc;
    this.tTitleValue = tTitleValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSingleDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSingleDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added with addView only if asked, so the binding
    // stays rooted at the title row. With a null parent, the row gets no layout parameters from a
    // parent.
    View root = inflater.inflate(R.layout.row_single_data_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSingleDataTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path below, with id still holding the ID just
    // tried.
    missingId: {
      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ly_container_dropdown;
      LinearLayout lyContainerDropdown = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerDropdown == null) {
        break missingId;
      }

      id = R.id.t_title_desc;
      TextView tTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tTitleDesc == null) {
        break missingId;
      }

      id = R.id.t_title_value;
      TextView tTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tTitleValue == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any type other than LinearLayout fails
      // here with a ClassCastException, after all five children were found.
      return new RowSingleDataTitleBinding((LinearLayout) rootView, ivDropdown,
          lyContainerDropdown, tTitleDesc, tTitleValue, vSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
