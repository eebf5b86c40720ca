/*
 * Wraps the attorney case list layout as typed fields: a FrameLayout root holding a RecyclerView
 * and a SwipeRefreshLayout. inflate builds the view tree and passes its root to bind. bind looks
 * up both views and either returns a complete binding or throws an exception naming the first
 * missing id.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentAttorneyCaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attorneyCaseList;

  @NonNull
  public final SwipeRefreshLayout attorneyCaseSwipeLayout;

  private FragmentAttorneyCaseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attorneyCaseList,
      @NonNull SwipeRefreshLayout attorneyCaseSwipeLayout) {
    this.rootView = rootView;
    this.attorneyCaseList = attorneyCaseList;
    this.attorneyCaseSwipeLayout = attorneyCaseSwipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttorneyCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttorneyCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent only supplying layout parameters. It is added to
    // parent below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attorney_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttorneyCaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is looked up before the swipe layout, so if both are missing the error names
    // attorney_case_list.
    missingId: {
      id = R.id.attorney_case_list;
      RecyclerView attorneyCaseList = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseList == null) {
        break missingId;
      }

      id = R.id.attorney_case_swipe_layout;
      SwipeRefreshLayout attorneyCaseSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attorneyCaseSwipeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new FragmentAttorneyCaseListBinding((FrameLayout) rootView, attorneyCaseList,
          attorneyCaseSwipeLayout);
    }
    // id still holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
