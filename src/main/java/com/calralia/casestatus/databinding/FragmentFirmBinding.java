/*
 * Binds the fragment_firm layout. inflate creates the view tree and passes its root to bind, which
 * looks up an ImageView and a TextView by id and keeps them with the ConstraintLayout root. The
 * object is built only when both children exist; otherwise bind throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class FragmentFirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firmLogo;

  @NonNull
  public final TextView firmViewCases;

  private FragmentFirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firmLogo,
      @NonNull TextView firmViewCases) {
    this.rootView = rootView;
    this.firmLogo = firmLogo;
    this.firmViewCases = firmViewCases;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent; attaching happens
    // explicitly just after, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_firm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // firm_logo is checked before firm_view_cases, so when both are absent the error names
    // firm_logo.
    missingId: {
      id = R.id.firm_logo;
      ImageView firmLogo = ViewBindings.findChildViewById(rootView, id);
      if (firmLogo == null) {
        break missingId;
      }

      id = R.id.firm_view_cases;
      TextView firmViewCases = ViewBindings.findChildViewById(rootView, id);
      if (firmViewCases == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // a ClassCastException.
      return new FragmentFirmBinding((ConstraintLayout) rootView, firmLogo, firmViewCases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
