/*
 * Holds typed references to the views of the client profile layout, so callers need not look each
 * one up by id. Either inflate method builds the view tree from R.layout.layout_client_profile and
 * hands its root to bind. bind finds all twelve child views by id in a fixed order and only then
 * calls the private constructor. A binding object therefore exists only when every child was
 * found; the first missing id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class LayoutClientProfileBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; getRoot returns it, and it is not one of the
   * twelve public child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clientProfileClose;

  @NonNull
  public final Button clientProfileDisclaimer;

  @NonNull
  public final TextView clientProfileEmailAddress;

  @NonNull
  public final Button clientProfileLogout;

  @NonNull
  public final TextView clientProfileName;

  @NonNull
  public final TextView clientProfilePhoneNumber;

  @NonNull
  public final Button clientProfileUpdateButton;

  @NonNull
  public final ConstraintLayout languageButton;

  @NonNull
  public final ImageView languageCarrot;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final ImageView translationIcon;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked against null.
   */
  private LayoutClientProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button clientProfileClose, @NonNull Button clientProfileDisclaimer,
      @NonNull TextView clientProfileEmailAddress, @NonNull Button clientProfileLogout,
      @NonNull TextView clientProfileName, @NonNull TextView clientProfilePhoneNumber,
      @NonNull Button clientProfileUpdateButton, @NonNull ConstraintLayout languageButton,
      @NonNull ImageView languageCarrot, @NonNull LinearLayout languageContainer,
      @NonNull TextView languageText, @NonNull ImageView translationIcon) {
    this.rootView = rootView;
    this.clientProfileClose = clientProfileClose;
    this.clientProfileDisclaimer = clientProfileDisclaimer;
    this.clientProfileEmailAddress = clientProfileEmailAddress;
    this.clientProfileLogout = clientProfileLogout;
    this.clientProfileName = clientProfileName;
    this.clientProfilePhoneNumber = clientProfilePhoneNumber;
    this.clientProfileUpdateButton = clientProfileUpdateButton;
    this.languageButton = languageButton;
    this.languageCarrot = languageCarrot;
    this.languageContainer = languageContainer;
    this.languageText = languageText;
    this.translationIcon = translationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static LayoutClientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params can be built for it, always with attachToRoot
    // false, so the return value is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_client_profile, parent, false);
    // Attaching is done by hand so that root stays the value bound below; attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClientProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception below.
    int id;
    // A break out of this labeled block skips the constructor call and jumps to the error code
    // after it; success returns from inside, so the code past the block runs only on failure.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both client_profile_logout and
      // language_text were absent, only client_profile_logout would be named in the exception.
      id = R.id.client_profile_close;
      Button clientProfileClose = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileClose == null) {
        break missingId;
      }

      id = R.id.client_profile_disclaimer;
      Button clientProfileDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileDisclaimer == null) {
        break missingId;
      }

      id = R.id.client_profile_email_address;
      TextView clientProfileEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileEmailAddress == null) {
        break missingId;
      }

      id = R.id.client_profile_logout;
      Button clientProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileLogout == null) {
        break missingId;
      }

      id = R.id.client_profile_name;
      TextView clientProfileName = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileName == null) {
        break missingId;
      }

      id = R.id.client_profile_phone_number;
      TextView clientProfilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientProfilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.client_profile_update_button;
      Button clientProfileUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileUpdateButton == null) {
        break missingId;
      }

      id = R.id.language_button;
      ConstraintLayout languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.language_carrot;
      ImageView languageCarrot = ViewBindings.findChildViewById(rootView, id);
      if (languageCarrot == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.translation_icon;
      ImageView translationIcon = ViewBindings.findChildViewById(rootView, id);
      if (translationIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other view passed to bind.
      return new LayoutClientProfileBinding((LinearLayout) rootView, clientProfileClose,
          clientProfileDisclaimer, clientProfileEmailAddress, clientProfileLogout,
          clientProfileName, clientProfilePhoneNumber, clientProfileUpdateButton, languageButton,
          languageCarrot, languageContainer, languageText, translationIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as written in resources rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
