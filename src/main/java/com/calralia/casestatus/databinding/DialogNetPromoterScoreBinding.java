/*
 * Gives typed, non-null handles to the views of the dialog_net_promoter_score layout, whose root
 * must be a ScrollView. Callers either inflate the layout through one of the two inflate overloads
 * or hand an existing view tree to bind. Both routes end in bind, which looks up each required
 * child by resource ID and only then calls the private constructor. The constructor stores each
 * reference once in final fields, so an instance reflects one inflated tree and a new one must be
 * bound if that tree is replaced. A missing ID stops binding with a NullPointerException that
 * names the resource.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * public, final and non-null once an instance exists, because bind never reaches the constructor
 * while any lookup has failed.
 */
public final class DialogNetPromoterScoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Eleven score buttons, named zero through ten, are separate fields rather than a collection.
   * Code that treats them as a range must list them itself. Both the field list and bind's checks
   * run in alphabetical name order (eight, five, four, ...), not numeric order.
   */
  @NonNull
  public final AppCompatButton npsScoreButtonEight;

  @NonNull
  public final AppCompatButton npsScoreButtonFive;

  @NonNull
  public final AppCompatButton npsScoreButtonFour;

  @NonNull
  public final AppCompatButton npsScoreButtonNine;

  @NonNull
  public final AppCompatButton npsScoreButtonOne;

  @NonNull
  public final AppCompatButton npsScoreButtonSeven;

  @NonNull
  public final AppCompatButton npsScoreButtonSix;

  @NonNull
  public final AppCompatButton npsScoreButtonTen;

  @NonNull
  public final AppCompatButton npsScoreButtonThree;

  @NonNull
  public final AppCompatButton npsScoreButtonTwo;

  @NonNull
  public final AppCompatButton npsScoreButtonZero;

  @NonNull
  public final TextView npsScoreCaseStatus;

  /**
   * bind requires both the multiple-attorneys and the single-attorney layouts, whichever of them a
   * caller later uses, so the layout file must contain each.
   */
  @NonNull
  public final LinearLayout npsScoreMultipleAttorneysLayout;

  @NonNull
  public final TextView npsScoreMultipleFirmName;

  @NonNull
  public final TextView npsScoreReferral;

  @NonNull
  public final ImageView npsScoreSingleAttorneyImage;

  @NonNull
  public final LinearLayout npsScoreSingleAttorneyLayout;

  @NonNull
  public final TextView npsScoreSingleAttorneyName;

  @NonNull
  public final TextView npsScoreSingleFirmName;

  @NonNull
  public final TextView npsScoreUserDescriptor;

  /**
   * Views inside the ViewFlipper are bound by their own IDs like any other, since the lookup
   * searches the whole tree under the root.
   */
  @NonNull
  public final ViewFlipper npsScoreViewFlipper;

  /**
   * Private, so instances come only from bind, which has already proven every argument non-null.
   * The parameter order must match the argument order at the bind call.
   */
  private DialogNetPromoterScoreBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton npsScoreButtonEight, @NonNull AppCompatButton npsScoreButtonFive,
      @NonNull AppCompatButton npsScoreButtonFour, @NonNull AppCompatButton npsScoreButtonNine,
      @NonNull AppCompatButton npsScoreButtonOne, @NonNull AppCompatButton npsScoreButtonSeven,
      @NonNull AppCompatButton npsScoreButtonSix, @NonNull AppCompatButton npsScoreButtonTen,
      @NonNull AppCompatButton npsScoreButtonThree, @NonNull AppCompatButton npsScoreButtonTwo,
      @NonNull AppCompatButton npsScoreButtonZero, @NonNull TextView npsScoreCaseStatus,
      @NonNull LinearLayout npsScoreMultipleAttorneysLayout,
      @NonNull TextView npsScoreMultipleFirmName, @NonNull TextView npsScoreReferral,
      @NonNull ImageView npsScoreSingleAttorneyImage,
      @NonNull LinearLayout npsScoreSingleAttorneyLayout,
      @NonNull TextView npsScoreSingleAttorneyName, @NonNull TextView npsScoreSingleFirmName,
      @NonNull TextView npsScoreUserDescriptor, @NonNull ViewFlipper npsScoreViewFlipper) {
    this.rootView = rootView;
    this.npsScoreButtonEight = npsScoreButtonEight;
    this.npsScoreButtonFive = npsScoreButtonFive;
    this.npsScoreButtonFour = npsScoreButtonFour;
    this.npsScoreButtonNine = npsScoreButtonNine;
    this.npsScoreButtonOne = npsScoreButtonOne;
    this.npsScoreButtonSeven = npsScoreButtonSeven;
    this.npsScoreButtonSix = npsScoreButtonSix;
    this.npsScoreButtonTen = npsScoreButtonTen;
    this.npsScoreButtonThree = npsScoreButtonThree;
    this.npsScoreButtonTwo = npsScoreButtonTwo;
    this.npsScoreButtonZero = npsScoreButtonZero;
    this.npsScoreCaseStatus = npsScoreCaseStatus;
    this.npsScoreMultipleAttorneysLayout = npsScoreMultipleAttorneysLayout;
    this.npsScoreMultipleFirmName = npsScoreMultipleFirmName;
    this.npsScoreReferral = npsScoreReferral;
    this.npsScoreSingleAttorneyImage = npsScoreSingleAttorneyImage;
    this.npsScoreSingleAttorneyLayout = npsScoreSingleAttorneyLayout;
    this.npsScoreSingleAttorneyName = npsScoreSingleAttorneyName;
    this.npsScoreSingleFirmName = npsScoreSingleFirmName;
    this.npsScoreUserDescriptor = npsScoreUserDescriptor;
    this.npsScoreViewFlipper = npsScoreViewFlipper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogNetPromoterScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetPromoterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent. It still returns the inflated ScrollView rather than the parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.dialog_net_promoter_score, parent, false);
    // Attachment happens by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetPromoterScoreBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being checked, so a failed lookup leaves it on the first
    // missing view.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks past the return to the
    // code that reports the missing ID. Example: if nps_score_button_four is absent, id equals
    // R.id.nps_score_button_four at the break, and the message names that resource.
    missingId: {
      id = R.id.nps_score_button_eight;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the ID is absent. A null result is the only failure this chain checks.
      AppCompatButton npsScoreButtonEight = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonEight == null) {
        break missingId;
      }

      id = R.id.nps_score_button_five;
      AppCompatButton npsScoreButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonFive == null) {
        break missingId;
      }

      id = R.id.nps_score_button_four;
      AppCompatButton npsScoreButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonFour == null) {
        break missingId;
      }

      id = R.id.nps_score_button_nine;
      AppCompatButton npsScoreButtonNine = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonNine == null) {
        break missingId;
      }

      id = R.id.nps_score_button_one;
      AppCompatButton npsScoreButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonOne == null) {
        break missingId;
      }

      id = R.id.nps_score_button_seven;
      AppCompatButton npsScoreButtonSeven = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonSeven == null) {
        break missingId;
      }

      id = R.id.nps_score_button_six;
      AppCompatButton npsScoreButtonSix = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonSix == null) {
        break missingId;
      }

      id = R.id.nps_score_button_ten;
      AppCompatButton npsScoreButtonTen = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonTen == null) {
        break missingId;
      }

      id = R.id.nps_score_button_three;
      AppCompatButton npsScoreButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonThree == null) {
        break missingId;
      }

      id = R.id.nps_score_button_two;
      AppCompatButton npsScoreButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonTwo == null) {
        break missingId;
      }

      id = R.id.nps_score_button_zero;
      AppCompatButton npsScoreButtonZero = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreButtonZero == null) {
        break missingId;
      }

      id = R.id.nps_score_case_status;
      TextView npsScoreCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreCaseStatus == null) {
        break missingId;
      }

      id = R.id.nps_score_multiple_attorneys_layout;
      LinearLayout npsScoreMultipleAttorneysLayout = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreMultipleAttorneysLayout == null) {
        break missingId;
      }

      id = R.id.nps_score_multiple_firm_name;
      TextView npsScoreMultipleFirmName = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreMultipleFirmName == null) {
        break missingId;
      }

      id = R.id.nps_score_referral;
      TextView npsScoreReferral = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreReferral == null) {
        break missingId;
      }

      id = R.id.nps_score_single_attorney_image;
      ImageView npsScoreSingleAttorneyImage = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreSingleAttorneyImage == null) {
        break missingId;
      }

      id = R.id.nps_score_single_attorney_layout;
      LinearLayout npsScoreSingleAttorneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreSingleAttorneyLayout == null) {
        break missingId;
      }

      id = R.id.nps_score_single_attorney_name;
      TextView npsScoreSingleAttorneyName = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreSingleAttorneyName == null) {
        break missingId;
      }

      id = R.id.nps_score_single_firm_name;
      TextView npsScoreSingleFirmName = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreSingleFirmName == null) {
        break missingId;
      }

      id = R.id.nps_score_user_descriptor;
      TextView npsScoreUserDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreUserDescriptor == null) {
        break missingId;
      }

      id = R.id.nps_score_view_flipper;
      ViewFlipper npsScoreViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (npsScoreViewFlipper == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ScrollView therefore
      // fails here with ClassCastException, not with the missing-view error.
      return new DialogNetPromoterScoreBinding((ScrollView) rootView, npsScoreButtonEight,
          npsScoreButtonFive, npsScoreButtonFour, npsScoreButtonNine, npsScoreButtonOne,
          npsScoreButtonSeven, npsScoreButtonSix, npsScoreButtonTen, npsScoreButtonThree,
          npsScoreButtonTwo, npsScoreButtonZero, npsScoreCaseStatus, npsScoreMultipleAttorneysLayout,
          npsScoreMultipleFirmName, npsScoreReferral, npsScoreSingleAttorneyImage,
          npsScoreSingleAttorneyLayout, npsScoreSingleAttorneyName, npsScoreSingleFirmName,
          npsScoreUserDescriptor, npsScoreViewFlipper);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time exposes a layout mismatch at once, rather than later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
