/*
 * Gives typed access to the six children of one fragment_appointment_item row: four TextViews for
 * date, time, office name and office address, and two Buttons, log and view. Here bind's
 * alphabetical lookup order matches the field and constructor order, so the final call passes the
 * locals straight through. The first missing id stops the lookups and is reported by resource
 * name, so a binding without one of its views is never returned.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Binding for fragment_appointment_item, one appointment row, under a ConstraintLayout root.
 */
public final class FragmentAppointmentItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it as such.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentItemDate;

  /**
   * A separate Button from appointmentItemViewButton, so each one takes its own click listener.
   */
  @NonNull
  public final Button appointmentItemLogButton;

  @NonNull
  public final TextView appointmentItemOfficeAddress;

  @NonNull
  public final TextView appointmentItemOfficeName;

  @NonNull
  public final TextView appointmentItemTime;

  @NonNull
  public final Button appointmentItemViewButton;

  /**
   * Parameters run date, log button, office address, office name, time, view button, which is the
   * same order bind looks them up in.
   */
  private FragmentAppointmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentItemDate, @NonNull Button appointmentItemLogButton,
      @NonNull TextView appointmentItemOfficeAddress, @NonNull TextView appointmentItemOfficeName,
      @NonNull TextView appointmentItemTime, @NonNull Button appointmentItemViewButton) {
    this.rootView = rootView;
    this.appointmentItemDate = appointmentItemDate;
    this.appointmentItemLogButton = appointmentItemLogButton;
    this.appointmentItemOfficeAddress = appointmentItemOfficeAddress;
    this.appointmentItemOfficeName = appointmentItemOfficeName;
    this.appointmentItemTime = appointmentItemTime;
    this.appointmentItemViewButton = appointmentItemViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the row's own root. When attaching is asked
    // for, it is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentItemBinding bind(@NonNull View rootView) {
    // After a break, this holds the id of the failed lookup.
    int id;
    missingId: {
      id = R.id.appointment_item_date;
      TextView appointmentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentItemDate == null) {
        break missingId;
      }

      id = R.id.appointment_item_log_button;
      Button appointmentItemLogButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentItemLogButton == null) {
        break missingId;
      }

      id = R.id.appointment_item_office_address;
      TextView appointmentItemOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (appointmentItemOfficeAddress == null) {
        break missingId;
      }

      id = R.id.appointment_item_office_name;
      TextView appointmentItemOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (appointmentItemOfficeName == null) {
        break missingId;
      }

      id = R.id.appointment_item_time;
      TextView appointmentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentItemTime == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all six views were found.
      id = R.id.appointment_item_view_button;
      Button appointmentItemViewButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentItemViewButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAppointmentItemBinding((ConstraintLayout) rootView, appointmentItemDate,
          appointmentItemLogButton, appointmentItemOfficeAddress, appointmentItemOfficeName,
          appointmentItemTime, appointmentItemViewButton);
    }
    // Turns the saved id into its resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
