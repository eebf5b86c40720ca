/*
 * Gives typed access to the attorney checklist layout, which sits under a ScrollView root. It
 * holds case id, case type and title text views, an empty-state text, a header background view, a
 * RecyclerView and a ViewFlipper. Instances come only from bind, called directly or through
 * inflate once the layout is inflated. bind resolves the seven children in order and throws on the
 * first one absent, so a returned binding never has a null field.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentAttorneyChecklistBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView attorneyChecklistCaseId;

  @NonNull
  public final TextView attorneyChecklistCaseType;

  @NonNull
  public final TextView attorneyChecklistEmptyText;

  /**
   * The layout element is a plain View.
   */
  @NonNull
  public final View attorneyChecklistHeaderBackground;

  @NonNull
  public final RecyclerView attorneyChecklistRecyclerView;

  @NonNull
  public final TextView attorneyChecklistTitle;

  @NonNull
  public final ViewFlipper attorneyChecklistViewFlipper;

  /**
   * Private, so an instance can only be built through bind, after every view has been found. The
   * arguments are stored unchanged.
   */
  private FragmentAttorneyChecklistBinding(@NonNull ScrollView rootView,
      @NonNull TextView attorneyChecklistCaseId, @NonNull TextView attorneyChecklistCaseType,
      @NonNull TextView attorneyChecklistEmptyText, @NonNull View attorneyChecklistHeaderBackground,
      @NonNull RecyclerView attorneyChecklistRecyclerView, @NonNull TextView attorneyChecklistTitle,
      @NonNull ViewFlipper attorneyChecklistViewFlipper) {
    this.rootView = rootView;
    this.attorneyChecklistCaseId = attorneyChecklistCaseId;
    this.attorneyChecklistCaseType = attorneyChecklistCaseType;
    this.attorneyChecklistEmptyText = attorneyChecklistEmptyText;
    this.attorneyChecklistHeaderBackground = attorneyChecklistHeaderBackground;
    this.attorneyChecklistRecyclerView = attorneyChecklistRecyclerView;
    this.attorneyChecklistTitle = attorneyChecklistTitle;
    this.attorneyChecklistViewFlipper = attorneyChecklistViewFlipper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttorneyChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttorneyChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. When parent is given, it
    // only supplies layout parameters here, and attachment is done by addView below.
    View root = inflater.inflate(R.layout.fragment_attorney_checklist, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttorneyChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to the missing
    // view's id. Control reaches the return inside the block only when all seven views are found.
    missingId: {
      id = R.id.attorney_checklist_case_id;
      TextView attorneyChecklistCaseId = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistCaseId == null) {
        break missingId;
      }

      id = R.id.attorney_checklist_case_type;
      TextView attorneyChecklistCaseType = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistCaseType == null) {
        break missingId;
      }

      id = R.id.attorney_checklist_empty_text;
      TextView attorneyChecklistEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistEmptyText == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this id passes the check.
      id = R.id.attorney_checklist_header_background;
      View attorneyChecklistHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistHeaderBackground == null) {
        break missingId;
      }

      id = R.id.attorney_checklist_recycler_view;
      RecyclerView attorneyChecklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.attorney_checklist_title;
      TextView attorneyChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistTitle == null) {
        break missingId;
      }

      id = R.id.attorney_checklist_view_flipper;
      ViewFlipper attorneyChecklistViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (attorneyChecklistViewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView. Otherwise a
      // ClassCastException escapes instead of the missing-view error.
      return new FragmentAttorneyChecklistBinding((ScrollView) rootView, attorneyChecklistCaseId,
          attorneyChecklistCaseType, attorneyChecklistEmptyText,
          attorneyChecklistHeaderBackground, attorneyChecklistRecyclerView, attorneyChecklistTitle,
          attorneyChecklistViewFlipper);
    }
    // For example, if attorney_checklist_title is absent, id holds R.id.attorney_checklist_title,
    // and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
