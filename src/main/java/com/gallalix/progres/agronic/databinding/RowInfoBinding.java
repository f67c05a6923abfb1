/*
 * Binds a row whose outermost element is a RelativeLayout and keeps references to one LinearLayout
 * and two text views found inside it. inflate builds the tree and passes it to bind, and bind can
 * also be called directly on an existing tree. bind throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class RowInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so the layout's top element must have that type for
   * the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lRowInfo;

  @NonNull
  public final TextView tLeft;

  @NonNull
  public final TextView tRight;

  private RowInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lRowInfo,
      @NonNull TextView tLeft, @NonNull TextView tRight) {
    this.rootView = rootView;
    this.lRowInfo = lRowInfo;
    this.tLeft = tLeft;
    this.tRight = tRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true. In that
    // case parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the child that was
    // not found; when every child is present, the return inside the block skips the throw.
    missingId: {
      id = R.id.l_row_info;
      LinearLayout lRowInfo = ViewBindings.findChildViewById(rootView, id);
      if (lRowInfo == null) {
        break missingId;
      }

      id = R.id.t_left;
      TextView tLeft = ViewBindings.findChildViewById(rootView, id);
      if (tLeft == null) {
        break missingId;
      }

      id = R.id.t_right;
      TextView tRight = ViewBindings.findChildViewById(rootView, id);
      if (tRight == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new RowInfoBinding((RelativeLayout) rootView, lRowInfo, tLeft, tRight);
    }
    // The entry name makes the message point at the absent view, for example the t_left name when
    // l_row_info exists but t_left does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
