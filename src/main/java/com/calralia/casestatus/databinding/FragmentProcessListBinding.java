/*
 * Binds a layout whose root is a NestedScrollView with five required children: a card, a plain
 * view, a RecyclerView, an image view and a progress bar. Both inflate overloads lead to bind,
 * which resolves each child by id in alphabetical field order and throws on the first missing id.
 * The fields are set once in the private constructor and never reassigned, so the binding stays
 * tied to the tree it was built from.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentProcessListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView processCard;

  /**
   * Typed only as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View processListBranding;

  @NonNull
  public final RecyclerView processListRecyclerView;

  @NonNull
  public final ImageView processTranslateButton;

  /**
   * Stored directly as a ProgressBar, unlike FragmentPhoneNumberBinding, which wraps its progress
   * bar child in a nested binding.
   */
  @NonNull
  public final ProgressBar processTranslateProgressBar;

  private FragmentProcessListBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView processCard, @NonNull View processListBranding,
      @NonNull RecyclerView processListRecyclerView, @NonNull ImageView processTranslateButton,
      @NonNull ProgressBar processTranslateProgressBar) {
    this.rootView = rootView;
    this.processCard = processCard;
    this.processListBranding = processListBranding;
    this.processListRecyclerView = processListRecyclerView;
    this.processTranslateButton = processTranslateButton;
    this.processTranslateProgressBar = processTranslateProgressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off, so attaching is left to the flag below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    // Example: with process_card and process_list_branding present but process_list_recycler_view
    // absent, id holds the recycler view's id at the break, and the two translate lookups are
    // skipped.
    missingId: {
      id = R.id.process_card;
      CardView processCard = ViewBindings.findChildViewById(rootView, id);
      if (processCard == null) {
        break missingId;
      }

      id = R.id.process_list_branding;
      View processListBranding = ViewBindings.findChildViewById(rootView, id);
      if (processListBranding == null) {
        break missingId;
      }

      id = R.id.process_list_recycler_view;
      RecyclerView processListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (processListRecyclerView == null) {
        break missingId;
      }

      id = R.id.process_translate_button;
      ImageView processTranslateButton = ViewBindings.findChildViewById(rootView, id);
      if (processTranslateButton == null) {
        break missingId;
      }

      id = R.id.process_translate_progress_bar;
      ProgressBar processTranslateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (processTranslateProgressBar == null) {
        break missingId;
      }

      // Assumes the root is a NestedScrollView; any other root class throws ClassCastException
      // here.
      return new FragmentProcessListBinding((NestedScrollView) rootView, processCard,
          processListBranding, processListRecyclerView, processTranslateButton,
          processTranslateProgressBar);
    }
    // id still holds the failed lookup, turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
