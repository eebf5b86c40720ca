/*
 * Wraps the inflated fragment_document_preview layout and exposes seven required descendant views
 * as final fields. Callers either use one of the inflate methods or call bind directly on an
 * already inflated view. Each inflate method builds the view tree and hands its root to bind. bind
 * resolves every child before it constructs the object, so a returned binding never holds a null
 * view. If any id is absent, bind throws a NullPointerException that names that resource.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentDocumentPreviewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final RelativeLayout pdfViewerWrapper;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final WebView webView;

  private FragmentDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button downloadButton, @NonNull PlayerView exoPlayerView,
      @NonNull ImageView imageView, @NonNull PDFView pdfViewer,
      @NonNull RelativeLayout pdfViewerWrapper, @NonNull ImageView topShadow,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.exoPlayerView = exoPlayerView;
    this.imageView = imageView;
    this.pdfViewer = pdfViewer;
    this.pdfViewerWrapper = pdfViewerWrapper;
    this.topShadow = topShadow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
    // params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, which is the view bind needs. The parent, if given, only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_document_preview, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_wrapper;
      RelativeLayout pdfViewerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerWrapper == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, so every constructor argument is non-null.
      return new FragmentDocumentPreviewBinding((ConstraintLayout) rootView, downloadButton,
          exoPlayerView, imageView, pdfViewer, pdfViewerWrapper, topShadow, webView);
    }
    // id still holds the id that failed. getResourceName gives its full package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
