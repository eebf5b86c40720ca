/*
 * Holds direct references to the views of the fragment_swap_icon layout under a ConstraintLayout
 * root: two buttons, two header images, a message and an inner container. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind, and
 * both paths end in bind. bind looks up every child by id and throws if any one is absent, so a
 * constructed binding never holds a null view.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

/**
 * Binding for fragment_swap_icon, the app icon swap confirmation, under a ConstraintLayout root.
 */
public final class FragmentSwapIconBinding implements ViewBinding {
  /**
   * Returned by getRoot, and its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final ImageView headerLogoStandard;

  @NonNull
  public final ImageView headerRoundedIcon;

  @NonNull
  public final ConstraintLayout iconSwapContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button swapIcon;

  private FragmentSwapIconBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelAction,
      @NonNull ImageView headerLogoStandard, @NonNull ImageView headerRoundedIcon,
      @NonNull ConstraintLayout iconSwapContainer, @NonNull TextView message,
      @NonNull Button swapIcon) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.headerLogoStandard = headerLogoStandard;
    this.headerRoundedIcon = headerRoundedIcon;
    this.iconSwapContainer = iconSwapContainer;
    this.message = message;
    this.swapIcon = swapIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's layout params from it
    // without attaching the root. The root is then added by hand, so bind receives the layout root
    // itself rather than the parent. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_swap_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapIconBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view. The lookups run in this fixed order, so when several views are absent only the first
    // one is reported.
    missingId: {
      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.header_logo_standard;
      ImageView headerLogoStandard = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoStandard == null) {
        break missingId;
      }

      id = R.id.header_rounded_icon;
      ImageView headerRoundedIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerRoundedIcon == null) {
        break missingId;
      }

      id = R.id.icon_swap_container;
      ConstraintLayout iconSwapContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconSwapContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.swap_icon;
      Button swapIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentSwapIconBinding((ConstraintLayout) rootView, cancelAction,
          headerLogoStandard, headerRoundedIcon, iconSwapContainer, message, swapIcon);
    }
    // This line is reached only through a break, and getResourceName turns the int id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
