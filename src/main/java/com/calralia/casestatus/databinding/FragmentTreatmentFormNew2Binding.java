/*
 * Binds the fragment_treatment_form_new2 layout: one Button and an included layout exposed as a
 * FormTreatmentVisitBinding. Both inflate methods end in bind, which can also be given an inflated
 * root directly. bind finds the button, then the include root, which it hands to
 * FormTreatmentVisitBinding.bind, and it throws naming the first id it could not find.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Binding for fragment_treatment_form_new2, the second step of a new treatment, under a ScrollView
 * root. The feeling options and notes are an included layout held as its own binding.
 */
public final class FragmentTreatmentFormNew2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button treatmentFormNew2Button;

  @NonNull
  public final FormTreatmentVisitBinding treatmentFormNew2TreatmentVisit;

  private FragmentTreatmentFormNew2Binding(@NonNull ScrollView rootView,
      @NonNull Button treatmentFormNew2Button,
      @NonNull FormTreatmentVisitBinding treatmentFormNew2TreatmentVisit) {
    this.rootView = rootView;
    this.treatmentFormNew2Button = treatmentFormNew2Button;
    this.treatmentFormNew2TreatmentVisit = treatmentFormNew2TreatmentVisit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentFormNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentFormNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached, then is added by hand,
    // so the root itself is bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_treatment_form_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentFormNew2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view, with
    // the button checked first.
    missingId: {
      id = R.id.treatment_form_new2_button;
      Button treatmentFormNew2Button = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormNew2Button == null) {
        break missingId;
      }

      id = R.id.treatment_form_new2_treatment_visit;
      View treatmentFormNew2TreatmentVisit = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormNew2TreatmentVisit == null) {
        break missingId;
      }
      // The lookup uses the id on the include tag, and the found view is treated as the root of
      // the included layout.
      FormTreatmentVisitBinding binding_treatmentFormNew2TreatmentVisit = FormTreatmentVisitBinding.bind(treatmentFormNew2TreatmentVisit);

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentTreatmentFormNew2Binding((ScrollView) rootView, treatmentFormNew2Button,
          binding_treatmentFormNew2TreatmentVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
