/*
 * Binds the phone number screen layout: a ConstraintLayout root with nine required children, among
 * them a country code picker, two buttons, a text view, four containers and a nested progress bar
 * layout. Both inflate overloads end in bind, which looks the children up by id in alphabetical
 * field order and throws on the first one absent. The progress bar child is not stored as a view.
 * It is wrapped in its own ProgressBarBinding, so this binding is built only after that nested
 * bind returns.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class FragmentPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow alphabetical name order, and bind checks them in that order, which decides which
   * id the error reports when several are absent.
   */
  @NonNull
  public final FrameLayout phoneNumberAction;

  @NonNull
  public final CountryCodePicker phoneNumberCcp;

  @NonNull
  public final Button phoneNumberDisclaimerButton;

  @NonNull
  public final LinearLayout phoneNumberHeading;

  /**
   * Found among rootView's children, so this is a separate view from the root even though both are
   * ConstraintLayouts; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final Button phoneNumberNextButton;

  /**
   * Holds the nested binding object built from the progress bar child, not a View, so callers
   * reach that child's views through it.
   */
  @NonNull
  public final ProgressBarBinding phoneNumberNextProgressBar;

  @NonNull
  public final FrameLayout phoneNumberPad;

  @NonNull
  public final TextView phoneNumberView;

  private FragmentPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout phoneNumberAction, @NonNull CountryCodePicker phoneNumberCcp,
      @NonNull Button phoneNumberDisclaimerButton, @NonNull LinearLayout phoneNumberHeading,
      @NonNull ConstraintLayout phoneNumberLayout, @NonNull Button phoneNumberNextButton,
      @NonNull ProgressBarBinding phoneNumberNextProgressBar, @NonNull FrameLayout phoneNumberPad,
      @NonNull TextView phoneNumberView) {
    this.rootView = rootView;
    this.phoneNumberAction = phoneNumberAction;
    this.phoneNumberCcp = phoneNumberCcp;
    this.phoneNumberDisclaimerButton = phoneNumberDisclaimerButton;
    this.phoneNumberHeading = phoneNumberHeading;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberNextButton = phoneNumberNextButton;
    this.phoneNumberNextProgressBar = phoneNumberNextProgressBar;
    this.phoneNumberPad = phoneNumberPad;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below when the flag is set,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.phone_number_action;
      FrameLayout phoneNumberAction = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAction == null) {
        break missingId;
      }

      id = R.id.phone_number_ccp;
      CountryCodePicker phoneNumberCcp = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCcp == null) {
        break missingId;
      }

      id = R.id.phone_number_disclaimer_button;
      Button phoneNumberDisclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.phone_number_heading;
      LinearLayout phoneNumberHeading = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHeading == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      ConstraintLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_next_button;
      Button phoneNumberNextButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNextButton == null) {
        break missingId;
      }

      id = R.id.phone_number_next_progress_bar;
      // Found as a plain View because it is only handed to ProgressBarBinding.bind, and the null
      // check comes first so that call never gets null.
      View phoneNumberNextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNextProgressBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups, so any failure it raises comes before
      // phone_number_pad and phone_number_view are checked.
      ProgressBarBinding binding_phoneNumberNextProgressBar = ProgressBarBinding.bind(phoneNumberNextProgressBar);

      id = R.id.phone_number_pad;
      FrameLayout phoneNumberPad = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPad == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      TextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new FragmentPhoneNumberBinding((ConstraintLayout) rootView, phoneNumberAction,
          phoneNumberCcp, phoneNumberDisclaimerButton, phoneNumberHeading, phoneNumberLayout,
          phoneNumberNextButton, binding_phoneNumberNextProgressBar, phoneNumberPad,
          phoneNumberView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
