/*
 * Gives typed access to the ten required child views and the ConstraintLayout root of the
 * fragment_appointment_list_read_only layout. Either inflate overload builds the tree and routes
 * it through bind, which also works on a tree inflated elsewhere. bind resolves every child ID in
 * turn and calls the private constructor only once all of them are found. The constructor fills
 * the final fields a single time. A tree lacking any of these IDs makes bind throw rather than
 * return.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentAppointmentListReadOnlyBinding implements ViewBinding {

  /**
   * The top view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentListReadOnlyEmptyDescription;

  @NonNull
  public final ImageView appointmentListReadOnlyEmptyImage;

  @NonNull
  public final ConstraintLayout appointmentListReadOnlyEmptyLayout;

  @NonNull
  public final RecyclerView appointmentListReadOnlyRecyclerViewFuture;

  @NonNull
  public final RecyclerView appointmentListReadOnlyRecyclerViewPast;

  @NonNull
  public final NestedScrollView appointmentListReadOnlyScrollView;

  @NonNull
  public final TextView appointmentListReadOnlyTextViewFuture;

  @NonNull
  public final TextView appointmentListReadOnlyTextViewPast;

  @NonNull
  public final ViewFlipper appointmentListReadOnlyViewFlipper;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after it has confirmed that none of the views is null.
   */
  private FragmentAppointmentListReadOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentListReadOnlyEmptyDescription,
      @NonNull ImageView appointmentListReadOnlyEmptyImage,
      @NonNull ConstraintLayout appointmentListReadOnlyEmptyLayout,
      @NonNull RecyclerView appointmentListReadOnlyRecyclerViewFuture,
      @NonNull RecyclerView appointmentListReadOnlyRecyclerViewPast,
      @NonNull NestedScrollView appointmentListReadOnlyScrollView,
      @NonNull TextView appointmentListReadOnlyTextViewFuture,
      @NonNull TextView appointmentListReadOnlyTextViewPast,
      @NonNull ViewFlipper appointmentListReadOnlyViewFlipper, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appointmentListReadOnlyEmptyDescription = appointmentListReadOnlyEmptyDescription;
    this.appointmentListReadOnlyEmptyImage = appointmentListReadOnlyEmptyImage;
    this.appointmentListReadOnlyEmptyLayout = appointmentListReadOnlyEmptyLayout;
    this.appointmentListReadOnlyRecyclerViewFuture = appointmentListReadOnlyRecyclerViewFuture;
    this.appointmentListReadOnlyRecyclerViewPast = appointmentListReadOnlyRecyclerViewPast;
    this.appointmentListReadOnlyScrollView = appointmentListReadOnlyScrollView;
    this.appointmentListReadOnlyTextViewFuture = appointmentListReadOnlyTextViewFuture;
    this.appointmentListReadOnlyTextViewPast = appointmentListReadOnlyTextViewPast;
    this.appointmentListReadOnlyViewFlipper = appointmentListReadOnlyViewFlipper;
    this.progressBar = progressBar;
  }

  /**
   * Hands back the root that bind received, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching; the caller must add the returned
   * root to a container itself.
   */
  @NonNull
  public static FragmentAppointmentListReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned View is always the new root. Attaching is done
   * afterwards with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentAppointmentListReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_list_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentListReadOnlyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once the block is left early it names the view that was not
    // found.
    int id;
    // Each failed lookup jumps past the constructor call to the code after the block. Lookups
    // after the first failure are never made, so at most one missing ID is reported per call.
    missingId: {
      id = R.id.appointment_list_read_only_empty_description;
      TextView appointmentListReadOnlyEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyEmptyDescription == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_empty_image;
      ImageView appointmentListReadOnlyEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyEmptyImage == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_empty_layout;
      ConstraintLayout appointmentListReadOnlyEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyEmptyLayout == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_recycler_view_future;
      RecyclerView appointmentListReadOnlyRecyclerViewFuture = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyRecyclerViewFuture == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_recycler_view_past;
      RecyclerView appointmentListReadOnlyRecyclerViewPast = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyRecyclerViewPast == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_scroll_view;
      NestedScrollView appointmentListReadOnlyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyScrollView == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_text_view_future;
      TextView appointmentListReadOnlyTextViewFuture = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyTextViewFuture == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_text_view_past;
      TextView appointmentListReadOnlyTextViewPast = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyTextViewPast == null) {
        break missingId;
      }

      id = R.id.appointment_list_read_only_view_flipper;
      ViewFlipper appointmentListReadOnlyViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListReadOnlyViewFlipper == null) {
        break missingId;
      }

      // The ID name has no layout prefix, so a failure here reports just progress_bar; the binding
      // class throwing the exception tells which layout lacked it.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
      // type raises ClassCastException here.
      return new FragmentAppointmentListReadOnlyBinding((ConstraintLayout) rootView,
          appointmentListReadOnlyEmptyDescription, appointmentListReadOnlyEmptyImage,
          appointmentListReadOnlyEmptyLayout, appointmentListReadOnlyRecyclerViewFuture,
          appointmentListReadOnlyRecyclerViewPast, appointmentListReadOnlyScrollView,
          appointmentListReadOnlyTextViewFuture, appointmentListReadOnlyTextViewPast,
          appointmentListReadOnlyViewFlipper, progressBar);
    }
    // getResourceName yields the full package:type/entry name for the stored ID, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
