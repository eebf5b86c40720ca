/*
 * Gives typed access to the item_header layout, a ConstraintLayout root that holds a
 * messageContent text view. inflate creates the layout and passes it to bind. bind looks up that
 * one child and throws a NullPointerException with its resource name if it is absent.
 * documentContainer is the root view itself, so it and getRoot return the same object.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field points at the root, not a child, because bind assigns it from a cast of rootView.
   */
  @NonNull
  public final ConstraintLayout documentContainer;

  @NonNull
  public final TextView messageContent;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout documentContainer, @NonNull TextView messageContent) {
    this.rootView = rootView;
    this.documentContainer = documentContainer;
    this.messageContent = messageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but left detached. A true attachToParent then calls addView on
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes first, so a view whose root is not a ConstraintLayout fails with
      // ClassCastException before the child check.
      ConstraintLayout documentContainer = (ConstraintLayout) rootView;

      id = R.id.message_content;
      // messageContent is the single required child. If it is missing, id still holds
      // R.id.message_content for the error below.
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, documentContainer, messageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
