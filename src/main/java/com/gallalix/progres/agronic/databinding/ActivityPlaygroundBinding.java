/*
 * Binds the activity_playground layout: inflate loads it, and bind looks up six EditText children
 * by id in a fixed order. bind fails with a NullPointerException that names the first missing id.
 * The root must be a LinearLayout, and getRoot returns it.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityPlaygroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each EditText field is tied to one id in bind, for example R.id.format_00_coma_000 to
   * format00Coma000, so renaming an id in the layout means changing the matching lookup.
   */
  @NonNull
  public final EditText format00000;

  @NonNull
  public final EditText format00Coma00;

  @NonNull
  public final EditText format00Coma000;

  @NonNull
  public final EditText format0Coma0;

  @NonNull
  public final EditText format0Coma000;

  @NonNull
  public final EditText formatRoger;

  private ActivityPlaygroundBinding(@NonNull LinearLayout rootView, @NonNull EditText format00000,
      @NonNull EditText format00Coma00, @NonNull EditText format00Coma000,
      @NonNull EditText format0Coma0, @NonNull EditText format0Coma000,
      @NonNull EditText formatRoger) {
    this.rootView = rootView;
    this.format00000 = format00000;
    this.format00Coma00 = format00Coma00;
    this.format00Coma000 = format00Coma000;
    this.format0Coma0 = format0Coma0;
    this.format0Coma000 = format0Coma000;
    this.formatRoger = formatRoger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get layout params but is attached only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaygroundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so if format_0_coma_0 and format_roger
    // are both absent, the error names format_0_coma_0.
    missingId: {
      id = R.id.format_00000;
      EditText format00000 = ViewBindings.findChildViewById(rootView, id);
      if (format00000 == null) {
        break missingId;
      }

      id = R.id.format_00_coma_00;
      EditText format00Coma00 = ViewBindings.findChildViewById(rootView, id);
      if (format00Coma00 == null) {
        break missingId;
      }

      id = R.id.format_00_coma_000;
      EditText format00Coma000 = ViewBindings.findChildViewById(rootView, id);
      if (format00Coma000 == null) {
        break missingId;
      }

      id = R.id.format_0_coma_0;
      EditText format0Coma0 = ViewBindings.findChildViewById(rootView, id);
      if (format0Coma0 == null) {
        break missingId;
      }

      id = R.id.format_0_coma_000;
      EditText format0Coma000 = ViewBindings.findChildViewById(rootView, id);
      if (format0Coma000 == null) {
        break missingId;
      }

      id = R.id.format_roger;
      EditText formatRoger = ViewBindings.findChildViewById(rootView, id);
      if (formatRoger == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException, even after all six lookups have passed.
      return new ActivityPlaygroundBinding((LinearLayout) rootView, format00000, format00Coma00,
          format00Coma000, format0Coma0, format0Coma000, formatRoger);
    }
    // The id left over from the failed step is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
