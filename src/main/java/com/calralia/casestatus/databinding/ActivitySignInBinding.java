/*
 * Gives typed access to the activity_sign_in layout, whose one required child is an included
 * progress bar exposed as a nested binding. inflate creates the view tree and hands its root to
 * bind. bind finds the included view and wraps it in a ProgressBarBinding before building this
 * object.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * A view binding class.
 */
public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBinding signInProgressBar;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarBinding signInProgressBar) {
    this.rootView = rootView;
    this.signInProgressBar = signInProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses parent for layout parameters. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.sign_in_progress_bar;
      View signInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signInProgressBar == null) {
        break missingId;
      }
      // Called only after the lookup succeeded, so the nested binding is never built from null.
      ProgressBarBinding binding_signInProgressBar = ProgressBarBinding.bind(signInProgressBar);

      return new ActivitySignInBinding((ConstraintLayout) rootView,
          binding_signInProgressBar);
    }
    // Reached only when sign_in_progress_bar was not found; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
