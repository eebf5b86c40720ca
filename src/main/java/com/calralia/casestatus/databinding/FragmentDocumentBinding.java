/*
 * Gives typed access to the document layout under a ConstraintLayout root. It holds a document
 * grid, a search box inside a RelativeLayout, a progress bar, a time label and an image button.
 * Callers get an instance from inflate, which inflates the layout and then calls bind, or from
 * bind on an existing tree. bind checks the six children in field order and throws on the first
 * absent one, so every field of a returned binding is set.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton displaySheet;

  @NonNull
  public final GridView documentGrid;

  /**
   * Named after its id, message_list_search, and typed as the appcompat SearchView. This is the
   * search input itself.
   */
  @NonNull
  public final SearchView messageListSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Despite its name, this is a RelativeLayout, not a SearchView. The search widget is
   * messageListSearch.
   */
  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TextView timeLabel;

  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton displaySheet, @NonNull GridView documentGrid,
      @NonNull SearchView messageListSearch, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout searchView, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.displaySheet = displaySheet;
    this.documentGrid = documentGrid;
    this.messageListSearch = messageListSearch;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters. It is added with addView
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if both progress_bar and timeLabel are missing,
    // the error names progress_bar because it is checked earlier.
    missingId: {
      id = R.id.displaySheet;
      ImageButton displaySheet = ViewBindings.findChildViewById(rootView, id);
      if (displaySheet == null) {
        break missingId;
      }

      id = R.id.document_grid;
      GridView documentGrid = ViewBindings.findChildViewById(rootView, id);
      if (documentGrid == null) {
        break missingId;
      }

      id = R.id.message_list_search;
      SearchView messageListSearch = ViewBindings.findChildViewById(rootView, id);
      if (messageListSearch == null) {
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

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, displaySheet, documentGrid,
          messageListSearch, progressBar, searchView, timeLabel);
    }
    // id still holds the value from the failed lookup, so the exception message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
