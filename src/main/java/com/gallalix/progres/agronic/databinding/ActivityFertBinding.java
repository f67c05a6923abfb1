/*
 * Collects the activity_fert layout's LinearLayout root and twenty required views into one object.
 * The views are of mixed types: four LinearLayouts, a HorizontalScrollView, an ImageView and
 * fourteen TextViews. inflate builds the tree and optionally attaches it, then bind looks up each
 * view by ID in a fixed sequence. The first absent ID aborts binding with an exception naming it,
 * so a returned object always has every field set.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

// Controls databinding of activity_fert
public final class ActivityFertBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root. Like every public field here, it is final and set once in the
   * constructor, so it keeps referring to the same view object for the life of the binding.
   */
  @NonNull
  public final LinearLayout containerFertilizers;

  @NonNull
  public final LinearLayout containerUnits;

  @NonNull
  public final TextView entradaCE;

  @NonNull
  public final TextView entradaPH;

  @NonNull
  public final ImageView iState;

  @NonNull
  public final LinearLayout lDataFert;

  @NonNull
  public final HorizontalScrollView lHomeFertTabs;

  @NonNull
  public final LinearLayout lState;

  @NonNull
  public final TextView lectuLecturaRegulacionCE;

  @NonNull
  public final TextView lecturaRegulacionPH;

  @NonNull
  public final TextView referenciaCE;

  @NonNull
  public final TextView referenciaPH;

  @NonNull
  public final TextView regulacionCE;

  @NonNull
  public final TextView regulacionPH;

  @NonNull
  public final TextView seguiridadCE;

  @NonNull
  public final TextView seguridadPH;

  @NonNull
  public final TextView tFertStateValue;

  @NonNull
  public final TextView xInyeccionCE;

  @NonNull
  public final TextView xInyeccionPH;

  @NonNull
  public final TextView xNumProgramaCE;

  /**
   * Parameters follow the field order and the argument order in bind's return. With twenty views
   * of largely the same type, a swapped pair would still compile, so the three lists must stay
   * aligned when a view is added or removed.
   */
  private ActivityFertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFertilizers, @NonNull LinearLayout containerUnits,
      @NonNull TextView entradaCE, @NonNull TextView entradaPH, @NonNull ImageView iState,
      @NonNull LinearLayout lDataFert, @NonNull HorizontalScrollView lHomeFertTabs,
      @NonNull LinearLayout lState, @NonNull TextView lectuLecturaRegulacionCE,
      @NonNull TextView lecturaRegulacionPH, @NonNull TextView referenciaCE,
      @NonNull TextView referenciaPH, @NonNull TextView regulacionCE,
      @NonNull TextView regulacionPH, @NonNull TextView seguiridadCE, @NonNull TextView seguridadPH,
      @NonNull TextView tFertStateValue, @NonNull TextView xInyeccionCE,
      @NonNull TextView xInyeccionPH, @NonNull TextView xNumProgramaCE) {
    this.rootView = rootView;
    this.containerFertilizers = containerFertilizers;
    this.containerUnits = containerUnits;
    this.entradaCE = entradaCE;
    this.entradaPH = entradaPH;
    this.iState = iState;
    this.lDataFert = lDataFert;
    this.lHomeFertTabs = lHomeFertTabs;
    this.lState = lState;
    this.lectuLecturaRegulacionCE = lectuLecturaRegulacionCE;
    this.lecturaRegulacionPH = lecturaRegulacionPH;
    this.referenciaCE = referenciaCE;
    this.referenciaPH = referenciaPH;
    this.regulacionCE = regulacionCE;
    this.regulacionPH = regulacionPH;
    this.seguiridadCE = seguiridadCE;
    this.seguridadPH = seguridadPH;
    this.tFertStateValue = tFertStateValue;
    this.xInyeccionCE = xInyeccionCE;
    this.xInyeccionPH = xInyeccionPH;
    this.xNumProgramaCE = xNumProgramaCE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself, which bind casts. parent only
    // supplies layout parameters here, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_fert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFertBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order. Any null breaks out with id still set to the ID
    // just tried, skipping the return.
    missingId: {
      id = R.id.containerFertilizers;
      LinearLayout containerFertilizers = ViewBindings.findChildViewById(rootView, id);
      if (containerFertilizers == null) {
        break missingId;
      }

      id = R.id.containerUnits;
      LinearLayout containerUnits = ViewBindings.findChildViewById(rootView, id);
      if (containerUnits == null) {
        break missingId;
      }

      id = R.id.entradaCE;
      TextView entradaCE = ViewBindings.findChildViewById(rootView, id);
      if (entradaCE == null) {
        break missingId;
      }

      id = R.id.entradaPH;
      TextView entradaPH = ViewBindings.findChildViewById(rootView, id);
      if (entradaPH == null) {
        break missingId;
      }

      // The lookup's generic result type follows the variable. A view with this ID that is not an
      // ImageView fails with ClassCastException at the assignment rather than being treated as
      // missing.
      id = R.id.i_state;
      ImageView iState = ViewBindings.findChildViewById(rootView, id);
      if (iState == null) {
        break missingId;
      }

      id = R.id.l_data_fert;
      LinearLayout lDataFert = ViewBindings.findChildViewById(rootView, id);
      if (lDataFert == null) {
        break missingId;
      }

      // The same typed lookup applies here, so the view with this ID must be a
      // HorizontalScrollView.
      id = R.id.l_home_fert_tabs;
      HorizontalScrollView lHomeFertTabs = ViewBindings.findChildViewById(rootView, id);
      if (lHomeFertTabs == null) {
        break missingId;
      }

      id = R.id.lState;
      LinearLayout lState = ViewBindings.findChildViewById(rootView, id);
      if (lState == null) {
        break missingId;
      }

      id = R.id.lectuLecturaRegulacionCE;
      TextView lectuLecturaRegulacionCE = ViewBindings.findChildViewById(rootView, id);
      if (lectuLecturaRegulacionCE == null) {
        break missingId;
      }

      id = R.id.lecturaRegulacionPH;
      TextView lecturaRegulacionPH = ViewBindings.findChildViewById(rootView, id);
      if (lecturaRegulacionPH == null) {
        break missingId;
      }

      id = R.id.referenciaCE;
      TextView referenciaCE = ViewBindings.findChildViewById(rootView, id);
      if (referenciaCE == null) {
        break missingId;
      }

      id = R.id.referenciaPH;
      TextView referenciaPH = ViewBindings.findChildViewById(rootView, id);
      if (referenciaPH == null) {
        break missingId;
      }

      id = R.id.regulacionCE;
      TextView regulacionCE = ViewBindings.findChildViewById(rootView, id);
      if (regulacionCE == null) {
        break missingId;
      }

      id = R.id.regulacionPH;
      TextView regulacionPH = ViewBindings.findChildViewById(rootView, id);
      if (regulacionPH == null) {
        break missingId;
      }

      id = R.id.seguiridadCE;
      TextView seguiridadCE = ViewBindings.findChildViewById(rootView, id);
      if (seguiridadCE == null) {
        break missingId;
      }

      id = R.id.seguridadPH;
      TextView seguridadPH = ViewBindings.findChildViewById(rootView, id);
      if (seguridadPH == null) {
        break missingId;
      }

      // Example of the error path: if the layout lacked t_fert_state_value, the sixteen earlier
      // lookups succeed, id becomes R.id.t_fert_state_value, the null breaks out, and the message
      // names that ID.
      id = R.id.t_fert_state_value;
      TextView tFertStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tFertStateValue == null) {
        break missingId;
      }

      id = R.id.xInyeccionCE;
      TextView xInyeccionCE = ViewBindings.findChildViewById(rootView, id);
      if (xInyeccionCE == null) {
        break missingId;
      }

      id = R.id.xInyeccionPH;
      TextView xInyeccionPH = ViewBindings.findChildViewById(rootView, id);
      if (xInyeccionPH == null) {
        break missingId;
      }

      id = R.id.xNumProgramaCE;
      TextView xNumProgramaCE = ViewBindings.findChildViewById(rootView, id);
      if (xNumProgramaCE == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null, so every constructor argument is
      // set.
      return new ActivityFertBinding((LinearLayout) rootView, containerFertilizers, containerUnits,
          entradaCE, entradaPH, iState, lDataFert, lHomeFertTabs, lState, lectuLecturaRegulacionCE,
          lecturaRegulacionPH, referenciaCE, referenciaPH, regulacionCE, regulacionPH,
          seguiridadCE, seguridadPH, tFertStateValue, xInyeccionCE, xInyeccionPH, xNumProgramaCE);
    }
    // Converts id, the first ID not found, to its full resource name (package, type and entry) so
    // the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
