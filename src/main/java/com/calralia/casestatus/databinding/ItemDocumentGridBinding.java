/*
 * Binds the item_document_grid layout to typed fields. The layout has a FrameLayout root and the
 * same six child ids that the document item uses. inflate builds that layout and delegates to
 * bind. bind checks the root type and these six ids, and nothing ties it to this layout, so it
 * accepts any FrameLayout view that contains them. documentContainer and getRoot return the same
 * root object.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDocumentGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root cast in bind, not from a child lookup, so it is never a separate view from
   * rootView.
   */
  @NonNull
  public final FrameLayout documentContainer;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ConstraintLayout itemHolder;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageFullName;

  private ItemDocumentGridBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout documentContainer, @NonNull ImageView documentImage,
      @NonNull MaterialCardView imageContainer, @NonNull TextView itemDate,
      @NonNull ConstraintLayout itemHolder, @NonNull TextView messageContent,
      @NonNull TextView messageFullName) {
    this.rootView = rootView;
    this.documentContainer = documentContainer;
    this.documentImage = documentImage;
    this.imageContainer = imageContainer;
    this.itemDate = itemDate;
    this.itemHolder = itemHolder;
    this.messageContent = messageContent;
    this.messageFullName = messageFullName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters. The result is attached by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_document_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with a ClassCastException before any id is
      // looked up.
      FrameLayout documentContainer = (FrameLayout) rootView;

      id = R.id.document_image;
      // id is assigned just before each search, which is what lets the code after the block report
      // the exact view that was missing.
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_holder;
      ConstraintLayout itemHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemHolder == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_full_name;
      TextView messageFullName = ViewBindings.findChildViewById(rootView, id);
      if (messageFullName == null) {
        break missingId;
      }

      // All six children were found by this point, so the instance is only ever built with
      // non-null views.
      return new ItemDocumentGridBinding((FrameLayout) rootView, documentContainer, documentImage,
          imageContainer, itemDate, itemHolder, messageContent, messageFullName);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name for the
    // message. For example, a missing date view is reported with the item_date entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
