/*
 * Wraps fragment_appointment_form with typed fields, two of which are bindings in their own right:
 * FormAppointmentBinding and FormDateTimeBinding, each built by calling its bind on the included
 * root. Binding this form therefore also checks the date and time row's children. A missing child
 * there makes FormDateTimeBinding.bind throw its own exception, naming that child, before the
 * remaining lookups here run. The other three fields are plain views: the appointment type
 * TextInputLayout, its AutoCompleteTextView and the submit button.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_appointment_form under a ScrollView root. The provider inputs and the date
 * and time row are included layouts, so they are held as their own bindings.
 */
public final class FragmentAppointmentFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Built by FormAppointmentBinding.bind from the view found under appointment_form.
   */
  @NonNull
  public final FormAppointmentBinding appointmentForm;

  /**
   * The calendar, hour, minute and meridiem views are reached through this nested binding, for
   * example appointmentFormDateTime.formDateTimeHour.
   */
  @NonNull
  public final FormDateTimeBinding appointmentFormDateTime;

  @NonNull
  public final TextInputLayout appointmentFormInputAppointmentType;

  @NonNull
  public final Button appointmentFormSubmitButton;

  /**
   * Looked up from this form's root by its own id, not through
   * appointmentFormInputAppointmentType.
   */
  @NonNull
  public final AutoCompleteTextView appointmentFormTextAppointmentType;

  private FragmentAppointmentFormBinding(@NonNull ScrollView rootView,
      @NonNull FormAppointmentBinding appointmentForm,
      @NonNull FormDateTimeBinding appointmentFormDateTime,
      @NonNull TextInputLayout appointmentFormInputAppointmentType,
      @NonNull Button appointmentFormSubmitButton,
      @NonNull AutoCompleteTextView appointmentFormTextAppointmentType) {
    this.rootView = rootView;
    this.appointmentForm = appointmentForm;
    this.appointmentFormDateTime = appointmentFormDateTime;
    this.appointmentFormInputAppointmentType = appointmentFormInputAppointmentType;
    this.appointmentFormSubmitButton = appointmentFormSubmitButton;
    this.appointmentFormTextAppointmentType = appointmentFormTextAppointmentType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is this layout's ScrollView and the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_appointment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentFormBinding bind(@NonNull View rootView) {
    // Included layouts are looked up as plain Views by the id given on their include tag, then
    // bound.
    int id;
    missingId: {
      id = R.id.appointment_form;
      View appointmentForm = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForm == null) {
        break missingId;
      }
      // An exception from a nested bind is not a break, so it leaves this method directly instead
      // of reaching the throw below.
      FormAppointmentBinding binding_appointmentForm = FormAppointmentBinding.bind(appointmentForm);

      id = R.id.appointment_form_date_time;
      View appointmentFormDateTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentFormDateTime == null) {
        break missingId;
      }
      // FormDateTimeBinding.bind casts this view to LinearLayout, so the included layout's root
      // must be one.
      FormDateTimeBinding binding_appointmentFormDateTime = FormDateTimeBinding.bind(appointmentFormDateTime);

      id = R.id.appointment_form_input_appointment_type;
      TextInputLayout appointmentFormInputAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (appointmentFormInputAppointmentType == null) {
        break missingId;
      }

      id = R.id.appointment_form_submit_button;
      Button appointmentFormSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentFormSubmitButton == null) {
        break missingId;
      }

      id = R.id.appointment_form_text_appointment_type;
      AutoCompleteTextView appointmentFormTextAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (appointmentFormTextAppointmentType == null) {
        break missingId;
      }

      // Both nested bindings are passed before the three plain views, matching the constructor.
      return new FragmentAppointmentFormBinding((ScrollView) rootView, binding_appointmentForm,
          binding_appointmentFormDateTime, appointmentFormInputAppointmentType,
          appointmentFormSubmitButton, appointmentFormTextAppointmentType);
    }
    // Reached only through a break from the lookups above; a failure inside
    // FormDateTimeBinding.bind ends in that method's own throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
