/*
 * Gives typed references to the add and cancel buttons, image, description text and a spacer view
 * of the fragment_treatment_saved layout, whose root is a ScrollView. Inflation through either
 * inflate overload ends in bind, and bind checks five IDs one after another, building the binding
 * only when every one resolves. A missing ID stops the checks at once and becomes a
 * NullPointerException carrying its resource name.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentTreatmentSavedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button treatmentSavedButtonAdd;

  @NonNull
  public final Button treatmentSavedButtonCancel;

  /**
   * The layout element is a plain View.
   */
  @NonNull
  public final View treatmentSavedExpandableSpace;

  @NonNull
  public final ImageView treatmentSavedImage;

  @NonNull
  public final TextView treatmentSavedTextDescription;

  private FragmentTreatmentSavedBinding(@NonNull ScrollView rootView,
      @NonNull Button treatmentSavedButtonAdd, @NonNull Button treatmentSavedButtonCancel,
      @NonNull View treatmentSavedExpandableSpace, @NonNull ImageView treatmentSavedImage,
      @NonNull TextView treatmentSavedTextDescription) {
    this.rootView = rootView;
    this.treatmentSavedButtonAdd = treatmentSavedButtonAdd;
    this.treatmentSavedButtonCancel = treatmentSavedButtonCancel;
    this.treatmentSavedExpandableSpace = treatmentSavedExpandableSpace;
    this.treatmentSavedImage = treatmentSavedImage;
    this.treatmentSavedTextDescription = treatmentSavedTextDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller is left to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching, so the returned
    // view is the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.fragment_treatment_saved, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits either by returning the binding or by break, which falls through to
    // the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.treatment_saved_button_add;
      // findChildViewById infers its return type from the target variable, so each lookup here
      // yields the declared widget type without an explicit cast.
      Button treatmentSavedButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSavedButtonAdd == null) {
        break missingId;
      }

      id = R.id.treatment_saved_button_cancel;
      Button treatmentSavedButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSavedButtonCancel == null) {
        break missingId;
      }

      id = R.id.treatment_saved_expandable_space;
      View treatmentSavedExpandableSpace = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSavedExpandableSpace == null) {
        break missingId;
      }

      id = R.id.treatment_saved_image;
      ImageView treatmentSavedImage = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSavedImage == null) {
        break missingId;
      }

      id = R.id.treatment_saved_text_description;
      TextView treatmentSavedTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSavedTextDescription == null) {
        break missingId;
      }

      // The root must be a ScrollView, matching getRoot's return type, or the cast throws
      // ClassCastException.
      return new FragmentTreatmentSavedBinding((ScrollView) rootView, treatmentSavedButtonAdd,
          treatmentSavedButtonCancel, treatmentSavedExpandableSpace, treatmentSavedImage,
          treatmentSavedTextDescription);
    }
    // Runs only after a break; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
