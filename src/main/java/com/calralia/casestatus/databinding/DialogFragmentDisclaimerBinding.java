/*
 * Gives typed access to the three buttons and the text view in the dialog_fragment_disclaimer
 * layout. inflate creates the view tree and calls bind. bind looks up each child by ID and builds
 * the object only when none is missing. Every field is final and set once in the private
 * constructor.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * A view binding class.
 */
public final class DialogFragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button disclaimerOkButton;

  @NonNull
  public final Button disclaimerPrivacyButton;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Button disclaimerTosButton;

  private DialogFragmentDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button disclaimerOkButton, @NonNull Button disclaimerPrivacyButton,
      @NonNull TextView disclaimerText, @NonNull Button disclaimerTosButton) {
    this.rootView = rootView;
    this.disclaimerOkButton = disclaimerOkButton;
    this.disclaimerPrivacyButton = disclaimerPrivacyButton;
    this.disclaimerText = disclaimerText;
    this.disclaimerTosButton = disclaimerTosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attach, so the returned root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters. The addView below attaches the view,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDisclaimerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The order is OK button, privacy button, text, terms button. When several views are missing,
    // the first in this order is named.
    missingId: {
      id = R.id.disclaimer_ok_button;
      Button disclaimerOkButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerOkButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_privacy_button;
      Button disclaimerPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerPrivacyButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // When disclaimer_tos_button alone is absent, three lookups pass and this one breaks out
      // with id set to its ID.
      id = R.id.disclaimer_tos_button;
      Button disclaimerTosButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTosButton == null) {
        break missingId;
      }

      // The cast throws if the root view is not a ConstraintLayout.
      return new DialogFragmentDisclaimerBinding((ConstraintLayout) rootView, disclaimerOkButton,
          disclaimerPrivacyButton, disclaimerText, disclaimerTosButton);
    }
    // This runs only after a break, so id is never a value that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
