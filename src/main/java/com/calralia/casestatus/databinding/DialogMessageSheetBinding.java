/*
 * Gives typed access to the seventeen child views of the dialog_message_sheet layout. These are
 * check boxes, radio buttons, two radio groups, text labels and a MaterialButton. inflate creates
 * the view tree and passes its root to bind. bind checks each child in turn and builds the object
 * only when all are present. Any single missing view stops construction.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class.
 */
public final class DialogMessageSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox audio;

  @NonNull
  public final CheckBox clients;

  /**
   * A MaterialButton, not a plain Button; the lookup in bind returns this type directly.
   */
  @NonNull
  public final MaterialButton close;

  @NonNull
  public final RadioButton documents;

  @NonNull
  public final CheckBox files;

  @NonNull
  public final RadioButton grid;

  @NonNull
  public final RadioButton list;

  @NonNull
  public final TextView mediaLabel;

  @NonNull
  public final RadioButton messages;

  @NonNull
  public final CheckBox myself;

  @NonNull
  public final CheckBox photos;

  @NonNull
  public final TextView postedBy;

  /**
   * The two RadioGroup fields hold the group containers themselves; their RadioButton children
   * above are bound as separate fields.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup showGroup1;

  @NonNull
  public final TextView showLabel;

  @NonNull
  public final CheckBox videos;

  @NonNull
  public final TextView viewLabel;

  private DialogMessageSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox audio,
      @NonNull CheckBox clients, @NonNull MaterialButton close, @NonNull RadioButton documents,
      @NonNull CheckBox files, @NonNull RadioButton grid, @NonNull RadioButton list,
      @NonNull TextView mediaLabel, @NonNull RadioButton messages, @NonNull CheckBox myself,
      @NonNull CheckBox photos, @NonNull TextView postedBy, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup showGroup1, @NonNull TextView showLabel, @NonNull CheckBox videos,
      @NonNull TextView viewLabel) {
    this.rootView = rootView;
    this.audio = audio;
    this.clients = clients;
    this.close = close;
    this.documents = documents;
    this.files = files;
    this.grid = grid;
    this.list = list;
    this.mediaLabel = mediaLabel;
    this.messages = messages;
    this.myself = myself;
    this.photos = photos;
    this.postedBy = postedBy;
    this.radioGroup = radioGroup;
    this.showGroup1 = showGroup1;
    this.showLabel = showLabel;
    this.videos = videos;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. addView attaches it
    // afterwards when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // There are seventeen checks in a fixed order from audio to viewLabel, and each one overwrites
    // id before its lookup. When more than one view is missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.audio;
      CheckBox audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.clients;
      CheckBox clients = ViewBindings.findChildViewById(rootView, id);
      if (clients == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.documents;
      RadioButton documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.files;
      CheckBox files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.grid;
      RadioButton grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.list;
      RadioButton list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mediaLabel;
      TextView mediaLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaLabel == null) {
        break missingId;
      }

      id = R.id.messages;
      RadioButton messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.myself;
      CheckBox myself = ViewBindings.findChildViewById(rootView, id);
      if (myself == null) {
        break missingId;
      }

      // Example: if photos is absent, the ten lookups before it succeed and this eleventh one
      // breaks out, leaving id set to the photos ID.
      id = R.id.photos;
      CheckBox photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.postedBy;
      TextView postedBy = ViewBindings.findChildViewById(rootView, id);
      if (postedBy == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Looked up by its own ID, like every other field. A radio button inside this group is not
      // found through the group.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.showGroup1;
      RadioGroup showGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (showGroup1 == null) {
        break missingId;
      }

      id = R.id.showLabel;
      TextView showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      id = R.id.videos;
      CheckBox videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      TextView viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a ConstraintLayout. The argument
      // order must match the constructor's parameter list.
      return new DialogMessageSheetBinding((ConstraintLayout) rootView, audio, clients, close,
          documents, files, grid, list, mediaLabel, messages, myself, photos, postedBy, radioGroup,
          showGroup1, showLabel, videos, viewLabel);
    }
    // id still holds the ID of the lookup that failed, and its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
