/*
 * Gives typed access to the eight required child views of the treatment item layout, whose root is
 * a ConstraintLayout. Both inflate methods inflate that layout and pass its root to bind, and bind
 * can also be called directly on a root obtained elsewhere. bind fetches each view by ID in a
 * fixed order. It either builds the binding or throws, naming the first ID it did not find.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentTreatmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button treatmentItemActionButton;

  @NonNull
  public final TextView treatmentItemDate;

  @NonNull
  public final LinearLayout treatmentItemDateTimeLayout;

  @NonNull
  public final TextView treatmentItemFeeling;

  /**
   * A Barrier is a ConstraintLayout helper view, so it is found by ID like any other widget and
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier treatmentItemNameAddressBarrier;

  @NonNull
  public final TextView treatmentItemOfficeAddress;

  @NonNull
  public final TextView treatmentItemOfficeName;

  @NonNull
  public final TextView treatmentItemTime;

  /**
   * The parameters are positional and must match the argument order in bind. Several TextView
   * parameters sit side by side, so reordering either side still compiles but assigns fields to
   * the wrong views.
   */
  private FragmentTreatmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button treatmentItemActionButton, @NonNull TextView treatmentItemDate,
      @NonNull LinearLayout treatmentItemDateTimeLayout, @NonNull TextView treatmentItemFeeling,
      @NonNull Barrier treatmentItemNameAddressBarrier,
      @NonNull TextView treatmentItemOfficeAddress, @NonNull TextView treatmentItemOfficeName,
      @NonNull TextView treatmentItemTime) {
    this.rootView = rootView;
    this.treatmentItemActionButton = treatmentItemActionButton;
    this.treatmentItemDate = treatmentItemDate;
    this.treatmentItemDateTimeLayout = treatmentItemDateTimeLayout;
    this.treatmentItemFeeling = treatmentItemFeeling;
    this.treatmentItemNameAddressBarrier = treatmentItemNameAddressBarrier;
    this.treatmentItemOfficeAddress = treatmentItemOfficeAddress;
    this.treatmentItemOfficeName = treatmentItemOfficeName;
    this.treatmentItemTime = treatmentItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent must stay false here, because the parent passed along is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, while parent only
    // supplies layout parameters. The addView below does any attaching, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_treatment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before the lookup means a break leaves it on the failed ID. Only the first
      // absent view in this order is reported.
      id = R.id.treatment_item_action_button;
      Button treatmentItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemActionButton == null) {
        break missingId;
      }

      id = R.id.treatment_item_date;
      TextView treatmentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemDate == null) {
        break missingId;
      }

      id = R.id.treatment_item_date_time_layout;
      LinearLayout treatmentItemDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.treatment_item_feeling;
      TextView treatmentItemFeeling = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemFeeling == null) {
        break missingId;
      }

      id = R.id.treatment_item_name_address_barrier;
      Barrier treatmentItemNameAddressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemNameAddressBarrier == null) {
        break missingId;
      }

      id = R.id.treatment_item_office_address;
      TextView treatmentItemOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemOfficeAddress == null) {
        break missingId;
      }

      id = R.id.treatment_item_office_name;
      TextView treatmentItemOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemOfficeName == null) {
        break missingId;
      }

      id = R.id.treatment_item_time;
      TextView treatmentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (treatmentItemTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every child
      // lookup succeeded.
      return new FragmentTreatmentItemBinding((ConstraintLayout) rootView, treatmentItemActionButton,
          treatmentItemDate, treatmentItemDateTimeLayout, treatmentItemFeeling,
          treatmentItemNameAddressBarrier, treatmentItemOfficeAddress, treatmentItemOfficeName,
          treatmentItemTime);
    }
    // id holds the failed lookup, e.g. com.calralia.casestatus:id/treatment_item_time, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the labeled block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
