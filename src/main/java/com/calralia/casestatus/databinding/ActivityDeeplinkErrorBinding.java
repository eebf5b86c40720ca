/*
 * Binds the activity_deeplink_error layout, which has a ConstraintLayout root and four required
 * views: two text views, an image and a button. The inflate overloads build the tree and pass it
 * to bind. bind checks the description, label, logo and button in that order and creates the
 * binding only if all four are found.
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

public final class ActivityDeeplinkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ImageView headerLogoStandard;

  @NonNull
  public final Button navigateHome;

  private ActivityDeeplinkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorDescription, @NonNull TextView errorLabel,
      @NonNull ImageView headerLogoStandard, @NonNull Button navigateHome) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorLabel = errorLabel;
    this.headerLogoStandard = headerLogoStandard;
    this.navigateHome = navigateHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeeplinkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeeplinkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params without the inflater attaching. When
    // attachToParent is true it must be non-null, since addView is called on it here.
    View root = inflater.inflate(R.layout.activity_deeplink_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeeplinkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.error_description;
      // The search covers only views below rootView's children, never the root itself.
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.header_logo_standard;
      ImageView headerLogoStandard = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoStandard == null) {
        break missingId;
      }

      id = R.id.navigate_home;
      // The result is typed as a plain Button, so any Button subclass placed under this id also
      // binds.
      Button navigateHome = ViewBindings.findChildViewById(rootView, id);
      if (navigateHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityDeeplinkErrorBinding((ConstraintLayout) rootView, errorDescription,
          errorLabel, headerLogoStandard, navigateHome);
    }
    // Only the first missing view in lookup order is reported. For example, with both the label
    // and the button absent, the block exits at the label's check and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
