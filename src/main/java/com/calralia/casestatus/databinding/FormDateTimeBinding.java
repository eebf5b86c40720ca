/*
 * Lets form code reach the date and time row's four child views through typed final fields instead
 * of repeated lookups. Both inflate overloads end in bind, which finds each child by id and either
 * returns a complete binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Binding for form_date_time, the date and time row included by the appointment and treatment
 * forms. Its root is a LinearLayout; the calendar is a Button carrying a calendar drawable, and
 * hour, minute and meridiem are clickable TextViews.
 */
public final class FormDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button formDateTimeCalendar;

  @NonNull
  public final TextView formDateTimeHour;

  @NonNull
  public final TextView formDateTimeMeridiem;

  @NonNull
  public final TextView formDateTimeMinute;

  /**
   * The constructor is private, so instances come only from bind and every field has already been
   * checked as non-null.
   */
  private FormDateTimeBinding(@NonNull LinearLayout rootView, @NonNull Button formDateTimeCalendar,
      @NonNull TextView formDateTimeHour, @NonNull TextView formDateTimeMeridiem,
      @NonNull TextView formDateTimeMinute) {
    this.rootView = rootView;
    this.formDateTimeCalendar = formDateTimeCalendar;
    this.formDateTimeHour = formDateTimeHour;
    this.formDateTimeMeridiem = formDateTimeMeridiem;
    this.formDateTimeMinute = formDateTimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static FormDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false and the root is added afterwards, so the
    // returned root stays this layout's LinearLayout rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.form_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDateTimeBinding bind(@NonNull View rootView) {
    // Holds the id that is being looked up, so after a break the exception can name it.
    int id;
    // The labeled block ends early on any missing view, which skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.form_date_time_calendar;
      Button formDateTimeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (formDateTimeCalendar == null) {
        break missingId;
      }

      id = R.id.form_date_time_hour;
      TextView formDateTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (formDateTimeHour == null) {
        break missingId;
      }

      id = R.id.form_date_time_meridiem;
      TextView formDateTimeMeridiem = ViewBindings.findChildViewById(rootView, id);
      if (formDateTimeMeridiem == null) {
        break missingId;
      }

      id = R.id.form_date_time_minute;
      TextView formDateTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (formDateTimeMinute == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; binding any other view type throws
      // ClassCastException.
      return new FormDateTimeBinding((LinearLayout) rootView, formDateTimeCalendar,
          formDateTimeHour, formDateTimeMeridiem, formDateTimeMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
