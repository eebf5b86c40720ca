/*
 * Exposes the logo, home button, description and label views of the notification permission
 * layout, rooted in a ConstraintLayout. Both inflate paths build the tree from
 * R.layout.notification_permission and pass its root to bind. bind searches the four ids in order
 * and constructs the binding only once all are found; otherwise it throws a NullPointerException
 * naming the first missing one.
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

public final class NotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerLogoStandard;

  @NonNull
  public final Button navigateHome;

  @NonNull
  public final TextView notificationDesc;

  @NonNull
  public final TextView notifiedLabel;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private NotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerLogoStandard, @NonNull Button navigateHome,
      @NonNull TextView notificationDesc, @NonNull TextView notifiedLabel) {
    this.rootView = rootView;
    this.headerLogoStandard = headerLogoStandard;
    this.navigateHome = navigateHome;
    this.notificationDesc = notificationDesc;
    this.notifiedLabel = notifiedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent; the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static NotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the ConstraintLayout itself, which bind casts below.
    View root = inflater.inflate(R.layout.notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception below.
    int id;
    // A break skips the return and reaches the throw after the block; success never gets there.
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

      id = R.id.notification_desc;
      TextView notificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (notificationDesc == null) {
        break missingId;
      }

      id = R.id.notified_label;
      TextView notifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (notifiedLabel == null) {
        break missingId;
      }

      // The cast ties bind to a ConstraintLayout root; another view type passed in throws
      // ClassCastException.
      return new NotificationPermissionBinding((ConstraintLayout) rootView, headerLogoStandard,
          navigateHome, notificationDesc, notifiedLabel);
    }
    // With notified_label missing, the first three lookups pass, id stays R.id.notified_label, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
