/*
 * Holds typed references to the views of the programs_program_element layout, a LinearLayout root
 * with one TextView child. Both inflate methods build the view tree and pass it to bind. bind
 * looks the text up by id, reuses the root as l1, and either returns a new binding or throws
 * naming the missing id.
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

public final class ProgramsProgramElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView tProgramElementNumber;

  private ProgramsProgramElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout l1, @NonNull TextView tProgramElementNumber) {
    this.rootView = rootView;
    this.l1 = l1;
    this.tProgramElementNumber = tProgramElementNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsProgramElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsProgramElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by the addView below, and
    // only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.programs_program_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsProgramElementBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as l1.
    LinearLayout l1 = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.t_program_element_number;
      TextView tProgramElementNumber = ViewBindings.findChildViewById(rootView, id);
      if (tProgramElementNumber == null) {
        break missingId;
      }

      return new ProgramsProgramElementBinding((LinearLayout) rootView, l1,
          tProgramElementNumber);
    }
    // id still holds the lookup that failed, because it is assigned before the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
