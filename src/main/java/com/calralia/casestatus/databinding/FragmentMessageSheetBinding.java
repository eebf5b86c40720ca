/*
 * Binds fragment_message_sheet, a LinearLayout root with five required LinearLayout descendants.
 * Their ids are copyLinearLayout, delete, download, shareLinearLayout and uploadLinearLaySout.
 * inflate builds the tree and passes its root to bind. bind finds each child under the root in
 * that order and builds the binding only when all five exist; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentMessageSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyLinearLayout;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout shareLinearLayout;

  /**
   * bind looks this up by R.id.uploadLinearLaySout, so the layout must keep an id with exactly
   * that spelling.
   */
  @NonNull
  public final LinearLayout uploadLinearLaySout;

  private FragmentMessageSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyLinearLayout, @NonNull LinearLayout delete,
      @NonNull LinearLayout download, @NonNull LinearLayout shareLinearLayout,
      @NonNull LinearLayout uploadLinearLaySout) {
    this.rootView = rootView;
    this.copyLinearLayout = copyLinearLayout;
    this.delete = delete;
    this.download = download;
    this.shareLinearLayout = shareLinearLayout;
    this.uploadLinearLaySout = uploadLinearLaySout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the sheet's root rather than the parent.
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // With several children absent, the earliest in this order is reported. For example, missing
    // both delete and download reports delete.
    missingId: {
      id = R.id.copyLinearLayout;
      LinearLayout copyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLinearLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.uploadLinearLaySout;
      LinearLayout uploadLinearLaySout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLinearLaySout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, so the binding never holds a
      // null child.
      return new FragmentMessageSheetBinding((LinearLayout) rootView, copyLinearLayout, delete,
          download, shareLinearLayout, uploadLinearLaySout);
    }
    // Converts the failing integer id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
