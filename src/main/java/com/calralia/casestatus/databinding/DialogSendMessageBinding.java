/*
 * Binds the dialog_send_message layout, rooted in a ConstraintLayout, to five typed fields: an
 * attachment image button, a send button, a control row, a filename label and a text entry. The
 * inflate overloads and bind share one path. Inflation happens without attaching, the root is
 * optionally added to the parent, and bind then checks every required ID before constructing the
 * object.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sendMessageAttachment;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final LinearLayout sendMessageControl;

  @NonNull
  public final TextView sendMessageFilename;

  @NonNull
  public final EditText sendMessageText;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private DialogSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton sendMessageAttachment, @NonNull Button sendMessageButton,
      @NonNull LinearLayout sendMessageControl, @NonNull TextView sendMessageFilename,
      @NonNull EditText sendMessageText) {
    this.rootView = rootView;
    this.sendMessageAttachment = sendMessageAttachment;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageControl = sendMessageControl;
    this.sendMessageFilename = sendMessageFilename;
    this.sendMessageText = sendMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The returned view is always the inflated
    // ConstraintLayout, never the parent.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order attachment, button, control, filename, text. The first null leaves
    // id on that view's ID for the error below.
    missingId: {
      id = R.id.send_message_attachment;
      ImageButton sendMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageAttachment == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.send_message_control;
      LinearLayout sendMessageControl = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageControl == null) {
        break missingId;
      }

      id = R.id.send_message_filename;
      TextView sendMessageFilename = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFilename == null) {
        break missingId;
      }

      id = R.id.send_message_text;
      EditText sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's own root. Any other root type fails here
      // with ClassCastException after all five lookups have passed.
      return new DialogSendMessageBinding((ConstraintLayout) rootView, sendMessageAttachment,
          sendMessageButton, sendMessageControl, sendMessageFilename, sendMessageText);
    }
    // Turns the recorded ID into its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
