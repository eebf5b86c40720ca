/*
 * Binds fragment_message_list. inflate creates the view tree, and bind resolves ten required
 * descendants by id in a fixed order before building the binding. The ConstraintLayout root is
 * held twice, as the private rootView and as the public fragmentMessageList, because that field is
 * taken from the root rather than found by lookup. The first absent id ends in a
 * NullPointerException that carries its resource name.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton displaySheet;

  /**
   * The same object as getRoot: bind takes it from the root with a cast, so it can never be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout fragmentMessageList;

  @NonNull
  public final TextView messageEmptyDescription;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final LinearLayout messageListEmpty;

  @NonNull
  public final ViewFlipper messageListFlipper;

  @NonNull
  public final LinearLayout messageListNonempty;

  /**
   * The androidx SearchView widget, found by message_list_search. The searchView field below is a
   * RelativeLayout with its own id.
   */
  @NonNull
  public final SearchView messageListSearch;

  @NonNull
  public final Button messageSendButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RelativeLayout found by id search_view. It is checked last, so it is reported only when
   * every earlier lookup succeeded.
   */
  @NonNull
  public final RelativeLayout searchView;

  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton displaySheet, @NonNull ConstraintLayout fragmentMessageList,
      @NonNull TextView messageEmptyDescription, @NonNull RecyclerView messageList,
      @NonNull LinearLayout messageListEmpty, @NonNull ViewFlipper messageListFlipper,
      @NonNull LinearLayout messageListNonempty, @NonNull SearchView messageListSearch,
      @NonNull Button messageSendButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.displaySheet = displaySheet;
    this.fragmentMessageList = fragmentMessageList;
    this.messageEmptyDescription = messageEmptyDescription;
    this.messageList = messageList;
    this.messageListEmpty = messageListEmpty;
    this.messageListFlipper = messageListFlipper;
    this.messageListNonempty = messageListNonempty;
    this.messageListSearch = messageListSearch;
    this.messageSendButton = messageSendButton;
    this.progressBar = progressBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching is manual and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // When both displaySheet and search_view are absent, the error names displaySheet, because it
    // is checked first.
    missingId: {
      id = R.id.displaySheet;
      ImageButton displaySheet = ViewBindings.findChildViewById(rootView, id);
      if (displaySheet == null) {
        break missingId;
      }

      // Taken straight from the root with a cast. It sits between lookups but leaves id unchanged,
      // so a later failure still reports the child that was missing.
      ConstraintLayout fragmentMessageList = (ConstraintLayout) rootView;

      id = R.id.message_empty_description;
      TextView messageEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyDescription == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_list_empty;
      LinearLayout messageListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageListEmpty == null) {
        break missingId;
      }

      id = R.id.message_list_flipper;
      ViewFlipper messageListFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messageListFlipper == null) {
        break missingId;
      }

      id = R.id.message_list_nonempty;
      LinearLayout messageListNonempty = ViewBindings.findChildViewById(rootView, id);
      if (messageListNonempty == null) {
        break missingId;
      }

      id = R.id.message_list_search;
      SearchView messageListSearch = ViewBindings.findChildViewById(rootView, id);
      if (messageListSearch == null) {
        break missingId;
      }

      id = R.id.message_send_button;
      Button messageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (messageSendButton == null) {
        break missingId;
      }

      // Uses the same progress_bar id as the treatment list layout. The lookup is limited to this
      // root, so only this layout's bar is found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fragmentMessageList; both are the
      // same cast object.
      return new FragmentMessageListBinding((ConstraintLayout) rootView, displaySheet,
          fragmentMessageList, messageEmptyDescription, messageList, messageListEmpty,
          messageListFlipper, messageListNonempty, messageListSearch, messageSendButton, progressBar,
          searchView);
    }
    // id holds the last id assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
