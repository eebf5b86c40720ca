/*
 * Keeps typed references to the views of the item_checklist layout so a caller can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id, throws a NullPointerException naming the first one it
 * cannot find, and otherwise builds the instance. bind can also wrap a view that was inflated
 * elsewhere. getRoot and checklistItemLayout refer to the same outer ConstraintLayout.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checklistItemAssignee;

  @NonNull
  public final MaterialCheckBox checklistItemCheckbox;

  @NonNull
  public final TextView checklistItemContent;

  @NonNull
  public final ConstraintLayout checklistItemData;

  @NonNull
  public final TextView checklistItemDueDate;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout checklistItemLayout;

  @NonNull
  public final TextView checklistItemSeparator;

  /**
   * The constructor is private, so instances come only from bind, and only after every required
   * view has been found.
   */
  private ItemChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checklistItemAssignee, @NonNull MaterialCheckBox checklistItemCheckbox,
      @NonNull TextView checklistItemContent, @NonNull ConstraintLayout checklistItemData,
      @NonNull TextView checklistItemDueDate, @NonNull ConstraintLayout checklistItemLayout,
      @NonNull TextView checklistItemSeparator) {
    this.rootView = rootView;
    this.checklistItemAssignee = checklistItemAssignee;
    this.checklistItemCheckbox = checklistItemCheckbox;
    this.checklistItemContent = checklistItemContent;
    this.checklistItemData = checklistItemData;
    this.checklistItemDueDate = checklistItemDueDate;
    this.checklistItemLayout = checklistItemLayout;
    this.checklistItemSeparator = checklistItemSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // layout root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflater a ViewGroup to build layout parameters from but
    // does not attach the view. Attachment happens just below, and only when asked. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the id that
      // failed. For example, if the checkbox is absent, id is R.id.checklist_item_checkbox and the
      // later lookups never run.
      id = R.id.checklist_item_assignee;
      TextView checklistItemAssignee = ViewBindings.findChildViewById(rootView, id);
      if (checklistItemAssignee == null) {
        break missingId;
      }

      id = R.id.checklist_item_checkbox;
      MaterialCheckBox checklistItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checklistItemCheckbox == null) {
        break missingId;
      }

      id = R.id.checklist_item_content;
      TextView checklistItemContent = ViewBindings.findChildViewById(rootView, id);
      if (checklistItemContent == null) {
        break missingId;
      }

      id = R.id.checklist_item_data;
      ConstraintLayout checklistItemData = ViewBindings.findChildViewById(rootView, id);
      if (checklistItemData == null) {
        break missingId;
      }

      id = R.id.checklist_item_due_date;
      TextView checklistItemDueDate = ViewBindings.findChildViewById(rootView, id);
      if (checklistItemDueDate == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a ConstraintLayout. It runs
      // before the separator lookup, so a wrong root type is reported before a missing separator.
      ConstraintLayout checklistItemLayout = (ConstraintLayout) rootView;

      id = R.id.checklist_item_separator;
      TextView checklistItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (checklistItemSeparator == null) {
        break missingId;
      }

      return new ItemChecklistBinding((ConstraintLayout) rootView, checklistItemAssignee,
          checklistItemCheckbox, checklistItemContent, checklistItemData, checklistItemDueDate,
          checklistItemLayout, checklistItemSeparator);
    }
    // getResourceName returns the full package:type/entry form, and the exception message ends
    // with that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
