/*
 * Binds fragment_firm_list, whose root is a ScrollView with one required RecyclerView below it.
 * inflate builds the tree and hands the root to bind. bind finds the RecyclerView under that root
 * and wraps both views, or throws a NullPointerException naming firm_list_recycler_view when it is
 * absent.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentFirmListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView firmListRecyclerView;

  private FragmentFirmListBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView firmListRecyclerView) {
    this.rootView = rootView;
    this.firmListRecyclerView = firmListRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the ScrollView itself. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_firm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.firm_list_recycler_view;
      RecyclerView firmListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firmListRecyclerView == null) {
        break missingId;
      }

      // The cast to ScrollView throws a ClassCastException if the view handed to bind has another
      // type.
      return new FragmentFirmListBinding((ScrollView) rootView, firmListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
