/*
 * Binds the item_message_checklist layout, whose root is a CardView, to four typed child views.
 * inflate builds the layout and hands it to bind. bind looks up the checkbox, content layout,
 * title and message text by id in that order. The first one not found ends the search and is named
 * in the NullPointerException.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemMessageChecklistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the framework CheckBox, so whatever the layout declares at this id must be a CheckBox
   * or one of its subclasses.
   */
  @NonNull
  public final CheckBox messageChecklistCheckbox;

  @NonNull
  public final ConstraintLayout messageChecklistContent;

  @NonNull
  public final TextView messageChecklistTitle;

  @NonNull
  public final TextView messageContent;

  private ItemMessageChecklistBinding(@NonNull CardView rootView,
      @NonNull CheckBox messageChecklistCheckbox,
      @NonNull ConstraintLayout messageChecklistContent, @NonNull TextView messageChecklistTitle,
      @NonNull TextView messageContent) {
    this.rootView = rootView;
    this.messageChecklistCheckbox = messageChecklistCheckbox;
    this.messageChecklistContent = messageChecklistContent;
    this.messageChecklistTitle = messageChecklistTitle;
    this.messageContent = messageContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent only for layout parameters. It is attached by addView
    // afterward, only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before the search is what makes the error precise. A missing checkbox stops the
      // block here, leaving this id for the resource-name lookup.
      id = R.id.message_checklist_checkbox;
      CheckBox messageChecklistCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (messageChecklistCheckbox == null) {
        break missingId;
      }

      id = R.id.message_checklist_content;
      ConstraintLayout messageChecklistContent = ViewBindings.findChildViewById(rootView, id);
      if (messageChecklistContent == null) {
        break missingId;
      }

      id = R.id.message_checklist_title;
      TextView messageChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageChecklistTitle == null) {
        break missingId;
      }

      id = R.id.message_content;
      // This is the last required child. Reaching the constructor means all four lookups returned
      // views.
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // The root is cast only here, after the children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemMessageChecklistBinding((CardView) rootView, messageChecklistCheckbox,
          messageChecklistContent, messageChecklistTitle, messageContent);
    }
    // The resource name of the first missing id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
