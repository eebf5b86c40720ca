/*
 * Holds typed references to the views of the attachment list layout, so callers can reach its
 * check boxes, search box, list, flipper, send button and progress bar without repeated lookups.
 * An instance comes from inflate, which inflates the layout and passes the root to bind, or from
 * bind called directly on a view tree that already exists. bind resolves every required view once,
 * in a fixed order, and either returns a fully populated instance or throws. Because of this, no
 * field of a returned binding is null. getRoot hands back the top-level ConstraintLayout.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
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

public final class FragmentAttachmentListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox audioMini;

  @NonNull
  public final CheckBox clientsMini;

  @NonNull
  public final HorizontalScrollView collapseContainer;

  @NonNull
  public final ImageButton displaySheet;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final SearchView documentListSearch;

  @NonNull
  public final CheckBox filesMini;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child. Changes made through this field affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentMessageList;

  @NonNull
  public final TextView messageEmptyDescription;

  @NonNull
  public final LinearLayout messageListEmpty;

  @NonNull
  public final ViewFlipper messageListFlipper;

  @NonNull
  public final LinearLayout messageListNonempty;

  @NonNull
  public final Button messageSendButton;

  @NonNull
  public final CheckBox myselfMini;

  @NonNull
  public final TextView onlyShowing;

  @NonNull
  public final CheckBox photosMini;

  @NonNull
  public final TextView postedBy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final CheckBox videosMini;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. Each argument is stored as given.
   */
  private FragmentAttachmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox audioMini, @NonNull CheckBox clientsMini,
      @NonNull HorizontalScrollView collapseContainer, @NonNull ImageButton displaySheet,
      @NonNull RecyclerView documentList, @NonNull SearchView documentListSearch,
      @NonNull CheckBox filesMini, @NonNull ConstraintLayout fragmentMessageList,
      @NonNull TextView messageEmptyDescription, @NonNull LinearLayout messageListEmpty,
      @NonNull ViewFlipper messageListFlipper, @NonNull LinearLayout messageListNonempty,
      @NonNull Button messageSendButton, @NonNull CheckBox myselfMini, @NonNull TextView onlyShowing,
      @NonNull CheckBox photosMini, @NonNull TextView postedBy, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout searchView, @NonNull CheckBox videosMini) {
    this.rootView = rootView;
    this.audioMini = audioMini;
    this.clientsMini = clientsMini;
    this.collapseContainer = collapseContainer;
    this.displaySheet = displaySheet;
    this.documentList = documentList;
    this.documentListSearch = documentListSearch;
    this.filesMini = filesMini;
    this.fragmentMessageList = fragmentMessageList;
    this.messageEmptyDescription = messageEmptyDescription;
    this.messageListEmpty = messageListEmpty;
    this.messageListFlipper = messageListFlipper;
    this.messageListNonempty = messageListNonempty;
    this.messageSendButton = messageSendButton;
    this.myselfMini = myselfMini;
    this.onlyShowing = onlyShowing;
    this.photosMini = photosMini;
    this.postedBy = postedBy;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.videosMini = videosMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. When parent is given, it only supplies layout parameters here. Attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_attachment_list, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, control jumps out of this labeled block to the single error path below,
    // and id still holds the id that failed. Reaching the return inside the block means every
    // lookup succeeded. Lookups run in field order, so when several views are missing only the
    // first is reported: audio_mini before clients_mini, and so on.
    missingId: {
      id = R.id.audio_mini;
      CheckBox audioMini = ViewBindings.findChildViewById(rootView, id);
      if (audioMini == null) {
        break missingId;
      }

      id = R.id.clients_mini;
      CheckBox clientsMini = ViewBindings.findChildViewById(rootView, id);
      if (clientsMini == null) {
        break missingId;
      }

      id = R.id.collapseContainer;
      HorizontalScrollView collapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapseContainer == null) {
        break missingId;
      }

      id = R.id.displaySheet;
      ImageButton displaySheet = ViewBindings.findChildViewById(rootView, id);
      if (displaySheet == null) {
        break missingId;
      }

      id = R.id.document_list;
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.document_list_search;
      SearchView documentListSearch = ViewBindings.findChildViewById(rootView, id);
      if (documentListSearch == null) {
        break missingId;
      }

      id = R.id.files_mini;
      CheckBox filesMini = ViewBindings.findChildViewById(rootView, id);
      if (filesMini == null) {
        break missingId;
      }

      // This is not a lookup; the root itself is used. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout, and it does so before any later lookup
      // runs.
      ConstraintLayout fragmentMessageList = (ConstraintLayout) rootView;

      id = R.id.message_empty_description;
      TextView messageEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyDescription == null) {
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

      id = R.id.message_send_button;
      Button messageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (messageSendButton == null) {
        break missingId;
      }

      id = R.id.myself_mini;
      CheckBox myselfMini = ViewBindings.findChildViewById(rootView, id);
      if (myselfMini == null) {
        break missingId;
      }

      id = R.id.onlyShowing;
      TextView onlyShowing = ViewBindings.findChildViewById(rootView, id);
      if (onlyShowing == null) {
        break missingId;
      }

      id = R.id.photos_mini;
      CheckBox photosMini = ViewBindings.findChildViewById(rootView, id);
      if (photosMini == null) {
        break missingId;
      }

      id = R.id.postedBy;
      TextView postedBy = ViewBindings.findChildViewById(rootView, id);
      if (postedBy == null) {
        break missingId;
      }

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

      id = R.id.videos_mini;
      CheckBox videosMini = ViewBindings.findChildViewById(rootView, id);
      if (videosMini == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and fragmentMessageList both
      // point to one object.
      return new FragmentAttachmentListBinding((ConstraintLayout) rootView, audioMini, clientsMini,
          collapseContainer, displaySheet, documentList, documentListSearch, filesMini,
          fragmentMessageList, messageEmptyDescription, messageListEmpty, messageListFlipper,
          messageListNonempty, messageSendButton, myselfMini, onlyShowing, photosMini, postedBy,
          progressBar, searchView, videosMini);
    }
    // id is the last value assigned before the break. For example, if search_view is absent, id is
    // R.id.search_view, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException even though nothing was dereferenced, so code that
    // handles binding failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
