/*
 * Wraps the activity_attorney_case layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves all six required children in a fixed order and binds the nested profile
 * layout through its own binding class. It constructs the instance only when every lookup
 * succeeds. The root must be a FrameLayout, and the fields never change after construction, so one
 * binding stays tied to the tree it was built from.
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

public final class ActivityAttorneyCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout attorneyCaseLayout;

  @NonNull
  public final LayoutAttorneyProfileBinding attorneyCaseProfileLayout;

  @NonNull
  public final FrameLayout attorneyCaseProfileOverlay;

  @NonNull
  public final ProgressBar attorneyCaseProgressBar;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityAttorneyCase;

  @NonNull
  public final BottomNavigationView navViewAttorneyCase;

  private ActivityAttorneyCaseBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout attorneyCaseLayout,
      @NonNull LayoutAttorneyProfileBinding attorneyCaseProfileLayout,
      @NonNull FrameLayout attorneyCaseProfileOverlay, @NonNull ProgressBar attorneyCaseProgressBar,
      @NonNull FragmentContainerView navHostFragmentActivityAttorneyCase,
      @NonNull BottomNavigationView navViewAttorneyCase) {
    this.rootView = rootView;
    this.attorneyCaseLayout = attorneyCaseLayout;
    this.attorneyCaseProfileLayout = attorneyCaseProfileLayout;
    this.attorneyCaseProfileOverlay = attorneyCaseProfileOverlay;
    this.attorneyCaseProgressBar = attorneyCaseProgressBar;
    this.navHostFragmentActivityAttorneyCase = navHostFragmentActivityAttorneyCase;
    this.navViewAttorneyCase = navViewAttorneyCase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttorneyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttorneyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can derive layout params from
    // it. Attaching is done separately below, so when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_attorney_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttorneyCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.attorney_case_layout;
      // findChildViewById searches the descendants of rootView's children, so the root view itself
      // can never match an id here.
      ConstraintLayout attorneyCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseLayout == null) {
        break missingId;
      }

      id = R.id.attorney_case_profile_layout;
      View attorneyCaseProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseProfileLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups below, so any exception raised while binding the
      // included profile layout surfaces before the later ids are checked.
      LayoutAttorneyProfileBinding binding_attorneyCaseProfileLayout = LayoutAttorneyProfileBinding.bind(attorneyCaseProfileLayout);

      id = R.id.attorney_case_profile_overlay;
      FrameLayout attorneyCaseProfileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseProfileOverlay == null) {
        break missingId;
      }

      id = R.id.attorney_case_progress_bar;
      ProgressBar attorneyCaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseProgressBar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_attorney_case;
      FragmentContainerView navHostFragmentActivityAttorneyCase = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityAttorneyCase == null) {
        break missingId;
      }

      id = R.id.nav_view_attorney_case;
      BottomNavigationView navViewAttorneyCase = ViewBindings.findChildViewById(rootView, id);
      if (navViewAttorneyCase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a FrameLayout.
      return new ActivityAttorneyCaseBinding((FrameLayout) rootView, attorneyCaseLayout,
          binding_attorneyCaseProfileLayout, attorneyCaseProfileOverlay, attorneyCaseProgressBar,
          navHostFragmentActivityAttorneyCase, navViewAttorneyCase);
    }
    // Only the first missing view in lookup order is named. For example, with both navigation
    // views absent, the block exits at the nav host check, so id still holds that id. The name
    // comes back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
