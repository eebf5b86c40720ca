/*
 * Holds the attorney-profile panel's views under a LinearLayout root. These are three buttons,
 * name, email and phone text, a profile image, and a language selector built from a
 * ConstraintLayout, a LinearLayout, an image, a text and a translation icon. Both inflate
 * overloads feed the tree to bind. bind resolves all twelve children in declaration order and
 * either builds the holder or throws, naming the first id not found. Fields are final, so the
 * holder reflects only the tree it was bound from.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class LayoutAttorneyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attorneyProfileClose;

  @NonNull
  public final Button attorneyProfileDisclaimer;

  @NonNull
  public final TextView attorneyProfileEmailAddress;

  @NonNull
  public final ImageView attorneyProfileImage;

  @NonNull
  public final TextView attorneyProfileName;

  @NonNull
  public final TextView attorneyProfilePhoneNumber;

  @NonNull
  public final Button attorneyProfileUpdateButton;

  /**
   * languageButton is typed as a ConstraintLayout, not a Button. Click handling has to be set on
   * the container itself, and its child views sit inside it.
   */
  @NonNull
  public final ConstraintLayout languageButton;

  @NonNull
  public final ImageView languageCarrot;

  /**
   * languageContainer is a separate LinearLayout; bind resolves it independently of
   * languageButton, so both must exist in the layout whatever their nesting.
   */
  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final ImageView translationIcon;

  /**
   * Four parameters are Buttons only in part: there are three Buttons, four TextViews counting
   * languageText, and three ImageViews. Arguments of the same type can be swapped without a
   * compile error, so callers of this constructor must keep the declared order.
   */
  private LayoutAttorneyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button attorneyProfileClose, @NonNull Button attorneyProfileDisclaimer,
      @NonNull TextView attorneyProfileEmailAddress, @NonNull ImageView attorneyProfileImage,
      @NonNull TextView attorneyProfileName, @NonNull TextView attorneyProfilePhoneNumber,
      @NonNull Button attorneyProfileUpdateButton, @NonNull ConstraintLayout languageButton,
      @NonNull ImageView languageCarrot, @NonNull LinearLayout languageContainer,
      @NonNull TextView languageText, @NonNull ImageView translationIcon) {
    this.rootView = rootView;
    this.attorneyProfileClose = attorneyProfileClose;
    this.attorneyProfileDisclaimer = attorneyProfileDisclaimer;
    this.attorneyProfileEmailAddress = attorneyProfileEmailAddress;
    this.attorneyProfileImage = attorneyProfileImage;
    this.attorneyProfileName = attorneyProfileName;
    this.attorneyProfilePhoneNumber = attorneyProfilePhoneNumber;
    this.attorneyProfileUpdateButton = attorneyProfileUpdateButton;
    this.languageButton = languageButton;
    this.languageCarrot = languageCarrot;
    this.languageContainer = languageContainer;
    this.languageText = languageText;
    this.translationIcon = translationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttorneyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes are discarded, so the panel
    // takes the size defaults of whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttorneyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build matching layout params. The row is attached solely
    // through the addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_attorney_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttorneyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run from attorney_profile_close through translation_icon. For example, if
    // the first ten succeed and language_text is missing, the break leaves id at
    // R.id.language_text, and the exception names that resource rather than any earlier one. A
    // missing translation_icon is reported only after every other view was found.
    missingId: {
      id = R.id.attorney_profile_close;
      Button attorneyProfileClose = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfileClose == null) {
        break missingId;
      }

      id = R.id.attorney_profile_disclaimer;
      Button attorneyProfileDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfileDisclaimer == null) {
        break missingId;
      }

      id = R.id.attorney_profile_email_address;
      TextView attorneyProfileEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfileEmailAddress == null) {
        break missingId;
      }

      id = R.id.attorney_profile_image;
      ImageView attorneyProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfileImage == null) {
        break missingId;
      }

      id = R.id.attorney_profile_name;
      TextView attorneyProfileName = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfileName == null) {
        break missingId;
      }

      id = R.id.attorney_profile_phone_number;
      TextView attorneyProfilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.attorney_profile_update_button;
      Button attorneyProfileUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (attorneyProfileUpdateButton == null) {
        break missingId;
      }

      id = R.id.language_button;
      ConstraintLayout languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.language_carrot;
      ImageView languageCarrot = ViewBindings.findChildViewById(rootView, id);
      if (languageCarrot == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.translation_icon;
      ImageView translationIcon = ViewBindings.findChildViewById(rootView, id);
      if (translationIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The argument list
      // mirrors the constructor order exactly.
      return new LayoutAttorneyProfileBinding((LinearLayout) rootView, attorneyProfileClose,
          attorneyProfileDisclaimer, attorneyProfileEmailAddress, attorneyProfileImage,
          attorneyProfileName, attorneyProfilePhoneNumber, attorneyProfileUpdateButton,
          languageButton, languageCarrot, languageContainer, languageText, translationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
