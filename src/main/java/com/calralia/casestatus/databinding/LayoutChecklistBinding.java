/*
 * Holds the checklist card's views under a CardView root: title, description, a separator, a list
 * view, and a translate button paired with a progress bar. inflate produces the tree and bind
 * resolves the six children in a fixed order. bind throws on the first one it cannot find, using
 * that child's resource name in the message. The holder only exposes the views; the list's adapter
 * and layout manager, and any translate behaviour, must be set up by its users.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class LayoutChecklistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checklistDescription;

  /**
   * bind only locates the RecyclerView; it sets neither an adapter nor a layout manager, so the
   * list shows nothing until a caller supplies both.
   */
  @NonNull
  public final RecyclerView checklistRecyclerView;

  @NonNull
  public final View checklistSeparator;

  @NonNull
  public final TextView checklistTitle;

  /**
   * The translate control is an ImageView, not a Button, so a caller has to make it clickable by
   * setting a listener on it.
   */
  @NonNull
  public final ImageView checklistTranslateButton;

  /**
   * The progress bar is exposed next to the translate control, so callers can toggle the two
   * views' visibility between an idle state and a busy state.
   */
  @NonNull
  public final ProgressBar checklistTranslateProgressBar;

  private LayoutChecklistBinding(@NonNull CardView rootView,
      @NonNull TextView checklistDescription, @NonNull RecyclerView checklistRecyclerView,
      @NonNull View checklistSeparator, @NonNull TextView checklistTitle,
      @NonNull ImageView checklistTranslateButton,
      @NonNull ProgressBar checklistTranslateProgressBar) {
    this.rootView = rootView;
    this.checklistDescription = checklistDescription;
    this.checklistRecyclerView = checklistRecyclerView;
    this.checklistSeparator = checklistSeparator;
    this.checklistTitle = checklistTitle;
    this.checklistTranslateButton = checklistTranslateButton;
    this.checklistTranslateProgressBar = checklistTranslateProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView attaches the card when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break reports exactly the view that failed. For
    // example, if checklist_description and checklist_recycler_view are found but
    // checklist_separator is not, the message ends with that separator's resource name.
    missingId: {
      id = R.id.checklist_description;
      TextView checklistDescription = ViewBindings.findChildViewById(rootView, id);
      if (checklistDescription == null) {
        break missingId;
      }

      id = R.id.checklist_recycler_view;
      RecyclerView checklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.checklist_separator;
      // The layout element is a plain View.
      View checklistSeparator = ViewBindings.findChildViewById(rootView, id);
      if (checklistSeparator == null) {
        break missingId;
      }

      id = R.id.checklist_title;
      TextView checklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (checklistTitle == null) {
        break missingId;
      }

      id = R.id.checklist_translate_button;
      ImageView checklistTranslateButton = ViewBindings.findChildViewById(rootView, id);
      if (checklistTranslateButton == null) {
        break missingId;
      }

      id = R.id.checklist_translate_progress_bar;
      ProgressBar checklistTranslateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checklistTranslateProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. The two TextViews, title and
      // description, appear in constructor order, and swapping them would compile without error.
      return new LayoutChecklistBinding((CardView) rootView, checklistDescription,
          checklistRecyclerView, checklistSeparator, checklistTitle, checklistTranslateButton,
          checklistTranslateProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
