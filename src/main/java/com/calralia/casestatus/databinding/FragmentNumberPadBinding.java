/*
 * Binds the number pad layout: a LinearLayout root holding eleven buttons, ten digits plus
 * backspace, each found by id and kept in a final field. Callers either inflate through one of the
 * two inflate overloads, which both end in bind, or call bind on a view they inflated themselves.
 * bind looks the buttons up in a fixed order and stops at the first one absent, so an instance
 * exists only when every button was found. The object holds no other state, and getRoot returns
 * the same root on each call.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentNumberPadBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names, not keypad order, and the
   * constructor and bind follow that same order.
   */
  @NonNull
  public final AppCompatButton buttonNumberPadBackspace;

  @NonNull
  public final AppCompatButton buttonNumberPadEight;

  @NonNull
  public final AppCompatButton buttonNumberPadFive;

  @NonNull
  public final AppCompatButton buttonNumberPadFour;

  @NonNull
  public final AppCompatButton buttonNumberPadNine;

  @NonNull
  public final AppCompatButton buttonNumberPadOne;

  @NonNull
  public final AppCompatButton buttonNumberPadSeven;

  @NonNull
  public final AppCompatButton buttonNumberPadSix;

  @NonNull
  public final AppCompatButton buttonNumberPadThree;

  @NonNull
  public final AppCompatButton buttonNumberPadTwo;

  @NonNull
  public final AppCompatButton buttonNumberPadZero;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private FragmentNumberPadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNumberPadBackspace,
      @NonNull AppCompatButton buttonNumberPadEight, @NonNull AppCompatButton buttonNumberPadFive,
      @NonNull AppCompatButton buttonNumberPadFour, @NonNull AppCompatButton buttonNumberPadNine,
      @NonNull AppCompatButton buttonNumberPadOne, @NonNull AppCompatButton buttonNumberPadSeven,
      @NonNull AppCompatButton buttonNumberPadSix, @NonNull AppCompatButton buttonNumberPadThree,
      @NonNull AppCompatButton buttonNumberPadTwo, @NonNull AppCompatButton buttonNumberPadZero) {
    this.rootView = rootView;
    this.buttonNumberPadBackspace = buttonNumberPadBackspace;
    this.buttonNumberPadEight = buttonNumberPadEight;
    this.buttonNumberPadFive = buttonNumberPadFive;
    this.buttonNumberPadFour = buttonNumberPadFour;
    this.buttonNumberPadNine = buttonNumberPadNine;
    this.buttonNumberPadOne = buttonNumberPadOne;
    this.buttonNumberPadSeven = buttonNumberPadSeven;
    this.buttonNumberPadSix = buttonNumberPadSix;
    this.buttonNumberPadThree = buttonNumberPadThree;
    this.buttonNumberPadTwo = buttonNumberPadTwo;
    this.buttonNumberPadZero = buttonNumberPadZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and attaches nothing, so
    // the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can build the root's
    // LayoutParams from parent while attaching stays under this method's own flag.
    View root = inflater.inflate(R.layout.fragment_number_pad, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNumberPadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    // Example: if backspace and eight exist but five does not, id holds button_number_pad_five at
    // the break, and four through zero are never looked up.
    missingId: {
      id = R.id.button_number_pad_backspace;
      // The generic result is cast to AppCompatButton on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      AppCompatButton buttonNumberPadBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadBackspace == null) {
        break missingId;
      }

      id = R.id.button_number_pad_eight;
      AppCompatButton buttonNumberPadEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadEight == null) {
        break missingId;
      }

      id = R.id.button_number_pad_five;
      AppCompatButton buttonNumberPadFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadFive == null) {
        break missingId;
      }

      id = R.id.button_number_pad_four;
      AppCompatButton buttonNumberPadFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadFour == null) {
        break missingId;
      }

      id = R.id.button_number_pad_nine;
      AppCompatButton buttonNumberPadNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadNine == null) {
        break missingId;
      }

      id = R.id.button_number_pad_one;
      AppCompatButton buttonNumberPadOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadOne == null) {
        break missingId;
      }

      id = R.id.button_number_pad_seven;
      AppCompatButton buttonNumberPadSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadSeven == null) {
        break missingId;
      }

      id = R.id.button_number_pad_six;
      AppCompatButton buttonNumberPadSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadSix == null) {
        break missingId;
      }

      id = R.id.button_number_pad_three;
      AppCompatButton buttonNumberPadThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadThree == null) {
        break missingId;
      }

      id = R.id.button_number_pad_two;
      AppCompatButton buttonNumberPadTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadTwo == null) {
        break missingId;
      }

      id = R.id.button_number_pad_zero;
      AppCompatButton buttonNumberPadZero = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberPadZero == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root class throws ClassCastException here,
      // after all eleven lookups succeeded.
      return new FragmentNumberPadBinding((LinearLayout) rootView, buttonNumberPadBackspace,
          buttonNumberPadEight, buttonNumberPadFive, buttonNumberPadFour, buttonNumberPadNine,
          buttonNumberPadOne, buttonNumberPadSeven, buttonNumberPadSix, buttonNumberPadThree,
          buttonNumberPadTwo, buttonNumberPadZero);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
