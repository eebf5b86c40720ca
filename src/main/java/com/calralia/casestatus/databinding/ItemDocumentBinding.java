/*
 * Gives typed access to the views of the item_document layout, whose root is a FrameLayout.
 * inflate creates that layout and passes it to bind. bind finds six required children by id in a
 * fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. documentContainer is not a separate child: it is the root FrameLayout, the
 * same object getRoot returns.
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

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and rootView hold one view, set from the same cast in bind.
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

  private ItemDocumentBinding(@NonNull FrameLayout rootView,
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
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. The view joins parent through
    // addView below when attachToParent is true, so a true flag with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with a
      // ClassCastException even when every child exists.
      FrameLayout documentContainer = (FrameLayout) rootView;

      // Lookups run in this order: image, card, date, holder, content, name. If both the date and
      // the name are absent, only the date's id is named, because the block is left at the first
      // failure.
      id = R.id.document_image;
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

      // The cast is repeated for rootView. It cannot fail here, because the same cast already
      // succeeded on entry.
      return new ItemDocumentBinding((FrameLayout) rootView, documentContainer, documentImage,
          imageContainer, itemDate, itemHolder, messageContent, messageFullName);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
