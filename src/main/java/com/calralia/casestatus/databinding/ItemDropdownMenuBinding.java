/*
 * Wraps the item_dropdown_menu layout, whose root is itself a TextView with no children to look
 * up. inflate builds the layout and passes it to bind. bind checks only for null and casts the
 * view.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calralia.casestatus.R;

public final class ItemDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDropdownMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownMenuBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports by name. There is no child id to resolve, so the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-TextView argument throws a ClassCastException here.
    return new ItemDropdownMenuBinding((TextView) rootView);
  }
}
