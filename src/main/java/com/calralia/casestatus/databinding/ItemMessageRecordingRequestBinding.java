/*
 * Holds the views of the recording-request card: a CardView root with content text, title,
 * timestamp, a constraint container and the audio and video buttons. inflate builds the view tree
 * and hands it to bind. bind resolves all six children in a fixed order and fails fast on the
 * first missing one. Callers reach the buttons through the public fields to attach listeners; the
 * holder itself sets no behaviour on any view.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemMessageRecordingRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final Button messageRecordAudioButton;

  @NonNull
  public final Button messageRecordVideoButton;

  @NonNull
  public final ConstraintLayout messageRecordingContent;

  @NonNull
  public final TextView messageRecordingTitle;

  @NonNull
  public final TextView messageTimestamp;

  private ItemMessageRecordingRequestBinding(@NonNull CardView rootView,
      @NonNull TextView messageContent, @NonNull Button messageRecordAudioButton,
      @NonNull Button messageRecordVideoButton,
      @NonNull ConstraintLayout messageRecordingContent,
      @NonNull TextView messageRecordingTitle, @NonNull TextView messageTimestamp) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageRecordAudioButton = messageRecordAudioButton;
    this.messageRecordVideoButton = messageRecordVideoButton;
    this.messageRecordingContent = messageRecordingContent;
    this.messageRecordingTitle = messageRecordingTitle;
    this.messageTimestamp = messageTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRecordingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width, height and margin attributes have nothing to
    // resolve against, so they are dropped. Use the three-argument form when the row will sit
    // inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRecordingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params; attaching is done
    // separately below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_recording_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRecordingRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching, so the break leaves id at the failing lookup. For
    // example, if the audio button is found but message_record_video_button is not, the exception
    // text is "Missing required view with ID: " followed by a resource name ending in
    // id/message_record_video_button.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_record_audio_button;
      Button messageRecordAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (messageRecordAudioButton == null) {
        break missingId;
      }

      id = R.id.message_record_video_button;
      Button messageRecordVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (messageRecordVideoButton == null) {
        break missingId;
      }

      id = R.id.message_recording_content;
      ConstraintLayout messageRecordingContent = ViewBindings.findChildViewById(rootView, id);
      if (messageRecordingContent == null) {
        break missingId;
      }

      id = R.id.message_recording_title;
      TextView messageRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageRecordingTitle == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose top element is another type fails here
      // with ClassCastException. The argument order must match the constructor; the three
      // TextViews share a type and would compile even if swapped.
      return new ItemMessageRecordingRequestBinding((CardView) rootView, messageContent,
          messageRecordAudioButton, messageRecordVideoButton, messageRecordingContent,
          messageRecordingTitle, messageTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
