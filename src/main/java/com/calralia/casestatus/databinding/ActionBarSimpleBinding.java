/*
 * Binds the action_bar_simple layout, a ConstraintLayout with a single title TextView. inflate
 * builds the views and bind finds the title by id, returning a binding only when the title exists
 * and throwing otherwise.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ActionBarSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarSimpleTitle;

  private ActionBarSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarSimpleTitle) {
    this.rootView = rootView;
    this.actionBarSimpleTitle = actionBarSimpleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot in its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent shape the root's layout
    // parameters; the attach itself follows only when requested.
    View root = inflater.inflate(R.layout.action_bar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break here always reports action_bar_simple_title.
      id = R.id.action_bar_simple_title;
      TextView actionBarSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSimpleTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActionBarSimpleBinding((ConstraintLayout) rootView, actionBarSimpleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
