/*
 * Binds a layout with a LinearLayout root and seven required children: three text views, an image
 * view, two plain views and a CaseStatusVideoPlayerView. Both inflate overloads lead to bind,
 * which finds each child by id in alphabetical order of field names. On the first one missing,
 * bind throws with that id's resource name. On success every field is non-null and points into the
 * one inflated tree, so a second copy needs a fresh inflation.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.calralia.casestatus.shared.CaseStatusVideoPlayerView;

public final class FragmentProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView processDescription;

  /**
   * Typed only as View, so any view class under this id passes the lookup, and callers get just
   * View methods.
   */
  @NonNull
  public final View processItemLineBottom;

  @NonNull
  public final View processItemLineTop;

  @NonNull
  public final TextView processName;

  @NonNull
  public final TextView processNumber;

  @NonNull
  public final ImageView processState;

  /**
   * Custom view type, so the assignment's cast throws ClassCastException if the view under this id
   * is of another class.
   */
  @NonNull
  public final CaseStatusVideoPlayerView processVideo;

  private FragmentProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView processDescription, @NonNull View processItemLineBottom,
      @NonNull View processItemLineTop, @NonNull TextView processName,
      @NonNull TextView processNumber, @NonNull ImageView processState,
      @NonNull CaseStatusVideoPlayerView processVideo) {
    this.rootView = rootView;
    this.processDescription = processDescription;
    this.processItemLineBottom = processItemLineBottom;
    this.processItemLineTop = processItemLineTop;
    this.processName = processName;
    this.processNumber = processNumber;
    this.processState = processState;
    this.processVideo = processVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent adds the root below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    // Example: if process_description through process_number exist but process_state does not, id
    // equals process_state at the break, and process_video is never looked up.
    missingId: {
      id = R.id.process_description;
      TextView processDescription = ViewBindings.findChildViewById(rootView, id);
      if (processDescription == null) {
        break missingId;
      }

      id = R.id.process_item_line_bottom;
      View processItemLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (processItemLineBottom == null) {
        break missingId;
      }

      id = R.id.process_item_line_top;
      View processItemLineTop = ViewBindings.findChildViewById(rootView, id);
      if (processItemLineTop == null) {
        break missingId;
      }

      id = R.id.process_name;
      TextView processName = ViewBindings.findChildViewById(rootView, id);
      if (processName == null) {
        break missingId;
      }

      id = R.id.process_number;
      TextView processNumber = ViewBindings.findChildViewById(rootView, id);
      if (processNumber == null) {
        break missingId;
      }

      id = R.id.process_state;
      ImageView processState = ViewBindings.findChildViewById(rootView, id);
      if (processState == null) {
        break missingId;
      }

      id = R.id.process_video;
      CaseStatusVideoPlayerView processVideo = ViewBindings.findChildViewById(rootView, id);
      if (processVideo == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root class throws ClassCastException after
      // all seven lookups succeeded.
      return new FragmentProcessBinding((LinearLayout) rootView, processDescription,
          processItemLineBottom, processItemLineTop, processName, processNumber, processState,
          processVideo);
    }
    // Reached only by a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
