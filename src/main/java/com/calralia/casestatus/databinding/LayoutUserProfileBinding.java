/*
 * Gives typed access to the five child views of the user profile layout, whose root is a
 * FrameLayout. Inflation from R.layout.layout_user_profile always goes through bind, which looks
 * up close, disclaimer, header, logout and name in that order. bind builds the binding only if
 * each of them is present. The first id not found is turned into its resource name and thrown in a
 * NullPointerException, so no half-filled binding is returned.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class LayoutUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button userProfileClose;

  @NonNull
  public final Button userProfileDisclaimer;

  @NonNull
  public final ConstraintLayout userProfileHeader;

  @NonNull
  public final Button userProfileLogout;

  @NonNull
  public final TextView userProfileName;

  private LayoutUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull Button userProfileClose, @NonNull Button userProfileDisclaimer,
      @NonNull ConstraintLayout userProfileHeader, @NonNull Button userProfileLogout,
      @NonNull TextView userProfileName) {
    this.rootView = rootView;
    this.userProfileClose = userProfileClose;
    this.userProfileDisclaimer = userProfileDisclaimer;
    this.userProfileHeader = userProfileHeader;
    this.userProfileLogout = userProfileLogout;
    this.userProfileName = userProfileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach, leaving the caller to place
   * getRoot() in a container.
   */
  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false, so root is the FrameLayout
    // from the layout, which bind needs.
    View root = inflater.inflate(R.layout.layout_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception below.
    int id;
    // Success returns from inside the block, so the statements after it run only after a break on
    // a missing view.
    missingId: {
      id = R.id.user_profile_close;
      Button userProfileClose = ViewBindings.findChildViewById(rootView, id);
      if (userProfileClose == null) {
        break missingId;
      }

      id = R.id.user_profile_disclaimer;
      Button userProfileDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (userProfileDisclaimer == null) {
        break missingId;
      }

      id = R.id.user_profile_header;
      ConstraintLayout userProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileHeader == null) {
        break missingId;
      }

      id = R.id.user_profile_logout;
      Button userProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLogout == null) {
        break missingId;
      }

      id = R.id.user_profile_name;
      TextView userProfileName = ViewBindings.findChildViewById(rootView, id);
      if (userProfileName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a view of any other type fails here
      // after all lookups pass.
      return new LayoutUserProfileBinding((FrameLayout) rootView, userProfileClose,
          userProfileDisclaimer, userProfileHeader, userProfileLogout, userProfileName);
    }
    // Example: if user_profile_header is absent, close and disclaimer are found, id is left as
    // R.id.user_profile_header, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
