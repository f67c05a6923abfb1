/*
 * Binds a row with a LinearLayout root and keeps references to an inner LinearLayout and two text
 * views. A caller either inflates the row layout, which then binds it, or binds an existing tree
 * directly. bind looks the three children up in order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class RowProblemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the passed root to this type, so the
   * row's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lRowProblems;

  @NonNull
  public final TextView tRowProblemDescription;

  @NonNull
  public final TextView tRowProblemTime;

  private RowProblemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lRowProblems,
      @NonNull TextView tRowProblemDescription, @NonNull TextView tRowProblemTime) {
    this.rootView = rootView;
    this.lRowProblems = lRowProblems;
    this.tRowProblemDescription = tRowProblemDescription;
    this.tRowProblemTime = tRowProblemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added through addView only on request. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProblemBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    // Each failed lookup breaks here with id set to the ID just tried. For example, a row with
    // l_row_problems but no t_row_problem_description ends with id equal to
    // R.id.t_row_problem_description.
    missingId: {
      id = R.id.l_row_problems;
      LinearLayout lRowProblems = ViewBindings.findChildViewById(rootView, id);
      if (lRowProblems == null) {
        break missingId;
      }

      id = R.id.t_row_problem_description;
      TextView tRowProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tRowProblemDescription == null) {
        break missingId;
      }

      id = R.id.t_row_problem_time;
      TextView tRowProblemTime = ViewBindings.findChildViewById(rootView, id);
      if (tRowProblemTime == null) {
        break missingId;
      }

      // All three children exist, so the constructor receives only non-null views; the root cast
      // throws ClassCastException for any other root class.
      return new RowProblemBinding((LinearLayout) rootView, lRowProblems, tRowProblemDescription,
          tRowProblemTime);
    }
    // Turns the integer ID into its resource name so the message identifies the view; later
    // missing children are not checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
