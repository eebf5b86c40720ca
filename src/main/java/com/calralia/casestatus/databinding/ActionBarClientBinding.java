/*
 * Binds the action_bar_client layout, which carries a profile button and two header logos. inflate
 * builds the views and hands the root to bind. bind finds the three image views by id and only
 * then constructs the binding, so its public fields are all set; a missing view makes bind throw
 * instead.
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

public final class ActionBarClientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBarProfileButton;

  @NonNull
  public final ImageView headerLogoCustom;

  @NonNull
  public final ImageView headerLogoStandard;

  private ActionBarClientBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionBarProfileButton, @NonNull ImageView headerLogoCustom,
      @NonNull ImageView headerLogoStandard) {
    this.rootView = rootView;
    this.actionBarProfileButton = actionBarProfileButton;
    this.headerLogoCustom = headerLogoCustom;
    this.headerLogoStandard = headerLogoStandard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true the root is added to parent
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.action_bar_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarClientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the thrown message names the earliest
    // view that is missing, not every missing one.
    missingId: {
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

      // The root itself is cast, so the layout's outer element must be a FrameLayout.
      return new ActionBarClientBinding((FrameLayout) rootView, actionBarProfileButton,
          headerLogoCustom, headerLogoStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
