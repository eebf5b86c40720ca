/*
 * Holds the views of the signature card: content text, title, timestamp, a constraint container
 * and a single signature button under a CardView root. Both inflate overloads inflate the same
 * layout resource and pass the result to bind. bind checks the five children in order and throws
 * on the first absent one, reporting its resource name. All fields are final, so rebinding means
 * calling bind again on a fresh tree.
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

public final class ItemMessageSignatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final Button messageSignatureButton;

  @NonNull
  public final ConstraintLayout messageSignatureContent;

  @NonNull
  public final TextView messageSignatureTitle;

  @NonNull
  public final TextView messageTimestamp;

  private ItemMessageSignatureBinding(@NonNull CardView rootView,
      @NonNull TextView messageContent, @NonNull Button messageSignatureButton,
      @NonNull ConstraintLayout messageSignatureContent,
      @NonNull TextView messageSignatureTitle, @NonNull TextView messageTimestamp) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageSignatureButton = messageSignatureButton;
    this.messageSignatureContent = messageSignatureContent;
    this.messageSignatureTitle = messageSignatureTitle;
    this.messageTimestamp = messageTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form ignores the root's layout attributes, because they are only resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params type.
    // The explicit addView then honours attachToParent, which requires parent to be non-null when
    // true.
    View root = inflater.inflate(R.layout.item_message_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share one exit. If, say, message_signature_title
    // is absent, the break skips the return and id still holds that title's id for the error
    // message below.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_signature_button;
      Button messageSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (messageSignatureButton == null) {
        break missingId;
      }

      id = R.id.message_signature_content;
      ConstraintLayout messageSignatureContent = ViewBindings.findChildViewById(rootView, id);
      if (messageSignatureContent == null) {
        break missingId;
      }

      id = R.id.message_signature_title;
      TextView messageSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSignatureTitle == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      // messageContent, messageSignatureTitle and messageTimestamp are all TextViews, so passing
      // them in the wrong order would compile but bind the wrong views; keep the order of the
      // constructor parameters.
      return new ItemMessageSignatureBinding((CardView) rootView, messageContent,
          messageSignatureButton, messageSignatureContent, messageSignatureTitle,
          messageTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
