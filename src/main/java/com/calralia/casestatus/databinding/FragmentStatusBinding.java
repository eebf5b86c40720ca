/*
 * Gives typed access to twenty-two views of fragment_status: twelve TextViews, three ImageViews,
 * two Buttons, a Spinner, a CardView, a plain View, a CaseStatusVideoPlayerView and the nested
 * checklist binding. bind looks them up in alphabetical id order and stops at the first one not
 * found. The checklist is the exception: its included root is found as a plain View and passed to
 * LayoutChecklistBinding.bind, and anything that call throws leaves this bind directly. Fields and
 * constructor parameters follow the same alphabetical order, so the final call passes the locals
 * in the order they were found. The constructor is private and only bind calls it, so every
 * instance comes from bind.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.calralia.casestatus.shared.CaseStatusVideoPlayerView;

/**
 * Binding for fragment_status, the attorney case status tab, under a ScrollView root. The
 * checklist card is an included layout held as its own binding.
 */
public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView statusCaseDescription;

  @NonNull
  public final TextView statusCaseId;

  @NonNull
  public final TextView statusCaseReadMore;

  @NonNull
  public final TextView statusCaseType;

  @NonNull
  public final Button statusChangeStageCancel;

  @NonNull
  public final Button statusChangeStageSave;

  /**
   * Typed as Spinner, so a different view class under status_change_stage_spinner fails at the
   * assignment in bind.
   */
  @NonNull
  public final Spinner statusChangeStageSpinner;

  /**
   * A nested binding rather than a view, built from the include's root by
   * LayoutChecklistBinding.bind.
   */
  @NonNull
  public final LayoutChecklistBinding statusChecklist;

  @NonNull
  public final ImageView statusClosedImage;

  @NonNull
  public final TextView statusCurrentDescription;

  @NonNull
  public final TextView statusCurrentName;

  @NonNull
  public final TextView statusCurrentReadMore;

  @NonNull
  public final TextView statusDescriptionTitle;

  /**
   * Declared only as View, so any view class under status_header_background passes bind, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View statusHeaderBackground;

  @NonNull
  public final CardView statusOnHoldCard;

  @NonNull
  public final TextView statusOnHoldDescription;

  @NonNull
  public final TextView statusOnHoldExplanation;

  @NonNull
  public final TextView statusOnHoldTitle;

  @NonNull
  public final ImageView statusProgressMeter;

  /**
   * Typed as ImageView, not Button; a click listener works on it as on any View.
   */
  @NonNull
  public final ImageView statusTranslateButton;

  @NonNull
  public final TextView statusUpdatedAt;

  /**
   * The layout must hold this exact class, or a subclass of it, under status_video, or the
   * assignment in bind fails.
   */
  @NonNull
  public final CaseStatusVideoPlayerView statusVideo;

  /**
   * Takes twenty-three parameters: the root first, then the twenty-two fields in alphabetical
   * order. Twelve of them are TextViews, so swapping two neighbours would still compile.
   */
  private FragmentStatusBinding(@NonNull ScrollView rootView,
      @NonNull TextView statusCaseDescription, @NonNull TextView statusCaseId,
      @NonNull TextView statusCaseReadMore, @NonNull TextView statusCaseType,
      @NonNull Button statusChangeStageCancel, @NonNull Button statusChangeStageSave,
      @NonNull Spinner statusChangeStageSpinner, @NonNull LayoutChecklistBinding statusChecklist,
      @NonNull ImageView statusClosedImage, @NonNull TextView statusCurrentDescription,
      @NonNull TextView statusCurrentName, @NonNull TextView statusCurrentReadMore,
      @NonNull TextView statusDescriptionTitle, @NonNull View statusHeaderBackground,
      @NonNull CardView statusOnHoldCard, @NonNull TextView statusOnHoldDescription,
      @NonNull TextView statusOnHoldExplanation, @NonNull TextView statusOnHoldTitle,
      @NonNull ImageView statusProgressMeter, @NonNull ImageView statusTranslateButton,
      @NonNull TextView statusUpdatedAt, @NonNull CaseStatusVideoPlayerView statusVideo) {
    this.rootView = rootView;
    this.statusCaseDescription = statusCaseDescription;
    this.statusCaseId = statusCaseId;
    this.statusCaseReadMore = statusCaseReadMore;
    this.statusCaseType = statusCaseType;
    this.statusChangeStageCancel = statusChangeStageCancel;
    this.statusChangeStageSave = statusChangeStageSave;
    this.statusChangeStageSpinner = statusChangeStageSpinner;
    this.statusChecklist = statusChecklist;
    this.statusClosedImage = statusClosedImage;
    this.statusCurrentDescription = statusCurrentDescription;
    this.statusCurrentName = statusCurrentName;
    this.statusCurrentReadMore = statusCurrentReadMore;
    this.statusDescriptionTitle = statusDescriptionTitle;
    this.statusHeaderBackground = statusHeaderBackground;
    this.statusOnHoldCard = statusOnHoldCard;
    this.statusOnHoldDescription = statusOnHoldDescription;
    this.statusOnHoldExplanation = statusOnHoldExplanation;
    this.statusOnHoldTitle = statusOnHoldTitle;
    this.statusProgressMeter = statusProgressMeter;
    this.statusTranslateButton = statusTranslateButton;
    this.statusUpdatedAt = statusUpdatedAt;
    this.statusVideo = statusVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned root as this layout's ScrollView; attaching, when
    // asked for, is done next.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and leaves its id in id for the exception below.
    int id;
    missingId: {
      // This is the first lookup, and the order of the lookups decides which id is reported when
      // several views are missing.
      id = R.id.status_case_description;
      TextView statusCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusCaseDescription == null) {
        break missingId;
      }

      id = R.id.status_case_id;
      TextView statusCaseId = ViewBindings.findChildViewById(rootView, id);
      if (statusCaseId == null) {
        break missingId;
      }

      id = R.id.status_case_read_more;
      TextView statusCaseReadMore = ViewBindings.findChildViewById(rootView, id);
      if (statusCaseReadMore == null) {
        break missingId;
      }

      id = R.id.status_case_type;
      TextView statusCaseType = ViewBindings.findChildViewById(rootView, id);
      if (statusCaseType == null) {
        break missingId;
      }

      id = R.id.status_change_stage_cancel;
      Button statusChangeStageCancel = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeStageCancel == null) {
        break missingId;
      }

      id = R.id.status_change_stage_save;
      Button statusChangeStageSave = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeStageSave == null) {
        break missingId;
      }

      id = R.id.status_change_stage_spinner;
      Spinner statusChangeStageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeStageSpinner == null) {
        break missingId;
      }

      // Found as a plain View, because checking the include's root type is left to
      // LayoutChecklistBinding.bind.
      id = R.id.status_checklist;
      View statusChecklist = ViewBindings.findChildViewById(rootView, id);
      if (statusChecklist == null) {
        break missingId;
      }
      // Unlike a break, an exception from this nested bind leaves the method directly, so the
      // throw below never reports a checklist child.
      LayoutChecklistBinding binding_statusChecklist = LayoutChecklistBinding.bind(statusChecklist);

      id = R.id.status_closed_image;
      ImageView statusClosedImage = ViewBindings.findChildViewById(rootView, id);
      if (statusClosedImage == null) {
        break missingId;
      }

      id = R.id.status_current_description;
      TextView statusCurrentDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusCurrentDescription == null) {
        break missingId;
      }

      id = R.id.status_current_name;
      TextView statusCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (statusCurrentName == null) {
        break missingId;
      }

      id = R.id.status_current_read_more;
      TextView statusCurrentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (statusCurrentReadMore == null) {
        break missingId;
      }

      id = R.id.status_description_title;
      TextView statusDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionTitle == null) {
        break missingId;
      }

      // Any view class passes this lookup, because the local is typed View.
      id = R.id.status_header_background;
      View statusHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderBackground == null) {
        break missingId;
      }

      // Assigning to CardView makes a different class under this id fail with ClassCastException.
      id = R.id.status_on_hold_card;
      CardView statusOnHoldCard = ViewBindings.findChildViewById(rootView, id);
      if (statusOnHoldCard == null) {
        break missingId;
      }

      id = R.id.status_on_hold_description;
      TextView statusOnHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusOnHoldDescription == null) {
        break missingId;
      }

      id = R.id.status_on_hold_explanation;
      TextView statusOnHoldExplanation = ViewBindings.findChildViewById(rootView, id);
      if (statusOnHoldExplanation == null) {
        break missingId;
      }

      id = R.id.status_on_hold_title;
      TextView statusOnHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusOnHoldTitle == null) {
        break missingId;
      }

      id = R.id.status_progress_meter;
      ImageView statusProgressMeter = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressMeter == null) {
        break missingId;
      }

      id = R.id.status_translate_button;
      ImageView statusTranslateButton = ViewBindings.findChildViewById(rootView, id);
      if (statusTranslateButton == null) {
        break missingId;
      }

      id = R.id.status_updated_at;
      TextView statusUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (statusUpdatedAt == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all twenty-two views are present.
      id = R.id.status_video;
      CaseStatusVideoPlayerView statusVideo = ViewBindings.findChildViewById(rootView, id);
      if (statusVideo == null) {
        break missingId;
      }

      // Passes the locals in the same alphabetical order they were found; keep this call in step
      // with the constructor whenever a view is added.
      return new FragmentStatusBinding((ScrollView) rootView, statusCaseDescription, statusCaseId,
          statusCaseReadMore, statusCaseType, statusChangeStageCancel, statusChangeStageSave,
          statusChangeStageSpinner, binding_statusChecklist, statusClosedImage,
          statusCurrentDescription, statusCurrentName, statusCurrentReadMore,
          statusDescriptionTitle, statusHeaderBackground, statusOnHoldCard, statusOnHoldDescription,
          statusOnHoldExplanation, statusOnHoldTitle, statusProgressMeter, statusTranslateButton,
          statusUpdatedAt, statusVideo);
    }
    // Reached only by a break; getResourceName turns the saved id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
