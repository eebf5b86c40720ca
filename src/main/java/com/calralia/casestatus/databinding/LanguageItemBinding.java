/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups. bind only
 * checks the root for null and casts it.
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

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewItem;

  private LanguageItemBinding(@NonNull TextView rootView, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because casting null would succeed silently and leave both
    // @NonNull fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textViewItem is the root view itself, so both fields point to one object, and getRoot and
    // textViewItem are interchangeable. A root of any other type throws ClassCastException here.
    TextView textViewItem = (TextView) rootView;

    return new LanguageItemBinding((TextView) rootView, textViewItem);
  }
}
