/*
 * Binds the fragment_appointment_selector layout, whose root is a ScrollView holding two required
 * buttons and a description text. inflate builds the tree and passes it to bind. bind finds the
 * three children by ID and only then constructs the binding, whose final fields never change
 * afterwards. If any child is missing, bind throws with that child's resource name.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentAppointmentSelectorBinding implements ViewBinding {

  /**
   * Typed as ScrollView because bind casts the root to that type; a tree with any other root fails
   * in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button appointmentSelectorButtonDifferent;

  @NonNull
  public final Button appointmentSelectorButtonSame;

  @NonNull
  public final TextView appointmentSelectorTextDescription;

  private FragmentAppointmentSelectorBinding(@NonNull ScrollView rootView,
      @NonNull Button appointmentSelectorButtonDifferent,
      @NonNull Button appointmentSelectorButtonSame,
      @NonNull TextView appointmentSelectorTextDescription) {
    this.rootView = rootView;
    this.appointmentSelectorButtonDifferent = appointmentSelectorButtonDifferent;
    this.appointmentSelectorButtonSame = appointmentSelectorButtonSame;
    this.appointmentSelectorTextDescription = appointmentSelectorTextDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root itself comes back, then calls addView only when
   * asked; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentAppointmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentSelectorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after an early break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.appointment_selector_button_different;
      Button appointmentSelectorButtonDifferent = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSelectorButtonDifferent == null) {
        break missingId;
      }

      id = R.id.appointment_selector_button_same;
      Button appointmentSelectorButtonSame = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSelectorButtonSame == null) {
        break missingId;
      }

      id = R.id.appointment_selector_text_description;
      TextView appointmentSelectorTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSelectorTextDescription == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast throws ClassCastException if the root is not a
      // ScrollView.
      return new FragmentAppointmentSelectorBinding((ScrollView) rootView,
          appointmentSelectorButtonDifferent, appointmentSelectorButtonSame,
          appointmentSelectorTextDescription);
    }
    // Only the first missing ID in lookup order is named, by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
