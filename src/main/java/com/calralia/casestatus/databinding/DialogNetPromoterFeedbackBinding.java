/*
 * Gives typed access to the button and text field in the dialog_net_promoter_feedback layout. This
 * layout's root is a ScrollView. inflate creates the view tree and calls bind, which finds both
 * children before building the object. The root's type is fixed by the cast in bind and the return
 * type of getRoot.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * A view binding class.
 */
public final class DialogNetPromoterFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button npsFeedbackButton;

  @NonNull
  public final EditText npsFeedbackText;

  private DialogNetPromoterFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull Button npsFeedbackButton, @NonNull EditText npsFeedbackText) {
    this.rootView = rootView;
    this.npsFeedbackButton = npsFeedbackButton;
    this.npsFeedbackText = npsFeedbackText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetPromoterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetPromoterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is always the layout's own root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_net_promoter_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetPromoterFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nps_feedback_button;
      Button npsFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (npsFeedbackButton == null) {
        break missingId;
      }

      // Runs only after nps_feedback_button was found, so a message naming this ID means the
      // button lookup passed.
      id = R.id.nps_feedback_text;
      EditText npsFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (npsFeedbackText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ScrollView.
      return new DialogNetPromoterFeedbackBinding((ScrollView) rootView, npsFeedbackButton,
          npsFeedbackText);
    }
    // Reached only after a break; id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
