/*
 * Holds the views of a status-message row: content text, title, timestamp and a status colour
 * view, under a LinearLayout root. inflate creates the view tree, and bind resolves the four
 * children by id. bind returns a holder only when all four exist; otherwise it throws with the
 * name of the first missing id.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Binding for item_message_status. messageStatusColor is a plain View in the layout.
 */
public final class ItemMessageStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  /**
   * Because the field is typed as View, bind accepts any widget found at message_status_color.
   * Callers can only use View methods, such as setting a background, on it without casting.
   */
  @NonNull
  public final View messageStatusColor;

  @NonNull
  public final TextView messageStatusTitle;

  @NonNull
  public final TextView messageTimestamp;

  private ItemMessageStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull View messageStatusColor,
      @NonNull TextView messageStatusTitle, @NonNull TextView messageTimestamp) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageStatusColor = messageStatusColor;
    this.messageStatusTitle = messageStatusTitle;
    this.messageTimestamp = messageTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the row is added to parent at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_message_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run content, colour, title, timestamp. With the colour view and the title both
    // absent, the error names message_status_color, because id is overwritten only just before
    // each lookup.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_status_color;
      View messageStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusColor == null) {
        break missingId;
      }

      id = R.id.message_status_title;
      TextView messageStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      // The cast requires the root element of item_message_status to be a LinearLayout; any other
      // root type throws ClassCastException here.
      return new ItemMessageStatusBinding((LinearLayout) rootView, messageContent,
          messageStatusColor, messageStatusTitle, messageTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
