/*
 * Gives typed references to the four views of the fragment_treatment_provider_item layout under
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind,
 * which can also be called on a tree inflated elsewhere. bind looks up each child by ID in a fixed
 * order and throws a NullPointerException naming the first absent one, so a binding is only built
 * with every field non-null.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentTreatmentProviderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView providerCalender;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView providerOfficeName;

  @NonNull
  public final TextView providerStartEndDate;

  private FragmentTreatmentProviderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView providerCalender, @NonNull TextView providerName,
      @NonNull TextView providerOfficeName, @NonNull TextView providerStartEndDate) {
    this.rootView = rootView;
    this.providerCalender = providerCalender;
    this.providerName = providerName;
    this.providerOfficeName = providerOfficeName;
    this.providerStartEndDate = providerStartEndDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container; use
    // the three-argument form when the view will live inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is hard-coded false here because inflate would otherwise return the parent,
    // not the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_treatment_provider_item, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this branch dereferences it, so passing true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentProviderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming the first
    // absent view: with provider_calender and provider_name present but provider_office_name
    // missing, id ends as R.id.provider_office_name.
    missingId: {
      id = R.id.provider_calender;
      ImageView providerCalender = ViewBindings.findChildViewById(rootView, id);
      if (providerCalender == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.provider_office_name;
      TextView providerOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (providerOfficeName == null) {
        break missingId;
      }

      id = R.id.provider_start_end_date;
      TextView providerStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (providerStartEndDate == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentTreatmentProviderItemBinding((ConstraintLayout) rootView, providerCalender,
          providerName, providerOfficeName, providerStartEndDate);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
