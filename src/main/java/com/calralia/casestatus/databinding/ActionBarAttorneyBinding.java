/*
 * Holds direct references to the views of the action_bar_attorney layout. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up eleven views by id in a
 * fixed order and builds the binding only after every lookup succeeds. A missing id ends in an
 * exception, so a returned binding never has a null field. getRoot gives back the outer
 * FrameLayout, which callers place in their own view hierarchy.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ActionBarAttorneyBinding implements ViewBinding {
  /**
   * The outer view of the inflated layout, kept private and exposed only through getRoot with its
   * concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBarCaseIdView;

  @NonNull
  public final TextView actionBarClientNameView;

  @NonNull
  public final FrameLayout actionBarMainLayout;

  @NonNull
  public final FrameLayout actionBarMessageLayout;

  @NonNull
  public final ImageView actionBarProfileButton;

  @NonNull
  public final TextView actionBarSearch;

  @NonNull
  public final TextView actionBarSearchButton;

  @NonNull
  public final LinearLayout actionBarSearchLayout;

  @NonNull
  public final EditText actionBarSearchText;

  @NonNull
  public final ImageView headerLogoCustom;

  @NonNull
  public final ImageView headerLogoStandard;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after all eleven
   * lookups have succeeded.
   */
  private ActionBarAttorneyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionBarCaseIdView, @NonNull TextView actionBarClientNameView,
      @NonNull FrameLayout actionBarMainLayout, @NonNull FrameLayout actionBarMessageLayout,
      @NonNull ImageView actionBarProfileButton, @NonNull TextView actionBarSearch,
      @NonNull TextView actionBarSearchButton, @NonNull LinearLayout actionBarSearchLayout,
      @NonNull EditText actionBarSearchText, @NonNull ImageView headerLogoCustom,
      @NonNull ImageView headerLogoStandard) {
    this.rootView = rootView;
    this.actionBarCaseIdView = actionBarCaseIdView;
    this.actionBarClientNameView = actionBarClientNameView;
    this.actionBarMainLayout = actionBarMainLayout;
    this.actionBarMessageLayout = actionBarMessageLayout;
    this.actionBarProfileButton = actionBarProfileButton;
    this.actionBarSearch = actionBarSearch;
    this.actionBarSearchButton = actionBarSearchButton;
    this.actionBarSearchLayout = actionBarSearchLayout;
    this.actionBarSearchText = actionBarSearchText;
    this.headerLogoCustom = headerLogoCustom;
    this.headerLogoStandard = headerLogoStandard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout parameters from a container and
   * is not attached anywhere; the caller adds getRoot itself.
   */
  @NonNull
  public static ActionBarAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can use parent to build the
    // root's layout parameters while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.action_bar_attorney, parent, false);
    // Attaching is done by hand; parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarAttorneyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break out of this block leaves id
    // holding the first view that was not found. For example, if the case id view exists but the
    // client name view does not, the error names action_bar_client_name_view.
    missingId: {
      id = R.id.action_bar_case_id_view;
      TextView actionBarCaseIdView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarCaseIdView == null) {
        break missingId;
      }

      id = R.id.action_bar_client_name_view;
      TextView actionBarClientNameView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarClientNameView == null) {
        break missingId;
      }

      id = R.id.action_bar_main_layout;
      FrameLayout actionBarMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMainLayout == null) {
        break missingId;
      }

      id = R.id.action_bar_message_layout;
      FrameLayout actionBarMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMessageLayout == null) {
        break missingId;
      }

      id = R.id.action_bar_profile_button;
      ImageView actionBarProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarProfileButton == null) {
        break missingId;
      }

      id = R.id.action_bar_search;
      TextView actionBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearch == null) {
        break missingId;
      }

      id = R.id.action_bar_search_button;
      TextView actionBarSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearchButton == null) {
        break missingId;
      }

      id = R.id.action_bar_search_layout;
      LinearLayout actionBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearchLayout == null) {
        break missingId;
      }

      id = R.id.action_bar_search_text;
      EditText actionBarSearchText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearchText == null) {
        break missingId;
      }

      id = R.id.header_logo_custom;
      ImageView headerLogoCustom = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoCustom == null) {
        break missingId;
      }

      id = R.id.header_logo_standard;
      ImageView headerLogoStandard = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoStandard == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast requires the layout's root to be a
      // FrameLayout and otherwise throws ClassCastException.
      return new ActionBarAttorneyBinding((FrameLayout) rootView, actionBarCaseIdView,
          actionBarClientNameView, actionBarMainLayout, actionBarMessageLayout,
          actionBarProfileButton, actionBarSearch, actionBarSearchButton, actionBarSearchLayout,
          actionBarSearchText, headerLogoCustom, headerLogoStandard);
    }
    // Turns the id into its full resource name, for example
    // com.calralia.casestatus:id/action_bar_search_text. An id unknown to the resources throws
    // here instead of reaching the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the resource name, so the caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
