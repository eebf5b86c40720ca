/*
 * Gives typed access to the six children of a form_treatment_visit view tree: five feeling
 * TextViews and the Material TextInputEditText for notes. bind checks them in order, feeling1
 * through feeling5 and then notes, so when several are absent the error names the earliest of
 * them. Both inflate overloads pass the newly inflated root to bind, so a binding exists only when
 * all six were found.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for form_treatment_visit, the visit part of the treatment form: five feeling options,
 * rated 1 to 5 in order, and the notes input. Its root is a LinearLayout.
 */
public final class FormTreatmentVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five feelings are separate fields rather than an array, so code handling them has to pair
   * each field with its rating itself.
   */
  @NonNull
  public final TextView formTreatmentVisitFeeling1;

  @NonNull
  public final TextView formTreatmentVisitFeeling2;

  @NonNull
  public final TextView formTreatmentVisitFeeling3;

  @NonNull
  public final TextView formTreatmentVisitFeeling4;

  @NonNull
  public final TextView formTreatmentVisitFeeling5;

  /**
   * The notes are read from this edit text; this binding holds no wrapping TextInputLayout.
   */
  @NonNull
  public final TextInputEditText formTreatmentVisitTextNotes;

  /**
   * Takes seven arguments in a fixed order, and the five feelings share one type, so swapping two
   * of them would still compile.
   */
  private FormTreatmentVisitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formTreatmentVisitFeeling1, @NonNull TextView formTreatmentVisitFeeling2,
      @NonNull TextView formTreatmentVisitFeeling3, @NonNull TextView formTreatmentVisitFeeling4,
      @NonNull TextView formTreatmentVisitFeeling5,
      @NonNull TextInputEditText formTreatmentVisitTextNotes) {
    this.rootView = rootView;
    this.formTreatmentVisitFeeling1 = formTreatmentVisitFeeling1;
    this.formTreatmentVisitFeeling2 = formTreatmentVisitFeeling2;
    this.formTreatmentVisitFeeling3 = formTreatmentVisitFeeling3;
    this.formTreatmentVisitFeeling4 = formTreatmentVisitFeeling4;
    this.formTreatmentVisitFeeling5 = formTreatmentVisitFeeling5;
    this.formTreatmentVisitTextNotes = formTreatmentVisitTextNotes;
  }

  /**
   * Returns the root as a LinearLayout, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTreatmentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTreatmentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only supplies layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.form_treatment_visit, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTreatmentVisitBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.form_treatment_visit_feeling1;
      TextView formTreatmentVisitFeeling1 = ViewBindings.findChildViewById(rootView, id);
      if (formTreatmentVisitFeeling1 == null) {
        break missingId;
      }

      id = R.id.form_treatment_visit_feeling2;
      TextView formTreatmentVisitFeeling2 = ViewBindings.findChildViewById(rootView, id);
      if (formTreatmentVisitFeeling2 == null) {
        break missingId;
      }

      id = R.id.form_treatment_visit_feeling3;
      TextView formTreatmentVisitFeeling3 = ViewBindings.findChildViewById(rootView, id);
      if (formTreatmentVisitFeeling3 == null) {
        break missingId;
      }

      id = R.id.form_treatment_visit_feeling4;
      TextView formTreatmentVisitFeeling4 = ViewBindings.findChildViewById(rootView, id);
      if (formTreatmentVisitFeeling4 == null) {
        break missingId;
      }

      id = R.id.form_treatment_visit_feeling5;
      TextView formTreatmentVisitFeeling5 = ViewBindings.findChildViewById(rootView, id);
      if (formTreatmentVisitFeeling5 == null) {
        break missingId;
      }

      id = R.id.form_treatment_visit_text_notes;
      // findChildViewById is generic, so the result is used as a TextInputEditText without an
      // explicit cast; another view type under that id fails with ClassCastException.
      TextInputEditText formTreatmentVisitTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (formTreatmentVisitTextNotes == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new FormTreatmentVisitBinding((LinearLayout) rootView, formTreatmentVisitFeeling1,
          formTreatmentVisitFeeling2, formTreatmentVisitFeeling3, formTreatmentVisitFeeling4,
          formTreatmentVisitFeeling5, formTreatmentVisitTextNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in NullPointerException, never in a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
