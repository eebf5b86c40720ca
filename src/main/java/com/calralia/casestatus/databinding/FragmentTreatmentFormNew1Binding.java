/*
 * Binds the fragment_treatment_form_new1 layout: one Button and two included layouts for the date
 * and time and for the provider, each exposed as its own binding object. Both inflate methods end
 * in bind, which can also be called with an already inflated root. bind finds the button, then
 * each include root in turn, delegating each to the matching binding's bind, and constructs the
 * instance only when all three are present.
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
 * Binding for fragment_treatment_form_new1, the first step of a new treatment, under a ScrollView
 * root. The date and time row and the provider inputs are included layouts held as their own
 * bindings.
 */
public final class FragmentTreatmentFormNew1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button treatmentFormNew1Button;

  @NonNull
  public final FormDateTimeBinding treatmentFormNew1DateTime;

  @NonNull
  public final FormAppointmentBinding treatmentFormNew1Provider;

  private FragmentTreatmentFormNew1Binding(@NonNull ScrollView rootView,
      @NonNull Button treatmentFormNew1Button,
      @NonNull FormDateTimeBinding treatmentFormNew1DateTime,
      @NonNull FormAppointmentBinding treatmentFormNew1Provider) {
    this.rootView = rootView;
    this.treatmentFormNew1Button = treatmentFormNew1Button;
    this.treatmentFormNew1DateTime = treatmentFormNew1DateTime;
    this.treatmentFormNew1Provider = treatmentFormNew1Provider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentFormNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentFormNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from the parent but is attached by hand, so the root itself
    // is bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_treatment_form_new1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentFormNew1Binding bind(@NonNull View rootView) {
    // Included layouts are looked up as plain Views by the id given on their include tag, then
    // bound.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id in this
    // order: button, date and time, provider.
    missingId: {
      id = R.id.treatment_form_new1_button;
      Button treatmentFormNew1Button = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormNew1Button == null) {
        break missingId;
      }

      id = R.id.treatment_form_new1_date_time;
      View treatmentFormNew1DateTime = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormNew1DateTime == null) {
        break missingId;
      }
      // This is delegated before the provider lookup, so any failure inside
      // FormDateTimeBinding.bind surfaces before a missing provider include would be reported.
      FormDateTimeBinding binding_treatmentFormNew1DateTime = FormDateTimeBinding.bind(treatmentFormNew1DateTime);

      id = R.id.treatment_form_new1_provider;
      View treatmentFormNew1Provider = ViewBindings.findChildViewById(rootView, id);
      if (treatmentFormNew1Provider == null) {
        break missingId;
      }
      FormAppointmentBinding binding_treatmentFormNew1Provider = FormAppointmentBinding.bind(treatmentFormNew1Provider);

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentTreatmentFormNew1Binding((ScrollView) rootView, treatmentFormNew1Button,
          binding_treatmentFormNew1DateTime, binding_treatmentFormNew1Provider);
    }
    // This is reached only through a break, and it reports the missing view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
