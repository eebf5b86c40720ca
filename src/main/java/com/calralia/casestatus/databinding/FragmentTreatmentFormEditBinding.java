/*
 * Binds the fragment_treatment_form_edit layout: one Button plus three included layouts for the
 * date and time, the provider and the visit. Each include is exposed as its own binding object
 * rather than as a View. Every instance is built by bind, either directly from an inflated root or
 * through inflate. bind checks the button, then each include in turn, handing each found include
 * root to the matching binding's bind before moving on, and constructs the instance only once all
 * four are found.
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
 * Binding for fragment_treatment_form_edit under a ScrollView root. The date and time row, the
 * provider inputs and the visit inputs are included layouts held as their own bindings.
 */
public final class FragmentTreatmentFormEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button treatmentFormEditButton;

  @NonNull
  public final FormDateTimeBinding treatmentFormEditDateTime;

  @NonNull
  public final FormAppointmentBinding treatmentFormEditProvider;

  @NonNull
  public final FormTreatmentVisitBinding treatmentFormEditTreatmentVisit;

  private FragmentTreatmentFormEditBinding(@NonNull ScrollView rootView,
      @NonNull Button treatmentFormEditButton,
      @NonNull FormDateTimeBinding treatmentFormEditDateTime,
      @NonNull FormAppointmentBinding treatmentFormEditProvider,
      @NonNull FormTreatmentVisitBinding treatmentFormEditTreatmentVisit) {
    this.rootView = rootView;
    this.treatmentFormEditButton = treatmentFormEditButton;
    this.treatmentFormEditDateTime = treatmentFormEditDateTime;
    this.treatmentFormEditProvider = treatmentFormEditProvider;
    this.treatmentFormEditTreatmentVisit = treatmentFormEditTreatmentVisit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentFormEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentFormEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from the parent but is attached by hand, so the root itself
    // is what gets bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_treatment_form_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentFormEditBinding bind(@NonNull View rootView) {
    // Included layouts are looked up as plain Views by the id given on their include tag, then
    // bound.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. The include
    // ids must match the ids given on the include tags in the outer layout, not the root ids
    // inside the included files.
    missingId: {
      id = R.id.treatment_form_edit_button;
      Button treatmentFormEditButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormEditButton == null) {
        break missingId;
      }

      id = R.id.treatment_form_edit_date_time;
      View treatmentFormEditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormEditDateTime == null) {
        break missingId;
      }
      // This is delegated before the next lookup, so whatever FormDateTimeBinding.bind does with
      // the found view happens before the provider include is checked.
      FormDateTimeBinding binding_treatmentFormEditDateTime = FormDateTimeBinding.bind(treatmentFormEditDateTime);

      id = R.id.treatment_form_edit_provider;
      View treatmentFormEditProvider = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormEditProvider == null) {
        break missingId;
      }
      // The provider include is bound with FormAppointmentBinding, so this include must use the
      // layout that binding describes.
      FormAppointmentBinding binding_treatmentFormEditProvider = FormAppointmentBinding.bind(treatmentFormEditProvider);

      id = R.id.treatment_form_edit_treatment_visit;
      View treatmentFormEditTreatmentVisit = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormEditTreatmentVisit == null) {
        break missingId;
      }
      FormTreatmentVisitBinding binding_treatmentFormEditTreatmentVisit = FormTreatmentVisitBinding.bind(treatmentFormEditTreatmentVisit);

      // The cast throws ClassCastException when bind is given a root that is not a ScrollView.
      return new FragmentTreatmentFormEditBinding((ScrollView) rootView, treatmentFormEditButton,
          binding_treatmentFormEditDateTime, binding_treatmentFormEditProvider,
          binding_treatmentFormEditTreatmentVisit);
    }
    // This is reached only through a break, and the int id is turned into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
