/*
 * Binds the client layout to typed fields: a LinearLayout root holding a name text view and a
 * last-login text view. inflate creates the views and hands the root to bind. bind finds both
 * children, last-login first and then name, and throws an exception naming the first one that is
 * missing.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientLastLoginView;

  @NonNull
  public final TextView clientNameView;

  /**
   * Private, so every instance comes from bind with both text views already found.
   */
  private FragmentClientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientLastLoginView, @NonNull TextView clientNameView) {
    this.rootView = rootView;
    this.clientLastLoginView = clientLastLoginView;
    this.clientNameView = clientNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out here with id still naming that view. If both views are absent,
    // client_last_login_view is reported because it is checked first.
    missingId: {
      id = R.id.client_last_login_view;
      TextView clientLastLoginView = ViewBindings.findChildViewById(rootView, id);
      if (clientLastLoginView == null) {
        break missingId;
      }

      id = R.id.client_name_view;
      TextView clientNameView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentClientBinding((LinearLayout) rootView, clientLastLoginView,
          clientNameView);
    }
    // The name of the id that failed is looked up here and put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
