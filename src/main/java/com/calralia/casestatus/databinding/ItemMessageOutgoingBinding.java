/*
 * Holds the views of one inflated outgoing-message row as typed, final fields: content text, inner
 * layout, progress bar and timestamp. Both inflate overloads end in bind, which looks up each
 * required child by id. bind then either builds the holder or throws, naming the first id it could
 * not find. The private constructor sets every field once, so a holder stays tied to the one view
 * tree it was bound from.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemMessageOutgoingBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final TextView messageTimestamp;

  private ItemMessageOutgoingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull LinearLayout messageLayout,
      @NonNull ProgressBar messageProgressBar, @NonNull TextView messageTimestamp) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageLayout = messageLayout;
    this.messageProgressBar = messageProgressBar;
    this.messageTimestamp = messageTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the root's layout attributes become layout
    // params of the parent's type without the inflater adding it. The addView below then attaches
    // it only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOutgoingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the lookup that failed. The
    // checks run in field order: if both message_content and message_timestamp are absent, the
    // error names message_content.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_progress_bar;
      ProgressBar messageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messageProgressBar == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout, even if all
      // four children were found.
      return new ItemMessageOutgoingBinding((LinearLayout) rootView, messageContent,
          messageLayout, messageProgressBar, messageTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
