/*
 * Gives typed access to the item_message_incoming layout, whose root is a LinearLayout with eight
 * required children. inflate builds the layout and passes it to bind. bind looks the children up
 * by id in a fixed order, throws a NullPointerException with the first missing id's resource name,
 * and otherwise fills every field. messageLayout is a child LinearLayout found by its own id, not
 * the root.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ItemMessageIncomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView messageCard;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageFullName;

  /**
   * A separate view from rootView, even though both are LinearLayouts, because bind finds it
   * through R.id.message_layout.
   */
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView messageProfileImage;

  /**
   * Required like the rest, so the layout must always contain this progress bar.
   */
  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final TextView messageTimestamp;

  /**
   * Typed as ImageView, so whatever is declared at this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView messageTranslateButton;

  private ItemMessageIncomingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView messageCard, @NonNull TextView messageContent,
      @NonNull TextView messageFullName, @NonNull LinearLayout messageLayout,
      @NonNull ImageView messageProfileImage, @NonNull ProgressBar messageProgressBar,
      @NonNull TextView messageTimestamp, @NonNull ImageView messageTranslateButton) {
    this.rootView = rootView;
    this.messageCard = messageCard;
    this.messageContent = messageContent;
    this.messageFullName = messageFullName;
    this.messageLayout = messageLayout;
    this.messageProfileImage = messageProfileImage;
    this.messageProgressBar = messageProgressBar;
    this.messageTimestamp = messageTimestamp;
    this.messageTranslateButton = messageTranslateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is added to it below when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageIncomingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is card, content, name, layout, profile image, progress bar, timestamp,
      // translate button. Only the first absent view in that order is reported. For example, with
      // the name and timestamp both missing, the message names message_full_name.
      id = R.id.message_card;
      CardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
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

      // message_layout is searched like any other child, so the root does not count as a match for
      // it here.
      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_profile_image;
      ImageView messageProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (messageProfileImage == null) {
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

      id = R.id.message_translate_button;
      ImageView messageTranslateButton = ViewBindings.findChildViewById(rootView, id);
      if (messageTranslateButton == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A wrong root type therefore throws
      // a ClassCastException only when no child is missing.
      return new ItemMessageIncomingBinding((LinearLayout) rootView, messageCard, messageContent,
          messageFullName, messageLayout, messageProfileImage, messageProgressBar, messageTimestamp,
          messageTranslateButton);
    }
    // id was last assigned just before the failed lookup, so it names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
