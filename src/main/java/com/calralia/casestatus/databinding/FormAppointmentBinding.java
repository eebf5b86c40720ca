/*
 * Binds the form_appointment layout, whose root is a LinearLayout, to typed fields for an
 * appointment form. Most entries pair by name: a TextInputLayout (the Input fields) with a text
 * view of the same suffix (the Text fields). The provider-type pair uses an AutoCompleteTextView
 * as its text view, and one plain TextView stands alone. Callers go through inflate, which defers
 * attachment and attaches by hand if asked, or call bind directly. Either way, bind verifies all
 * seventeen IDs in a fixed order before constructing.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds view references only. Reading the entered text, or setting hints and errors on the Input
 * wrappers, is left to callers.
 */
public final class FormAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextInputLayout field has a Text field with the same suffix, and bind fails unless both
   * are present.
   */
  @NonNull
  public final TextInputLayout formAppointmentInputAddress;

  @NonNull
  public final TextInputLayout formAppointmentInputAttendees;

  @NonNull
  public final TextInputLayout formAppointmentInputDescription;

  @NonNull
  public final TextInputLayout formAppointmentInputOfficeName;

  @NonNull
  public final TextInputLayout formAppointmentInputProviderName;

  @NonNull
  public final TextInputLayout formAppointmentInputProviderType;

  @NonNull
  public final TextInputLayout formAppointmentInputTitle;

  @NonNull
  public final TextInputLayout formAppointmentInputUrl;

  /**
   * The only plain TextView in the form; it has no matching Input wrapper.
   */
  @NonNull
  public final TextView formAppointmentSubtitleProvider;

  @NonNull
  public final TextInputEditText formAppointmentTextAddress;

  @NonNull
  public final TextInputEditText formAppointmentTextAttendees;

  @NonNull
  public final TextInputEditText formAppointmentTextDescription;

  @NonNull
  public final TextInputEditText formAppointmentTextOfficeName;

  @NonNull
  public final TextInputEditText formAppointmentTextProviderName;

  /**
   * Unlike the other Text fields, this is an AutoCompleteTextView. Code that treats every Text
   * field as a TextInputEditText must handle it separately.
   */
  @NonNull
  public final AutoCompleteTextView formAppointmentTextProviderType;

  @NonNull
  public final TextInputEditText formAppointmentTextTitle;

  @NonNull
  public final TextInputEditText formAppointmentTextUrl;

  /**
   * Takes the root plus seventeen views in field order. The single bind call is the only caller,
   * so its argument list must track this signature.
   */
  private FormAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout formAppointmentInputAddress,
      @NonNull TextInputLayout formAppointmentInputAttendees,
      @NonNull TextInputLayout formAppointmentInputDescription,
      @NonNull TextInputLayout formAppointmentInputOfficeName,
      @NonNull TextInputLayout formAppointmentInputProviderName,
      @NonNull TextInputLayout formAppointmentInputProviderType,
      @NonNull TextInputLayout formAppointmentInputTitle,
      @NonNull TextInputLayout formAppointmentInputUrl,
      @NonNull TextView formAppointmentSubtitleProvider,
      @NonNull TextInputEditText formAppointmentTextAddress,
      @NonNull TextInputEditText formAppointmentTextAttendees,
      @NonNull TextInputEditText formAppointmentTextDescription,
      @NonNull TextInputEditText formAppointmentTextOfficeName,
      @NonNull TextInputEditText formAppointmentTextProviderName,
      @NonNull AutoCompleteTextView formAppointmentTextProviderType,
      @NonNull TextInputEditText formAppointmentTextTitle,
      @NonNull TextInputEditText formAppointmentTextUrl) {
    this.rootView = rootView;
    this.formAppointmentInputAddress = formAppointmentInputAddress;
    this.formAppointmentInputAttendees = formAppointmentInputAttendees;
    this.formAppointmentInputDescription = formAppointmentInputDescription;
    this.formAppointmentInputOfficeName = formAppointmentInputOfficeName;
    this.formAppointmentInputProviderName = formAppointmentInputProviderName;
    this.formAppointmentInputProviderType = formAppointmentInputProviderType;
    this.formAppointmentInputTitle = formAppointmentInputTitle;
    this.formAppointmentInputUrl = formAppointmentInputUrl;
    this.formAppointmentSubtitleProvider = formAppointmentSubtitleProvider;
    this.formAppointmentTextAddress = formAppointmentTextAddress;
    this.formAppointmentTextAttendees = formAppointmentTextAttendees;
    this.formAppointmentTextDescription = formAppointmentTextDescription;
    this.formAppointmentTextOfficeName = formAppointmentTextOfficeName;
    this.formAppointmentTextProviderName = formAppointmentTextProviderName;
    this.formAppointmentTextProviderType = formAppointmentTextProviderType;
    this.formAppointmentTextTitle = formAppointmentTextTitle;
    this.formAppointmentTextUrl = formAppointmentTextUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FormAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated LinearLayout as the return value, which
    // bind requires as its root, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.form_appointment, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through the wrappers first, then the subtitle, then the text views. A layout
    // missing several views reports only the first in this order: one lacking both
    // form_appointment_input_url and form_appointment_text_url names the input_url ID.
    missingId: {
      id = R.id.form_appointment_input_address;
      TextInputLayout formAppointmentInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputAddress == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_attendees;
      TextInputLayout formAppointmentInputAttendees = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputAttendees == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_description;
      TextInputLayout formAppointmentInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputDescription == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_office_name;
      TextInputLayout formAppointmentInputOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputOfficeName == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_provider_name;
      TextInputLayout formAppointmentInputProviderName = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputProviderName == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_provider_type;
      TextInputLayout formAppointmentInputProviderType = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputProviderType == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_title;
      TextInputLayout formAppointmentInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputTitle == null) {
        break missingId;
      }

      id = R.id.form_appointment_input_url;
      TextInputLayout formAppointmentInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentInputUrl == null) {
        break missingId;
      }

      id = R.id.form_appointment_subtitle_provider;
      TextView formAppointmentSubtitleProvider = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentSubtitleProvider == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_address;
      TextInputEditText formAppointmentTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextAddress == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_attendees;
      TextInputEditText formAppointmentTextAttendees = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextAttendees == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_description;
      TextInputEditText formAppointmentTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextDescription == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_office_name;
      TextInputEditText formAppointmentTextOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextOfficeName == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_provider_name;
      TextInputEditText formAppointmentTextProviderName = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextProviderName == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_provider_type;
      // The declared type forces a cast at this assignment. A view of another type at this ID
      // fails here with ClassCastException rather than with the missing-view error.
      AutoCompleteTextView formAppointmentTextProviderType = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextProviderType == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_title;
      TextInputEditText formAppointmentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextTitle == null) {
        break missingId;
      }

      id = R.id.form_appointment_text_url;
      TextInputEditText formAppointmentTextUrl = ViewBindings.findChildViewById(rootView, id);
      if (formAppointmentTextUrl == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast assumes the root view is a
      // LinearLayout.
      return new FormAppointmentBinding((LinearLayout) rootView, formAppointmentInputAddress,
          formAppointmentInputAttendees, formAppointmentInputDescription,
          formAppointmentInputOfficeName, formAppointmentInputProviderName,
          formAppointmentInputProviderType, formAppointmentInputTitle, formAppointmentInputUrl,
          formAppointmentSubtitleProvider, formAppointmentTextAddress, formAppointmentTextAttendees,
          formAppointmentTextDescription, formAppointmentTextOfficeName,
          formAppointmentTextProviderName, formAppointmentTextProviderType, formAppointmentTextTitle,
          formAppointmentTextUrl);
    }
    // id is definitely assigned here, because every break follows an assignment. It is converted
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
