/*
 * Wraps the activity_client_case layout in a binding whose six required views are resolved once
 * and then held in final fields. The inflate overloads build the tree and delegate to bind. bind
 * looks up the fragment container, layout, navigation view, profile layout, overlay and progress
 * bar in that order. The profile layout is bound through its own binding class. The instance is
 * created only after every lookup succeeds, and the root must be a FrameLayout.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityClientCaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView clientCaseFragmentContainer;

  @NonNull
  public final ConstraintLayout clientCaseLayout;

  @NonNull
  public final BottomNavigationView clientCaseNavView;

  /**
   * A nested binding, so the profile layout's children are reached through its fields rather than
   * by id.
   */
  @NonNull
  public final LayoutClientProfileBinding clientCaseProfileLayout;

  @NonNull
  public final FrameLayout clientCaseProfileOverlay;

  @NonNull
  public final ProgressBar clientCaseProgressBar;

  private ActivityClientCaseBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView clientCaseFragmentContainer,
      @NonNull ConstraintLayout clientCaseLayout, @NonNull BottomNavigationView clientCaseNavView,
      @NonNull LayoutClientProfileBinding clientCaseProfileLayout,
      @NonNull FrameLayout clientCaseProfileOverlay, @NonNull ProgressBar clientCaseProgressBar) {
    this.rootView = rootView;
    this.clientCaseFragmentContainer = clientCaseFragmentContainer;
    this.clientCaseLayout = clientCaseLayout;
    this.clientCaseNavView = clientCaseNavView;
    this.clientCaseProfileLayout = clientCaseProfileLayout;
    this.clientCaseProfileOverlay = clientCaseProfileOverlay;
    this.clientCaseProgressBar = clientCaseProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params without attaching. When
    // attachToParent is true the parent must be non-null, because addView is called on it here.
    View root = inflater.inflate(R.layout.activity_client_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.client_case_fragment_container;
      // Lookups search only below rootView's children, so the root itself never matches.
      FragmentContainerView clientCaseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseFragmentContainer == null) {
        break missingId;
      }

      id = R.id.client_case_layout;
      ConstraintLayout clientCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseLayout == null) {
        break missingId;
      }

      id = R.id.client_case_nav_view;
      BottomNavigationView clientCaseNavView = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseNavView == null) {
        break missingId;
      }

      id = R.id.client_case_profile_layout;
      View clientCaseProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseProfileLayout == null) {
        break missingId;
      }
      // Runs between the navigation view check and the overlay check, so a failure inside the
      // nested binding surfaces before the overlay and progress bar are looked up.
      LayoutClientProfileBinding binding_clientCaseProfileLayout = LayoutClientProfileBinding.bind(clientCaseProfileLayout);

      id = R.id.client_case_profile_overlay;
      FrameLayout clientCaseProfileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseProfileOverlay == null) {
        break missingId;
      }

      id = R.id.client_case_progress_bar;
      ProgressBar clientCaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityClientCaseBinding((FrameLayout) rootView, clientCaseFragmentContainer,
          clientCaseLayout, clientCaseNavView, binding_clientCaseProfileLayout,
          clientCaseProfileOverlay, clientCaseProgressBar);
    }
    // Reports only the first missing view in lookup order. For example, if the navigation view and
    // the progress bar are both absent, the block exits at the navigation view's check and names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
