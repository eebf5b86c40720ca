/*
 * Gives typed access to the three child views of the activity_language_modal layout. inflate
 * builds the view tree and delegates to bind, which looks up each child by ID and then calls the
 * private constructor. A missing child stops construction with an exception, so no instance is
 * ever returned with an unset field.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * A view binding class.
 */
public final class ActivityLanguageModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerLogoStandard;

  @NonNull
  public final Button navigateHome;

  @NonNull
  public final TextView welcomeMessage;

  private ActivityLanguageModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerLogoStandard, @NonNull Button navigateHome,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.headerLogoStandard = headerLogoStandard;
    this.navigateHome = navigateHome;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attaching through addView lets bind run on the
    // same root either way. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_language_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageModalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header_logo_standard;
      ImageView headerLogoStandard = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoStandard == null) {
        break missingId;
      }

      id = R.id.navigate_home;
      Button navigateHome = ViewBindings.findChildViewById(rootView, id);
      if (navigateHome == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLanguageModalBinding((ConstraintLayout) rootView, headerLogoStandard,
          navigateHome, welcomeMessage);
    }
    // id holds the last ID tried. If welcome_message alone is missing, the first two lookups
    // succeed and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
