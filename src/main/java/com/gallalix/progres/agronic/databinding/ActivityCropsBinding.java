/*
 * Binds the activity_crops layout, whose root is itself the RecyclerView. No child lookup is
 * needed, because both fields refer to the one view passed to bind.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gallalix.progres.agronic.R;

// This class controls databinding of activity_crops.
public final class ActivityCropsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView myRecyclerView;

  /**
   * When built by bind, both arguments are the same object.
   */
  private ActivityCropsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, and a root of any other type fails here with
    // ClassCastException.
    RecyclerView myRecyclerView = (RecyclerView) rootView;

    return new ActivityCropsBinding((RecyclerView) rootView, myRecyclerView);
  }
}
