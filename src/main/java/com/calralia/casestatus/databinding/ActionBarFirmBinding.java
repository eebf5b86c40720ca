/*
 * Binds the action_bar_firm layout, whose root is a ConstraintLayout holding a logo and a profile
 * image. inflate creates the views and delegates to bind, which finds both images by id before
 * building the binding. If either image is absent, bind throws and no binding is created.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ActionBarFirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBarFirmLogo;

  @NonNull
  public final ImageView actionBarFirmProfile;

  private ActionBarFirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBarFirmLogo, @NonNull ImageView actionBarFirmProfile) {
    this.rootView = rootView;
    this.actionBarFirmLogo = actionBarFirmLogo;
    this.actionBarFirmProfile = actionBarFirmProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens below, and a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.action_bar_firm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarFirmBinding bind(@NonNull View rootView) {
    int id;
    // The logo is looked up before the profile image, so when both are missing the error names
    // action_bar_firm_logo.
    missingId: {
      id = R.id.action_bar_firm_logo;
      ImageView actionBarFirmLogo = ViewBindings.findChildViewById(rootView, id);
      if (actionBarFirmLogo == null) {
        break missingId;
      }

      id = R.id.action_bar_firm_profile;
      ImageView actionBarFirmProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionBarFirmProfile == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActionBarFirmBinding((ConstraintLayout) rootView, actionBarFirmLogo,
          actionBarFirmProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception propagates to the caller of inflate or bind unless caught
    // there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
