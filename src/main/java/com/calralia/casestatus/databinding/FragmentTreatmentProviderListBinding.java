/*
 * Gives typed references to the progress bar, the provider RecyclerView and the label in the
 * fragment_treatment_provider_list layout, rooted in a ConstraintLayout. The inflate overloads
 * create the tree and delegate to bind, which resolves each child by ID and either returns a fully
 * populated binding or throws for the first ID it cannot find.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentTreatmentProviderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView providerListRecyclerView;

  @NonNull
  public final TextView treatmentHomeMedicalProviderLabel;

  private FragmentTreatmentProviderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView providerListRecyclerView,
      @NonNull TextView treatmentHomeMedicalProviderLabel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.providerListRecyclerView = providerListRecyclerView;
    this.treatmentHomeMedicalProviderLabel = treatmentHomeMedicalProviderLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching there would make it return the parent instead of the
    // root that bind expects, so attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_treatment_provider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentProviderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order progress_bar, provider_list_recycler_view,
    // treatment_home_medical_provider_label; id holds the ID being checked, so the break hands the
    // first missing one to the error below.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.provider_list_recycler_view;
      RecyclerView providerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (providerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.treatment_home_medical_provider_label;
      TextView treatmentHomeMedicalProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentHomeMedicalProviderLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentTreatmentProviderListBinding((ConstraintLayout) rootView, progressBar,
          providerListRecyclerView, treatmentHomeMedicalProviderLabel);
    }
    // The message carries the full resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
