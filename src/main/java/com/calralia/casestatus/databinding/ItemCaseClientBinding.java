/*
 * Gives typed references to the views of the item_case_client layout, a CardView showing attorney
 * and firm names, case description, type and readable ID, a profile image, an unread-count badge
 * and a view button. Both inflate overloads end in bind, which resolves nine child IDs in order
 * and throws a NullPointerException naming the first absent one. clientCaseCardView is filled from
 * the root rather than by lookup, so it is the same object getRoot() returns.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemCaseClientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientCaseAttorneyName;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final CardView clientCaseCardView;

  @NonNull
  public final TextView clientCaseDescription;

  @NonNull
  public final TextView clientCaseFirmName;

  @NonNull
  public final ImageView clientCaseProfileImage;

  @NonNull
  public final TextView clientCaseReadableId;

  @NonNull
  public final TextView clientCaseType;

  @NonNull
  public final TextView clientCaseUnreadCount;

  @NonNull
  public final FrameLayout clientCaseUnreadLayout;

  @NonNull
  public final Button clientCaseViewButton;

  private ItemCaseClientBinding(@NonNull CardView rootView,
      @NonNull TextView clientCaseAttorneyName, @NonNull CardView clientCaseCardView,
      @NonNull TextView clientCaseDescription, @NonNull TextView clientCaseFirmName,
      @NonNull ImageView clientCaseProfileImage, @NonNull TextView clientCaseReadableId,
      @NonNull TextView clientCaseType, @NonNull TextView clientCaseUnreadCount,
      @NonNull FrameLayout clientCaseUnreadLayout, @NonNull Button clientCaseViewButton) {
    this.rootView = rootView;
    this.clientCaseAttorneyName = clientCaseAttorneyName;
    this.clientCaseCardView = clientCaseCardView;
    this.clientCaseDescription = clientCaseDescription;
    this.clientCaseFirmName = clientCaseFirmName;
    this.clientCaseProfileImage = clientCaseProfileImage;
    this.clientCaseReadableId = clientCaseReadableId;
    this.clientCaseType = clientCaseType;
    this.clientCaseUnreadCount = clientCaseUnreadCount;
    this.clientCaseUnreadLayout = clientCaseUnreadLayout;
    this.clientCaseViewButton = clientCaseViewButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the CardView root rather than the
    // parent; attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.item_case_client, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being looked up, so a break exits with the first absent ID ready for the
    // error message after the block.
    missingId: {
      id = R.id.client_case_attorney_name;
      TextView clientCaseAttorneyName = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseAttorneyName == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a CardView throws
      // ClassCastException here, before any later child is checked.
      CardView clientCaseCardView = (CardView) rootView;

      id = R.id.client_case_description;
      TextView clientCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseDescription == null) {
        break missingId;
      }

      id = R.id.client_case_firm_name;
      TextView clientCaseFirmName = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseFirmName == null) {
        break missingId;
      }

      id = R.id.client_case_profile_image;
      ImageView clientCaseProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseProfileImage == null) {
        break missingId;
      }

      id = R.id.client_case_readable_id;
      TextView clientCaseReadableId = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseReadableId == null) {
        break missingId;
      }

      id = R.id.client_case_type;
      TextView clientCaseType = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseType == null) {
        break missingId;
      }

      id = R.id.client_case_unread_count;
      TextView clientCaseUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseUnreadCount == null) {
        break missingId;
      }

      id = R.id.client_case_unread_layout;
      FrameLayout clientCaseUnreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseUnreadLayout == null) {
        break missingId;
      }

      id = R.id.client_case_view_button;
      Button clientCaseViewButton = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseViewButton == null) {
        break missingId;
      }

      // Reached only with all nine children found; the root is cast again for rootView and is the
      // same object as clientCaseCardView.
      return new ItemCaseClientBinding((CardView) rootView, clientCaseAttorneyName,
          clientCaseCardView, clientCaseDescription, clientCaseFirmName, clientCaseProfileImage,
          clientCaseReadableId, clientCaseType, clientCaseUnreadCount, clientCaseUnreadLayout,
          clientCaseViewButton);
    }
    // getResourceName resolves id to its full name so the exception reports which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
