/*
 * Gives typed access to the child views of the activity_firm layout. Callers get an instance
 * either from inflate, which inflates the layout and passes its root to bind, or by calling bind
 * on a root that is already inflated. bind finds each required child and wraps the two included
 * sub-layouts in their own binding objects. Only then does it call the private constructor, so
 * every field is set once and points into that one view tree.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * A view binding class.
 */
public final class ActivityFirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView firmHostFragment;

  @NonNull
  public final LayoutUserProfileBinding firmProfileLayout;

  @NonNull
  public final ProgressBarBinding firmProgressBar;

  private ActivityFirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView firmHostFragment,
      @NonNull LayoutUserProfileBinding firmProfileLayout,
      @NonNull ProgressBarBinding firmProgressBar) {
    this.rootView = rootView;
    this.firmHostFragment = firmHostFragment;
    this.firmProfileLayout = firmProfileLayout;
    this.firmProgressBar = firmProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent supplies only layout parameters. The attach, when asked for,
    // is done by addView below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_firm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.firm_host_fragment;
      FragmentContainerView firmHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (firmHostFragment == null) {
        break missingId;
      }

      id = R.id.firm_profile_layout;
      View firmProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmProfileLayout == null) {
        break missingId;
      }
      LayoutUserProfileBinding binding_firmProfileLayout = LayoutUserProfileBinding.bind(firmProfileLayout);

      id = R.id.firm_progress_bar;
      View firmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firmProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_firmProgressBar = ProgressBarBinding.bind(firmProgressBar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityFirmBinding((ConstraintLayout) rootView, firmHostFragment,
          binding_firmProfileLayout, binding_firmProgressBar);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup failed. For
    // example, if firm_progress_bar is absent, its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
