/*
 * Gives typed access to the views of the treatment home layout, so callers don't repeat ID
 * lookups. A caller gets an instance in one of two ways: inflate the layout through either inflate
 * method, both of which end in bind, or pass an already inflated root straight to bind. bind finds
 * thirty-one required child views by ID and throws at the first one that is absent. Otherwise it
 * hands them all, with the root, to the private constructor. The result exposes each view as a
 * public final field and the root as a ScrollView through getRoot.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Instances cannot change after construction, because every reference is final and set once. The
 * constructor is private and only bind calls it, and bind calls it only after every lookup
 * succeeds. So any instance a caller holds has all thirty-one views present.
 */
public final class FragmentTreatmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is declared as ScrollView because bind casts the
   * root to that type before constructing the binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button treatmentHomeAppointmentButton;

  @NonNull
  public final TextView treatmentHomeAppointmentDate;

  @NonNull
  public final LinearLayout treatmentHomeAppointmentDateTimeLayout;

  @NonNull
  public final Button treatmentHomeAppointmentEmptyButton;

  @NonNull
  public final TextView treatmentHomeAppointmentEmptyDescription;

  @NonNull
  public final LinearLayout treatmentHomeAppointmentEmptyLayout;

  @NonNull
  public final TextView treatmentHomeAppointmentLabel;

  @NonNull
  public final TextView treatmentHomeAppointmentOfficeAddress;

  @NonNull
  public final TextView treatmentHomeAppointmentOfficeName;

  @NonNull
  public final TextView treatmentHomeAppointmentTime;

  /**
   * Each ViewFlipper field and its Empty and Nonempty ConstraintLayout fields are bound
   * separately. bind checks each ID on its own and never checks that one of these views lies
   * inside another.
   */
  @NonNull
  public final ViewFlipper treatmentHomeAppointmentViewFlipper;

  @NonNull
  public final ConstraintLayout treatmentHomeAppointmentViewFlipperEmpty;

  @NonNull
  public final ConstraintLayout treatmentHomeAppointmentViewFlipperNonempty;

  @NonNull
  public final CardView treatmentHomeCardAppointments;

  @NonNull
  public final CardView treatmentHomeCardMedicalProviders;

  @NonNull
  public final CardView treatmentHomeCardTreatments;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup. Every other field
   * needs the found view to be of its declared class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View treatmentHomeHeaderBackground;

  @NonNull
  public final TextView treatmentHomeMedicalProviderLabel;

  @NonNull
  public final ViewFlipper treatmentHomeProivderViewFlipper;

  @NonNull
  public final Button treatmentHomeProviderListButton;

  @NonNull
  public final TextView treatmentHomeTreatmentDate;

  @NonNull
  public final LinearLayout treatmentHomeTreatmentEmptyLayout;

  @NonNull
  public final TextView treatmentHomeTreatmentFeeling;

  @NonNull
  public final TextView treatmentHomeTreatmentLabel;

  @NonNull
  public final Button treatmentHomeTreatmentLogButton;

  @NonNull
  public final TextView treatmentHomeTreatmentOfficeName;

  @NonNull
  public final Button treatmentHomeTreatmentViewButton;

  @NonNull
  public final ViewFlipper treatmentHomeTreatmentViewFlipper;

  @NonNull
  public final ConstraintLayout treatmentHomeTreatmentViewFlipperEmpty;

  @NonNull
  public final ConstraintLayout treatmentHomeTreatmentViewFlipperNonempty;

  @NonNull
  public final TextView treatmentHomeUpcomingAppointmentLabel;

  /**
   * The arguments are positional and many share a type, such as the TextView ones. Swapping two of
   * them in the call in bind would still compile but would wire fields to the wrong views. The
   * parameter order here must stay in step with that call.
   */
  private FragmentTreatmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull Button treatmentHomeAppointmentButton, @NonNull TextView treatmentHomeAppointmentDate,
      @NonNull LinearLayout treatmentHomeAppointmentDateTimeLayout,
      @NonNull Button treatmentHomeAppointmentEmptyButton,
      @NonNull TextView treatmentHomeAppointmentEmptyDescription,
      @NonNull LinearLayout treatmentHomeAppointmentEmptyLayout,
      @NonNull TextView treatmentHomeAppointmentLabel,
      @NonNull TextView treatmentHomeAppointmentOfficeAddress,
      @NonNull TextView treatmentHomeAppointmentOfficeName,
      @NonNull TextView treatmentHomeAppointmentTime,
      @NonNull ViewFlipper treatmentHomeAppointmentViewFlipper,
      @NonNull ConstraintLayout treatmentHomeAppointmentViewFlipperEmpty,
      @NonNull ConstraintLayout treatmentHomeAppointmentViewFlipperNonempty,
      @NonNull CardView treatmentHomeCardAppointments,
      @NonNull CardView treatmentHomeCardMedicalProviders,
      @NonNull CardView treatmentHomeCardTreatments, @NonNull View treatmentHomeHeaderBackground,
      @NonNull TextView treatmentHomeMedicalProviderLabel,
      @NonNull ViewFlipper treatmentHomeProivderViewFlipper,
      @NonNull Button treatmentHomeProviderListButton,
      @NonNull TextView treatmentHomeTreatmentDate,
      @NonNull LinearLayout treatmentHomeTreatmentEmptyLayout,
      @NonNull TextView treatmentHomeTreatmentFeeling,
      @NonNull TextView treatmentHomeTreatmentLabel,
      @NonNull Button treatmentHomeTreatmentLogButton,
      @NonNull TextView treatmentHomeTreatmentOfficeName,
      @NonNull Button treatmentHomeTreatmentViewButton,
      @NonNull ViewFlipper treatmentHomeTreatmentViewFlipper,
      @NonNull ConstraintLayout treatmentHomeTreatmentViewFlipperEmpty,
      @NonNull ConstraintLayout treatmentHomeTreatmentViewFlipperNonempty,
      @NonNull TextView treatmentHomeUpcomingAppointmentLabel) {
    // This is plain assignment with no checks, because bind has already rejected null for every
    // argument before calling.
    this.rootView = rootView;
    this.treatmentHomeAppointmentButton = treatmentHomeAppointmentButton;
    this.treatmentHomeAppointmentDate = treatmentHomeAppointmentDate;
    this.treatmentHomeAppointmentDateTimeLayout = treatmentHomeAppointmentDateTimeLayout;
    this.treatmentHomeAppointmentEmptyButton = treatmentHomeAppointmentEmptyButton;
    this.treatmentHomeAppointmentEmptyDescription = treatmentHomeAppointmentEmptyDescription;
    this.treatmentHomeAppointmentEmptyLayout = treatmentHomeAppointmentEmptyLayout;
    this.treatmentHomeAppointmentLabel = treatmentHomeAppointmentLabel;
    this.treatmentHomeAppointmentOfficeAddress = treatmentHomeAppointmentOfficeAddress;
    this.treatmentHomeAppointmentOfficeName = treatmentHomeAppointmentOfficeName;
    this.treatmentHomeAppointmentTime = treatmentHomeAppointmentTime;
    this.treatmentHomeAppointmentViewFlipper = treatmentHomeAppointmentViewFlipper;
    this.treatmentHomeAppointmentViewFlipperEmpty = treatmentHomeAppointmentViewFlipperEmpty;
    this.treatmentHomeAppointmentViewFlipperNonempty = treatmentHomeAppointmentViewFlipperNonempty;
    this.treatmentHomeCardAppointments = treatmentHomeCardAppointments;
    this.treatmentHomeCardMedicalProviders = treatmentHomeCardMedicalProviders;
    this.treatmentHomeCardTreatments = treatmentHomeCardTreatments;
    this.treatmentHomeHeaderBackground = treatmentHomeHeaderBackground;
    this.treatmentHomeMedicalProviderLabel = treatmentHomeMedicalProviderLabel;
    this.treatmentHomeProivderViewFlipper = treatmentHomeProivderViewFlipper;
    this.treatmentHomeProviderListButton = treatmentHomeProviderListButton;
    this.treatmentHomeTreatmentDate = treatmentHomeTreatmentDate;
    this.treatmentHomeTreatmentEmptyLayout = treatmentHomeTreatmentEmptyLayout;
    this.treatmentHomeTreatmentFeeling = treatmentHomeTreatmentFeeling;
    this.treatmentHomeTreatmentLabel = treatmentHomeTreatmentLabel;
    this.treatmentHomeTreatmentLogButton = treatmentHomeTreatmentLogButton;
    this.treatmentHomeTreatmentOfficeName = treatmentHomeTreatmentOfficeName;
    this.treatmentHomeTreatmentViewButton = treatmentHomeTreatmentViewButton;
    this.treatmentHomeTreatmentViewFlipper = treatmentHomeTreatmentViewFlipper;
    this.treatmentHomeTreatmentViewFlipperEmpty = treatmentHomeTreatmentViewFlipperEmpty;
    this.treatmentHomeTreatmentViewFlipperNonempty = treatmentHomeTreatmentViewFlipperNonempty;
    this.treatmentHomeUpcomingAppointmentLabel = treatmentHomeUpcomingAppointmentLabel;
  }

  /**
   * Returns the same root that was passed to bind. On the inflate paths that is the newly inflated
   * layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so there is no parent from which to build layout parameters for
   * the root. Adding getRoot() to a view tree is left to the caller.
   */
  @NonNull
  public static FragmentTreatmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent must stay false here, because true would make the three-argument overload
    // call addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the layout root, and bind needs the layout root. When a parent
    // is given, the inflater still uses it to build layout parameters that fit that parent.
    View root = inflater.inflate(R.layout.fragment_treatment_home, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout missing any required ID fails with bind's
    // NullPointerException. Binding runs after the addView above, so if bind throws, the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, not only by the inflate methods. It creates no views and
   * only gathers references to views already in the tree under rootView.
   */
  @NonNull
  public static FragmentTreatmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block replaces early returns: each break jumps past the constructor call to the
    // exception code below. The label can share the name missingId with the String declared there
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup, never after, so at a break it still holds the ID that
      // failed. The lookups run in this fixed order, so when several views are absent, only the
      // first one in this order is named.
      id = R.id.treatment_home_appointment_button;
      // findChildViewById returns null when no view under rootView has this ID, and the null check
      // turns that into a break. A view that exists but has a different class throws
      // ClassCastException on this assignment instead.
      Button treatmentHomeAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentButton == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_date;
      TextView treatmentHomeAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentDate == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_date_time_layout;
      LinearLayout treatmentHomeAppointmentDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_empty_button;
      Button treatmentHomeAppointmentEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentEmptyButton == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_empty_description;
      TextView treatmentHomeAppointmentEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentEmptyDescription == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_empty_layout;
      LinearLayout treatmentHomeAppointmentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_label;
      TextView treatmentHomeAppointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentLabel == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_office_address;
      TextView treatmentHomeAppointmentOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentOfficeAddress == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_office_name;
      TextView treatmentHomeAppointmentOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentOfficeName == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_time;
      TextView treatmentHomeAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentTime == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_view_flipper;
      ViewFlipper treatmentHomeAppointmentViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentViewFlipper == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_view_flipper_empty;
      ConstraintLayout treatmentHomeAppointmentViewFlipperEmpty = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentViewFlipperEmpty == null) {
        break missingId;
      }

      id = R.id.treatment_home_appointment_view_flipper_nonempty;
      ConstraintLayout treatmentHomeAppointmentViewFlipperNonempty = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeAppointmentViewFlipperNonempty == null) {
        break missingId;
      }

      id = R.id.treatment_home_card_appointments;
      CardView treatmentHomeCardAppointments = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeCardAppointments == null) {
        break missingId;
      }

      id = R.id.treatment_home_card_medical_providers;
      CardView treatmentHomeCardMedicalProviders = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeCardMedicalProviders == null) {
        break missingId;
      }

      id = R.id.treatment_home_card_treatments;
      CardView treatmentHomeCardTreatments = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeCardTreatments == null) {
        break missingId;
      }

      id = R.id.treatment_home_header_background;
      View treatmentHomeHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeHeaderBackground == null) {
        break missingId;
      }

      id = R.id.treatment_home_medical_provider_label;
      TextView treatmentHomeMedicalProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeMedicalProviderLabel == null) {
        break missingId;
      }

      id = R.id.treatment_home_proivder_view_flipper;
      ViewFlipper treatmentHomeProivderViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeProivderViewFlipper == null) {
        break missingId;
      }

      id = R.id.treatment_home_provider_list_button;
      Button treatmentHomeProviderListButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeProviderListButton == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_date;
      TextView treatmentHomeTreatmentDate = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentDate == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_empty_layout;
      LinearLayout treatmentHomeTreatmentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_feeling;
      TextView treatmentHomeTreatmentFeeling = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentFeeling == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_label;
      TextView treatmentHomeTreatmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentLabel == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_log_button;
      Button treatmentHomeTreatmentLogButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentLogButton == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_office_name;
      TextView treatmentHomeTreatmentOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentOfficeName == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_view_button;
      Button treatmentHomeTreatmentViewButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentViewButton == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_view_flipper;
      ViewFlipper treatmentHomeTreatmentViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentViewFlipper == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_view_flipper_empty;
      ConstraintLayout treatmentHomeTreatmentViewFlipperEmpty = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentViewFlipperEmpty == null) {
        break missingId;
      }

      id = R.id.treatment_home_treatment_view_flipper_nonempty;
      ConstraintLayout treatmentHomeTreatmentViewFlipperNonempty = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeTreatmentViewFlipperNonempty == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all thirty-one views were found,
      // so no constructor argument is null.
      id = R.id.treatment_home_upcoming_appointment_label;
      TextView treatmentHomeUpcomingAppointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeUpcomingAppointmentLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView. Any other root class throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentTreatmentHomeBinding((ScrollView) rootView, treatmentHomeAppointmentButton,
          treatmentHomeAppointmentDate, treatmentHomeAppointmentDateTimeLayout,
          treatmentHomeAppointmentEmptyButton, treatmentHomeAppointmentEmptyDescription,
          treatmentHomeAppointmentEmptyLayout, treatmentHomeAppointmentLabel,
          treatmentHomeAppointmentOfficeAddress, treatmentHomeAppointmentOfficeName,
          treatmentHomeAppointmentTime, treatmentHomeAppointmentViewFlipper,
          treatmentHomeAppointmentViewFlipperEmpty, treatmentHomeAppointmentViewFlipperNonempty,
          treatmentHomeCardAppointments, treatmentHomeCardMedicalProviders,
          treatmentHomeCardTreatments, treatmentHomeHeaderBackground,
          treatmentHomeMedicalProviderLabel, treatmentHomeProivderViewFlipper,
          treatmentHomeProviderListButton, treatmentHomeTreatmentDate,
          treatmentHomeTreatmentEmptyLayout, treatmentHomeTreatmentFeeling,
          treatmentHomeTreatmentLabel, treatmentHomeTreatmentLogButton,
          treatmentHomeTreatmentOfficeName, treatmentHomeTreatmentViewButton,
          treatmentHomeTreatmentViewFlipper, treatmentHomeTreatmentViewFlipperEmpty,
          treatmentHomeTreatmentViewFlipperNonempty, treatmentHomeUpcomingAppointmentLabel);
    }
    // Because id is the failed lookup, getResourceName gives its full name, e.g.
    // com.calralia.casestatus:id/treatment_home_card_treatments. The exception message therefore
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the labeled block otherwise ends in a return. So this
    // throw fires only when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
