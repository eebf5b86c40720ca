/*
 * Binds the activity_error_view layout, which has a ConstraintLayout root and four required views:
 * two text views, an image and a button. The inflate overloads build the tree and delegate to
 * bind. bind checks each id in a fixed order and builds the binding only if every view is present.
 * Its ids and fields match the deeplink error binding, but it inflates its own layout resource.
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

public final class ActivityErrorViewBinding implements ViewBinding {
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

  private ActivityErrorViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params without attaching. When
    // attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.error_description;
      // Lookups search only the descendants of rootView's children, so the root itself never
      // matches.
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
      // Typed as a plain Button, so any Button subclass placed under this id also binds.
      Button navigateHome = ViewBindings.findChildViewById(rootView, id);
      if (navigateHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityErrorViewBinding((ConstraintLayout) rootView, errorDescription, errorLabel,
          headerLogoStandard, navigateHome);
    }
    // Reports only the first missing id in lookup order. For example, if the description and the
    // logo are both absent, the block exits at the description's check and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
