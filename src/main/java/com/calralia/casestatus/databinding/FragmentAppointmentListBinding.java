/*
 * Holds typed references to the views of the fragment_appointment_list layout, so callers can
 * reach them without looking them up. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called on its own for a tree inflated elsewhere. It finds each of the
 * fourteen required children by ID, casts the root to ConstraintLayout and hands everything to the
 * private constructor, which sets every final field once. If any required view is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class FragmentAppointmentListBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface supplies
   * the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appointmentListButtonAdd;

  @NonNull
  public final Button appointmentListEmptyButton;

  @NonNull
  public final TextView appointmentListEmptyDescriptionClient;

  @NonNull
  public final LinearLayout appointmentListEmptyLayout;

  @NonNull
  public final TextView appointmentListLabel;

  @NonNull
  public final RecyclerView appointmentListRecyclerViewFuture;

  @NonNull
  public final RecyclerView appointmentListRecyclerViewPast;

  @NonNull
  public final NestedScrollView appointmentListScrollView;

  @NonNull
  public final TextView appointmentListTextViewFuture;

  @NonNull
  public final TextView appointmentListTextViewPast;

  @NonNull
  public final ViewFlipper appointmentListViewFlipper;

  @NonNull
  public final ConstraintLayout appointmentListViewFlipperEmpty;

  @NonNull
  public final ConstraintLayout appointmentListViewFlipperNonempty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAppointmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appointmentListButtonAdd, @NonNull Button appointmentListEmptyButton,
      @NonNull TextView appointmentListEmptyDescriptionClient,
      @NonNull LinearLayout appointmentListEmptyLayout, @NonNull TextView appointmentListLabel,
      @NonNull RecyclerView appointmentListRecyclerViewFuture,
      @NonNull RecyclerView appointmentListRecyclerViewPast,
      @NonNull NestedScrollView appointmentListScrollView,
      @NonNull TextView appointmentListTextViewFuture,
      @NonNull TextView appointmentListTextViewPast,
      @NonNull ViewFlipper appointmentListViewFlipper,
      @NonNull ConstraintLayout appointmentListViewFlipperEmpty,
      @NonNull ConstraintLayout appointmentListViewFlipperNonempty,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appointmentListButtonAdd = appointmentListButtonAdd;
    this.appointmentListEmptyButton = appointmentListEmptyButton;
    this.appointmentListEmptyDescriptionClient = appointmentListEmptyDescriptionClient;
    this.appointmentListEmptyLayout = appointmentListEmptyLayout;
    this.appointmentListLabel = appointmentListLabel;
    this.appointmentListRecyclerViewFuture = appointmentListRecyclerViewFuture;
    this.appointmentListRecyclerViewPast = appointmentListRecyclerViewPast;
    this.appointmentListScrollView = appointmentListScrollView;
    this.appointmentListTextViewFuture = appointmentListTextViewFuture;
    this.appointmentListTextViewPast = appointmentListTextViewPast;
    this.appointmentListViewFlipper = appointmentListViewFlipper;
    this.appointmentListViewFlipperEmpty = appointmentListViewFlipperEmpty;
    this.appointmentListViewFlipperNonempty = appointmentListViewFlipperNonempty;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same object that was given to bind, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the tree is built without a parent's layout params and
   * left detached for the caller to place.
   */
  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the new root rather than the parent;
   * the root is then added by hand only when asked. The parent still supplies layout params during
   * inflation. When attachToParent is true, parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block. A missing view breaks
   * out of the block, which skips the return and falls through to the error report. The cast of
   * rootView throws ClassCastException if the tree's root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentAppointmentListBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID that failed; each
    // step assigns it just before its lookup for that reason.
    int id;
    // Only the first missing view in this order is reported. For example, if both the add button
    // and the progress bar are absent, the message names only the add button.
    missingId: {
      id = R.id.appointment_list_button_add;
      Button appointmentListButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListButtonAdd == null) {
        break missingId;
      }

      id = R.id.appointment_list_empty_button;
      Button appointmentListEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListEmptyButton == null) {
        break missingId;
      }

      id = R.id.appointment_list_empty_description_client;
      TextView appointmentListEmptyDescriptionClient = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListEmptyDescriptionClient == null) {
        break missingId;
      }

      id = R.id.appointment_list_empty_layout;
      LinearLayout appointmentListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.appointment_list_label;
      TextView appointmentListLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListLabel == null) {
        break missingId;
      }

      id = R.id.appointment_list_recycler_view_future;
      RecyclerView appointmentListRecyclerViewFuture = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListRecyclerViewFuture == null) {
        break missingId;
      }

      id = R.id.appointment_list_recycler_view_past;
      RecyclerView appointmentListRecyclerViewPast = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListRecyclerViewPast == null) {
        break missingId;
      }

      id = R.id.appointment_list_scroll_view;
      NestedScrollView appointmentListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListScrollView == null) {
        break missingId;
      }

      id = R.id.appointment_list_text_view_future;
      TextView appointmentListTextViewFuture = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListTextViewFuture == null) {
        break missingId;
      }

      id = R.id.appointment_list_text_view_past;
      TextView appointmentListTextViewPast = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListTextViewPast == null) {
        break missingId;
      }

      id = R.id.appointment_list_view_flipper;
      ViewFlipper appointmentListViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListViewFlipper == null) {
        break missingId;
      }

      id = R.id.appointment_list_view_flipper_empty;
      ConstraintLayout appointmentListViewFlipperEmpty = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListViewFlipperEmpty == null) {
        break missingId;
      }

      id = R.id.appointment_list_view_flipper_nonempty;
      ConstraintLayout appointmentListViewFlipperNonempty = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListViewFlipperNonempty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every constructor argument
      // meets its NonNull annotation.
      return new FragmentAppointmentListBinding((ConstraintLayout) rootView,
          appointmentListButtonAdd, appointmentListEmptyButton,
          appointmentListEmptyDescriptionClient, appointmentListEmptyLayout, appointmentListLabel,
          appointmentListRecyclerViewFuture, appointmentListRecyclerViewPast,
          appointmentListScrollView, appointmentListTextViewFuture, appointmentListTextViewPast,
          appointmentListViewFlipper, appointmentListViewFlipperEmpty,
          appointmentListViewFlipperNonempty, progressBar);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the layout mismatch when bind runs, rather than as a null field
    // dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
