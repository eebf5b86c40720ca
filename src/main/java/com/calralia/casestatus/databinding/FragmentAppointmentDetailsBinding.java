/*
 * Holds typed references to nine children of fragment_appointment_details: eight TextViews and the
 * edit Button. bind searches for them in alphabetical id order, from address to title, and that
 * order differs from the field and constructor order. As a result, the id named in a missing-view
 * error follows the search order. The final constructor call maps the locals back into constructor
 * order. Both inflate overloads finish by calling bind on the new root.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Binding for fragment_appointment_details, one appointment's details and its edit button, under a
 * ScrollView root.
 */
public final class FragmentAppointmentDetailsBinding implements ViewBinding {
  /**
   * The ScrollView root, which getRoot returns with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appointmentDetailsTitle;

  @NonNull
  public final TextView appointmentDetailsDate;

  @NonNull
  public final TextView appointmentDetailsTime;

  @NonNull
  public final TextView appointmentDetailsAddress;

  @NonNull
  public final TextView appointmentDetailsProviderName;

  @NonNull
  public final TextView appointmentDetailsProviderType;

  @NonNull
  public final TextView appointmentDetailsAttendees;

  @NonNull
  public final TextView appointmentDetailsDescription;

  /**
   * The only Button in this binding; the other eight fields are TextViews.
   */
  @NonNull
  public final Button appointmentDetailsEditButton;

  /**
   * Parameters come in the order title, date, time, address, provider name, provider type,
   * attendees, description, edit button, and every call must follow that order.
   */
  private FragmentAppointmentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView appointmentDetailsTitle,
      @NonNull TextView appointmentDetailsDate,
      @NonNull TextView appointmentDetailsTime,
      @NonNull TextView appointmentDetailsAddress,
      @NonNull TextView appointmentDetailsProviderName,
      @NonNull TextView appointmentDetailsProviderType,
      @NonNull TextView appointmentDetailsAttendees,
      @NonNull TextView appointmentDetailsDescription,
      @NonNull Button appointmentDetailsEditButton) {
    this.rootView = rootView;
    this.appointmentDetailsTitle = appointmentDetailsTitle;
    this.appointmentDetailsDate = appointmentDetailsDate;
    this.appointmentDetailsTime = appointmentDetailsTime;
    this.appointmentDetailsAddress = appointmentDetailsAddress;
    this.appointmentDetailsProviderName = appointmentDetailsProviderName;
    this.appointmentDetailsProviderType = appointmentDetailsProviderType;
    this.appointmentDetailsAttendees = appointmentDetailsAttendees;
    this.appointmentDetailsDescription = appointmentDetailsDescription;
    this.appointmentDetailsEditButton = appointmentDetailsEditButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned root is this layout's ScrollView; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.fragment_appointment_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, which the code after the block reads.
    int id;
    missingId: {
      // Address is looked up first, although it is the fourth field.
      id = R.id.appointment_details_address;
      TextView appointmentDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsAddress == null) {
        break missingId;
      }

      id = R.id.appointment_details_attendees;
      TextView appointmentDetailsAttendees = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsAttendees == null) {
        break missingId;
      }

      id = R.id.appointment_details_date;
      TextView appointmentDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsDate == null) {
        break missingId;
      }

      id = R.id.appointment_details_description;
      TextView appointmentDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsDescription == null) {
        break missingId;
      }

      // The local is typed as Button, so another view class under this id fails the assignment
      // with ClassCastException.
      id = R.id.appointment_details_edit_button;
      Button appointmentDetailsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsEditButton == null) {
        break missingId;
      }

      id = R.id.appointment_details_provider_name;
      TextView appointmentDetailsProviderName = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsProviderName == null) {
        break missingId;
      }

      id = R.id.appointment_details_provider_type;
      TextView appointmentDetailsProviderType = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsProviderType == null) {
        break missingId;
      }

      id = R.id.appointment_details_time;
      TextView appointmentDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsTime == null) {
        break missingId;
      }

      id = R.id.appointment_details_title;
      TextView appointmentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsTitle == null) {
        break missingId;
      }

      // Reorders the nine locals from lookup order into constructor order. Eight of them share the
      // TextView type, so passing two in swapped positions compiles and binds the wrong views.
      return new FragmentAppointmentDetailsBinding((ScrollView) rootView, appointmentDetailsTitle, appointmentDetailsDate, appointmentDetailsTime, appointmentDetailsAddress, appointmentDetailsProviderName, appointmentDetailsProviderType, appointmentDetailsAttendees, appointmentDetailsDescription, appointmentDetailsEditButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
