/*
 * Binds the action_bar_attorney_case layout: inflate builds the view tree and bind resolves four
 * image views by id, in declaration order, before constructing the binding with the FrameLayout
 * root. If any id is absent, bind throws with that id's resource name, so every field of a
 * returned binding refers to a found view.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ActionBarAttorneyCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBarMultiClientsButton;

  @NonNull
  public final ImageView actionBarProfileButton;

  @NonNull
  public final ImageView headerLogoCustom;

  @NonNull
  public final ImageView headerLogoStandard;

  private ActionBarAttorneyCaseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionBarMultiClientsButton, @NonNull ImageView actionBarProfileButton,
      @NonNull ImageView headerLogoCustom, @NonNull ImageView headerLogoStandard) {
    this.rootView = rootView;
    this.actionBarMultiClientsButton = actionBarMultiClientsButton;
    this.actionBarProfileButton = actionBarProfileButton;
    this.headerLogoCustom = headerLogoCustom;
    this.headerLogoStandard = headerLogoStandard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActionBarAttorneyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarAttorneyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; the actual attach
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_attorney_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarAttorneyCaseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the first missing view. If
    // only action_bar_profile_button is absent, the multi-clients button is found first and the
    // exception names action_bar_profile_button.
    missingId: {
      id = R.id.action_bar_multi_clients_button;
      ImageView actionBarMultiClientsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMultiClientsButton == null) {
        break missingId;
      }

      id = R.id.action_bar_profile_button;
      ImageView actionBarProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarProfileButton == null) {
        break missingId;
      }

      id = R.id.header_logo_custom;
      ImageView headerLogoCustom = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoCustom == null) {
        break missingId;
      }

      id = R.id.header_logo_standard;
      ImageView headerLogoStandard = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoStandard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; another root type throws
      // ClassCastException here.
      return new ActionBarAttorneyCaseBinding((FrameLayout) rootView, actionBarMultiClientsButton,
          actionBarProfileButton, headerLogoCustom, headerLogoStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
