/*
 * Binds fragment_log_treatment_list. After inflation, bind resolves thirteen required descendants
 * of the ConstraintLayout root and stores them in final fields. They include an add button, a
 * label, a progress bar, a NestedScrollView, two RecyclerViews with their text views, a
 * ViewFlipper, two ConstraintLayouts, and an empty-state LinearLayout with a description TextView.
 * Lookups run in a fixed order and stop at the first absent id, so a binding exists only when
 * every child was found; otherwise a NullPointerException carries that id's resource name. getRoot
 * returns the same view that bind was given.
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

public final class FragmentLogTreatmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appointmentListButtonAdd;

  @NonNull
  public final TextView appointmentListEmptyDescriptionClient;

  @NonNull
  public final LinearLayout appointmentListEmptyLayout;

  @NonNull
  public final TextView appointmentListLabel;

  /**
   * The future and past RecyclerViews have separate ids and are resolved independently, so either
   * can be missing on its own.
   */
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

  /**
   * The ViewFlipper is found by its own id, as are the two ConstraintLayouts below. This binding
   * therefore does not check that those layouts actually sit inside the flipper.
   */
  @NonNull
  public final ViewFlipper appointmentListViewFlipper;

  @NonNull
  public final ConstraintLayout appointmentListViewFlipperEmpty;

  @NonNull
  public final ConstraintLayout appointmentListViewFlipperNonempty;

  /**
   * Found by the id progress_bar. The search is limited to this layout's root, so the same id in
   * the message list layout does not clash here.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentLogTreatmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appointmentListButtonAdd,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root that bind
    // expects. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_log_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogTreatmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order only affects the error message. When several ids are absent, the earliest in this
    // sequence is reported. For example, a layout missing both the add button and the progress bar
    // reports appointment_list_button_add.
    missingId: {
      id = R.id.appointment_list_button_add;
      Button appointmentListButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListButtonAdd == null) {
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

      // The empty and non-empty flipper pages are each looked up by id under the root, not through
      // the flipper's children.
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

      // Reached only when all thirteen lookups succeeded. The cast then requires the root itself
      // to be a ConstraintLayout.
      return new FragmentLogTreatmentListBinding((ConstraintLayout) rootView,
          appointmentListButtonAdd, appointmentListEmptyDescriptionClient,
          appointmentListEmptyLayout, appointmentListLabel, appointmentListRecyclerViewFuture,
          appointmentListRecyclerViewPast, appointmentListScrollView,
          appointmentListTextViewFuture, appointmentListTextViewPast, appointmentListViewFlipper,
          appointmentListViewFlipperEmpty, appointmentListViewFlipperNonempty, progressBar);
    }
    // id is always an R.id constant from the sequence above, so the resolved name identifies the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
