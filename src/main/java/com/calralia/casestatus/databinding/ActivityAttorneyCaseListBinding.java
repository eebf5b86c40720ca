/*
 * Gives typed access to the two required children of the activity_attorney_case_list layout, whose
 * root is a ConstraintLayout. The inflate overloads create the tree and hand it to bind. bind
 * checks the fragment container first and then the profile overlay, and builds the binding only if
 * both are found.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ActivityAttorneyCaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView attorneyCaseListFragmentContainer;

  @NonNull
  public final FrameLayout attorneyCaseListProfileOverlay;

  private ActivityAttorneyCaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView attorneyCaseListFragmentContainer,
      @NonNull FrameLayout attorneyCaseListProfileOverlay) {
    this.rootView = rootView;
    this.attorneyCaseListFragmentContainer = attorneyCaseListFragmentContainer;
    this.attorneyCaseListProfileOverlay = attorneyCaseListProfileOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttorneyCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttorneyCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching. When attachToParent is true it
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_attorney_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttorneyCaseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The search covers only views below rootView, never rootView itself.
      id = R.id.attorney_case_list_fragment_container;
      FragmentContainerView attorneyCaseListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.attorney_case_list_profile_overlay;
      FrameLayout attorneyCaseListProfileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseListProfileOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAttorneyCaseListBinding((ConstraintLayout) rootView,
          attorneyCaseListFragmentContainer, attorneyCaseListProfileOverlay);
    }
    // If both views are missing, the container's id is reported, because its check runs first and
    // exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
