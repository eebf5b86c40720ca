/*
 * Binds fragment_message, which has no children looked up by id. The root LinearLayout itself is
 * exposed as messageWrapper, so getRoot and messageWrapper return the same object. inflate builds
 * the tree and hands its root to bind, which only checks for null and casts.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calralia.casestatus.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageWrapper;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageWrapper) {
    this.rootView = rootView;
    this.messageWrapper = messageWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no id lookup touches rootView here. Without this check, a
    // null root would be stored silently in both fields; instead the exception message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException results if the root is not a LinearLayout. The same reference is then
    // used for both constructor arguments.
    LinearLayout messageWrapper = (LinearLayout) rootView;

    return new FragmentMessageBinding((LinearLayout) rootView, messageWrapper);
  }
}
