/*
 * Gives typed references to the fragment_verification layout: a code EditText, message text, next
 * and resend buttons, several FrameLayout containers and two nested ProgressBarBinding objects for
 * included progress-bar layouts. The inflate overloads build the tree and call bind, which finds
 * nine children by ID under the ConstraintLayout root. For the two progress-bar IDs it wraps the
 * found view with ProgressBarBinding.bind, so callers reach those children through the nested
 * bindings rather than raw views. Any ID that cannot be found ends the lookup and throws a
 * NullPointerException naming it.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout verificationAction;

  @NonNull
  public final EditText verificationCodeText;

  @NonNull
  public final TextView verificationMessage;

  @NonNull
  public final Button verificationNextButton;

  /**
   * Built by ProgressBarBinding.bind from the view found at verification_next_progress_bar, not a
   * widget itself.
   */
  @NonNull
  public final ProgressBarBinding verificationNextProgressBar;

  @NonNull
  public final FrameLayout verificationNumberPad;

  @NonNull
  public final Button verificationResendCodeButton;

  @NonNull
  public final FrameLayout verificationResendCodeLayout;

  /**
   * Built the same way from the view found at verification_resend_code_progress_bar.
   */
  @NonNull
  public final ProgressBarBinding verificationResendCodeProgressBar;

  private FragmentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout verificationAction, @NonNull EditText verificationCodeText,
      @NonNull TextView verificationMessage, @NonNull Button verificationNextButton,
      @NonNull ProgressBarBinding verificationNextProgressBar,
      @NonNull FrameLayout verificationNumberPad, @NonNull Button verificationResendCodeButton,
      @NonNull FrameLayout verificationResendCodeLayout,
      @NonNull ProgressBarBinding verificationResendCodeProgressBar) {
    this.rootView = rootView;
    this.verificationAction = verificationAction;
    this.verificationCodeText = verificationCodeText;
    this.verificationMessage = verificationMessage;
    this.verificationNextButton = verificationNextButton;
    this.verificationNextProgressBar = verificationNextProgressBar;
    this.verificationNumberPad = verificationNumberPad;
    this.verificationResendCodeButton = verificationResendCodeButton;
    this.verificationResendCodeLayout = verificationResendCodeLayout;
    this.verificationResendCodeProgressBar = verificationResendCodeProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first view that was not
    // found; each nested progress-bar binding is only created after its own lookup succeeds.
    missingId: {
      id = R.id.verification_action;
      FrameLayout verificationAction = ViewBindings.findChildViewById(rootView, id);
      if (verificationAction == null) {
        break missingId;
      }

      id = R.id.verification_code_text;
      EditText verificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeText == null) {
        break missingId;
      }

      id = R.id.verification_message;
      TextView verificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessage == null) {
        break missingId;
      }

      id = R.id.verification_next_button;
      Button verificationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationNextButton == null) {
        break missingId;
      }

      id = R.id.verification_next_progress_bar;
      // Held as a plain View because it is only passed to ProgressBarBinding.bind, not stored
      // directly.
      View verificationNextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verificationNextProgressBar == null) {
        break missingId;
      }
      // Built immediately, before later lookups run; if a later ID is missing this nested binding
      // is discarded along with the rest.
      ProgressBarBinding binding_verificationNextProgressBar = ProgressBarBinding.bind(verificationNextProgressBar);

      id = R.id.verification_number_pad;
      FrameLayout verificationNumberPad = ViewBindings.findChildViewById(rootView, id);
      if (verificationNumberPad == null) {
        break missingId;
      }

      id = R.id.verification_resend_code_button;
      Button verificationResendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationResendCodeButton == null) {
        break missingId;
      }

      id = R.id.verification_resend_code_layout;
      FrameLayout verificationResendCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationResendCodeLayout == null) {
        break missingId;
      }

      id = R.id.verification_resend_code_progress_bar;
      View verificationResendCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verificationResendCodeProgressBar == null) {
        break missingId;
      }
      // The last nested binding; after it every value the constructor needs is available.
      ProgressBarBinding binding_verificationResendCodeProgressBar = ProgressBarBinding.bind(verificationResendCodeProgressBar);

      // The root must be a ConstraintLayout for this cast; the two nested bindings are passed in
      // place of their raw views.
      return new FragmentVerificationBinding((ConstraintLayout) rootView, verificationAction,
          verificationCodeText, verificationMessage, verificationNextButton,
          binding_verificationNextProgressBar, verificationNumberPad, verificationResendCodeButton,
          verificationResendCodeLayout, binding_verificationResendCodeProgressBar);
    }
    // Only a failed lookup in this method reaches here, with id holding that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
