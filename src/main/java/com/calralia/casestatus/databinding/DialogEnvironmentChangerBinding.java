/*
 * Gives typed access to the five child views of the dialog_environment_changer layout: three
 * buttons and two text views. inflate creates the view tree and passes its root to bind. bind
 * looks up each child in a fixed order and calls the private constructor only when all five are
 * present. This layout's root is a LinearLayout, so getRoot returns that type.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * A view binding class.
 */
public final class DialogEnvironmentChangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button environmentCloseButton;

  @NonNull
  public final TextView environmentCurrentSetting;

  @NonNull
  public final TextView environmentCurrentUrl;

  @NonNull
  public final Button environmentProductionButton;

  @NonNull
  public final Button environmentStagingButton;

  private DialogEnvironmentChangerBinding(@NonNull LinearLayout rootView,
      @NonNull Button environmentCloseButton, @NonNull TextView environmentCurrentSetting,
      @NonNull TextView environmentCurrentUrl, @NonNull Button environmentProductionButton,
      @NonNull Button environmentStagingButton) {
    this.rootView = rootView;
    this.environmentCloseButton = environmentCloseButton;
    this.environmentCurrentSetting = environmentCurrentSetting;
    this.environmentCurrentUrl = environmentCurrentUrl;
    this.environmentProductionButton = environmentProductionButton;
    this.environmentStagingButton = environmentStagingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvironmentChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvironmentChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; addView does it below when asked. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_environment_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvironmentChangerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The checks run in this order: close button, current setting, current URL, production button,
    // staging button. Only the first absent view is reported, even if later ones are absent too.
    missingId: {
      id = R.id.environment_close_button;
      Button environmentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentCloseButton == null) {
        break missingId;
      }

      id = R.id.environment_current_setting;
      TextView environmentCurrentSetting = ViewBindings.findChildViewById(rootView, id);
      if (environmentCurrentSetting == null) {
        break missingId;
      }

      id = R.id.environment_current_url;
      TextView environmentCurrentUrl = ViewBindings.findChildViewById(rootView, id);
      if (environmentCurrentUrl == null) {
        break missingId;
      }

      id = R.id.environment_production_button;
      Button environmentProductionButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentProductionButton == null) {
        break missingId;
      }

      // If only this view is missing, four lookups succeed first and the message ends with
      // environment_staging_button.
      id = R.id.environment_staging_button;
      Button environmentStagingButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentStagingButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a LinearLayout.
      return new DialogEnvironmentChangerBinding((LinearLayout) rootView, environmentCloseButton,
          environmentCurrentSetting, environmentCurrentUrl, environmentProductionButton,
          environmentStagingButton);
    }
    // After a break, id holds the ID of the failed lookup; getResourceName gives its name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
