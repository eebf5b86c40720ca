/*
 * Binds the activity_client_case_list layout, whose root is a FrameLayout. It holds twelve
 * required views, from the list and swipe layout to the request access group and the unidentified
 * user group, plus a nested profile binding. The inflate overloads create the tree and pass it to
 * bind. bind checks each id in a fixed order and stops at the first one not found, so a binding
 * exists only when all of them are present. The fields are final, so every reference stays tied to
 * the tree it was built from.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityClientCaseListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutUserProfileBinding clientCaseProfileLayout;

  @NonNull
  public final ProgressBar clientCaseProgressBar;

  @NonNull
  public final RecyclerView clientCaseRecyclerView;

  @NonNull
  public final ConstraintLayout clientCaseRequestAccess;

  /**
   * Declared as a MaterialButton, unlike the plain Button fields below, so the lookup for this id
   * must find a MaterialButton.
   */
  @NonNull
  public final MaterialButton clientCaseRequestAccessButton;

  @NonNull
  public final TextView clientCaseRequestAccessText;

  @NonNull
  public final SwipeRefreshLayout clientCaseSwipeLayout;

  /**
   * Held as a ViewFlipper. Its children are found by id like any other descendant, so views inside
   * it are bound whichever child is showing.
   */
  @NonNull
  public final ViewFlipper clientCaseViewFlipper;

  @NonNull
  public final Button fillOutFormButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ConstraintLayout unidentifiedUserLayout;

  @NonNull
  public final TextView unidentifiedUserMessage;

  private ActivityClientCaseListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutUserProfileBinding clientCaseProfileLayout,
      @NonNull ProgressBar clientCaseProgressBar, @NonNull RecyclerView clientCaseRecyclerView,
      @NonNull ConstraintLayout clientCaseRequestAccess,
      @NonNull MaterialButton clientCaseRequestAccessButton,
      @NonNull TextView clientCaseRequestAccessText,
      @NonNull SwipeRefreshLayout clientCaseSwipeLayout,
      @NonNull ViewFlipper clientCaseViewFlipper, @NonNull Button fillOutFormButton,
      @NonNull Button logoutButton, @NonNull ConstraintLayout unidentifiedUserLayout,
      @NonNull TextView unidentifiedUserMessage) {
    this.rootView = rootView;
    this.clientCaseProfileLayout = clientCaseProfileLayout;
    this.clientCaseProgressBar = clientCaseProgressBar;
    this.clientCaseRecyclerView = clientCaseRecyclerView;
    this.clientCaseRequestAccess = clientCaseRequestAccess;
    this.clientCaseRequestAccessButton = clientCaseRequestAccessButton;
    this.clientCaseRequestAccessText = clientCaseRequestAccessText;
    this.clientCaseSwipeLayout = clientCaseSwipeLayout;
    this.clientCaseViewFlipper = clientCaseViewFlipper;
    this.fillOutFormButton = fillOutFormButton;
    this.logoutButton = logoutButton;
    this.unidentifiedUserLayout = unidentifiedUserLayout;
    this.unidentifiedUserMessage = unidentifiedUserMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params even though the inflater never attaches. When
    // attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_client_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientCaseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.client_case_profile_layout;
      // findChildViewById searches descendants of rootView's children, so nesting depth does not
      // matter, but the root itself never matches.
      View clientCaseProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseProfileLayout == null) {
        break missingId;
      }
      // Called before any other lookup, so an exception from the nested profile binding surfaces
      // before the progress bar and later views are checked.
      LayoutUserProfileBinding binding_clientCaseProfileLayout = LayoutUserProfileBinding.bind(clientCaseProfileLayout);

      id = R.id.client_case_progress_bar;
      ProgressBar clientCaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseProgressBar == null) {
        break missingId;
      }

      id = R.id.client_case_recycler_view;
      RecyclerView clientCaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.client_case_request_access;
      ConstraintLayout clientCaseRequestAccess = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseRequestAccess == null) {
        break missingId;
      }

      id = R.id.client_case_request_access_button;
      // The result is assigned to a MaterialButton. If the view with this id is some other kind of
      // button, the assignment fails with ClassCastException rather than null.
      MaterialButton clientCaseRequestAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseRequestAccessButton == null) {
        break missingId;
      }

      id = R.id.client_case_request_access_text;
      TextView clientCaseRequestAccessText = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseRequestAccessText == null) {
        break missingId;
      }

      id = R.id.client_case_swipe_layout;
      SwipeRefreshLayout clientCaseSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseSwipeLayout == null) {
        break missingId;
      }

      id = R.id.client_case_view_flipper;
      ViewFlipper clientCaseViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (clientCaseViewFlipper == null) {
        break missingId;
      }

      id = R.id.fill_out_form_button;
      Button fillOutFormButton = ViewBindings.findChildViewById(rootView, id);
      if (fillOutFormButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.unidentified_user_layout;
      ConstraintLayout unidentifiedUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedUserLayout == null) {
        break missingId;
      }

      id = R.id.unidentified_user_message;
      TextView unidentifiedUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedUserMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityClientCaseListBinding((FrameLayout) rootView,
          binding_clientCaseProfileLayout, clientCaseProgressBar, clientCaseRecyclerView,
          clientCaseRequestAccess, clientCaseRequestAccessButton, clientCaseRequestAccessText,
          clientCaseSwipeLayout, clientCaseViewFlipper, fillOutFormButton, logoutButton,
          unidentifiedUserLayout, unidentifiedUserMessage);
    }
    // Names only the first missing view in lookup order. For example, if the logout button and the
    // unidentified user message are both absent, the block exits at the logout button's check, so
    // id still holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
