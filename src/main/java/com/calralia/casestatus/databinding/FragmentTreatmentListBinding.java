/*
 * Gives typed access to three views of the treatment list layout: a TextView, a Button and a
 * RecyclerView under a ConstraintLayout root. The inflate methods inflate the layout and delegate
 * to bind, which looks up each view by ID and throws at the first one that is absent.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentTreatmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentListTextViewFuture;

  @NonNull
  public final Button treatmentListLogButton;

  /**
   * The binding only holds this RecyclerView. Giving it an adapter or layout manager is up to the
   * caller, since nothing here sets them.
   */
  @NonNull
  public final RecyclerView treatmentListRecyclerView;

  private FragmentTreatmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentListTextViewFuture, @NonNull Button treatmentListLogButton,
      @NonNull RecyclerView treatmentListRecyclerView) {
    this.rootView = rootView;
    this.appointmentListTextViewFuture = appointmentListTextViewFuture;
    this.treatmentListLogButton = treatmentListLogButton;
    this.treatmentListRecyclerView = treatmentListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. Attaching happens below
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order is fixed, so if several views are absent, only the first in this order is
      // named.
      id = R.id.appointment_list_text_view_future;
      TextView appointmentListTextViewFuture = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListTextViewFuture == null) {
        break missingId;
      }

      id = R.id.treatment_list_log_button;
      Button treatmentListLogButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentListLogButton == null) {
        break missingId;
      }

      id = R.id.treatment_list_recycler_view;
      RecyclerView treatmentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentListRecyclerView == null) {
        break missingId;
      }

      // All three lookups have passed here, but the cast still throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new FragmentTreatmentListBinding((ConstraintLayout) rootView,
          appointmentListTextViewFuture, treatmentListLogButton, treatmentListRecyclerView);
    }
    // id holds the failed lookup, e.g. com.calralia.casestatus:id/treatment_list_recycler_view,
    // giving the message its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the labeled block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
