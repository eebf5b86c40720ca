/*
 * Gives typed references to the views of the item_case_attorney layout, whose root is a
 * LinearLayout: client badge and initials, client name, message preview and time, readable ID and
 * an unread-count badge. The inflate overloads build the tree and call bind, which checks nine
 * child IDs in order and throws a NullPointerException for the first one absent.
 * attorneyCaseLayout is not looked up at all; bind reuses the root for it, so it and getRoot()
 * return the same object.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemCaseAttorneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attorneyCaseClientBadge;

  @NonNull
  public final ImageView attorneyCaseClientBadgeImage;

  @NonNull
  public final TextView attorneyCaseClientInitials;

  @NonNull
  public final TextView attorneyCaseClientName;

  /**
   * Same object as rootView; bind fills it from the root instead of a child lookup.
   */
  @NonNull
  public final LinearLayout attorneyCaseLayout;

  @NonNull
  public final TextView attorneyCaseMessagePreview;

  @NonNull
  public final TextView attorneyCaseMessageTime;

  @NonNull
  public final TextView attorneyCaseReadableId;

  @NonNull
  public final TextView attorneyCaseUnreadCount;

  @NonNull
  public final FrameLayout attorneyCaseUnreadLayout;

  private ItemCaseAttorneyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attorneyCaseClientBadge,
      @NonNull ImageView attorneyCaseClientBadgeImage,
      @NonNull TextView attorneyCaseClientInitials, @NonNull TextView attorneyCaseClientName,
      @NonNull LinearLayout attorneyCaseLayout, @NonNull TextView attorneyCaseMessagePreview,
      @NonNull TextView attorneyCaseMessageTime, @NonNull TextView attorneyCaseReadableId,
      @NonNull TextView attorneyCaseUnreadCount, @NonNull FrameLayout attorneyCaseUnreadLayout) {
    this.rootView = rootView;
    this.attorneyCaseClientBadge = attorneyCaseClientBadge;
    this.attorneyCaseClientBadgeImage = attorneyCaseClientBadgeImage;
    this.attorneyCaseClientInitials = attorneyCaseClientInitials;
    this.attorneyCaseClientName = attorneyCaseClientName;
    this.attorneyCaseLayout = attorneyCaseLayout;
    this.attorneyCaseMessagePreview = attorneyCaseMessagePreview;
    this.attorneyCaseMessageTime = attorneyCaseMessageTime;
    this.attorneyCaseReadableId = attorneyCaseReadableId;
    this.attorneyCaseUnreadCount = attorneyCaseUnreadCount;
    this.attorneyCaseUnreadLayout = attorneyCaseUnreadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root; the parent only supplies
    // layout params for when the root later goes into it.
    View root = inflater.inflate(R.layout.item_case_attorney, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseAttorneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order with id set before each; when attorney_case_client_name is
    // present but attorney_case_message_preview is not, the break leaves id equal to
    // R.id.attorney_case_message_preview.
    missingId: {
      id = R.id.attorney_case_client_badge;
      FrameLayout attorneyCaseClientBadge = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseClientBadge == null) {
        break missingId;
      }

      id = R.id.attorney_case_client_badge_image;
      ImageView attorneyCaseClientBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseClientBadgeImage == null) {
        break missingId;
      }

      id = R.id.attorney_case_client_initials;
      TextView attorneyCaseClientInitials = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseClientInitials == null) {
        break missingId;
      }

      id = R.id.attorney_case_client_name;
      TextView attorneyCaseClientName = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseClientName == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is used, and id keeps the client-name ID, which
      // is harmless because nothing between here and the next assignment can break.
      LinearLayout attorneyCaseLayout = (LinearLayout) rootView;

      id = R.id.attorney_case_message_preview;
      TextView attorneyCaseMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseMessagePreview == null) {
        break missingId;
      }

      id = R.id.attorney_case_message_time;
      TextView attorneyCaseMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseMessageTime == null) {
        break missingId;
      }

      id = R.id.attorney_case_readable_id;
      TextView attorneyCaseReadableId = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseReadableId == null) {
        break missingId;
      }

      id = R.id.attorney_case_unread_count;
      TextView attorneyCaseUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseUnreadCount == null) {
        break missingId;
      }

      id = R.id.attorney_case_unread_layout;
      FrameLayout attorneyCaseUnreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseUnreadLayout == null) {
        break missingId;
      }

      // The root is cast once more for rootView; it is the same object already stored as
      // attorneyCaseLayout, and a non-LinearLayout root would have thrown at the earlier cast.
      return new ItemCaseAttorneyBinding((LinearLayout) rootView, attorneyCaseClientBadge,
          attorneyCaseClientBadgeImage, attorneyCaseClientInitials, attorneyCaseClientName,
          attorneyCaseLayout, attorneyCaseMessagePreview, attorneyCaseMessageTime,
          attorneyCaseReadableId, attorneyCaseUnreadCount, attorneyCaseUnreadLayout);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
