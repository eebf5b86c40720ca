/*
 * Binds the video player view's children: a PlayerView, error and play images, a progress spinner
 * and a thumbnail. This layout is not given its own root; it is inflated straight into the given
 * parent, and parent becomes the binding's root. bind then finds the five children by id beneath
 * that root and throws a NullPointerException naming the first one missing.
 */
package com.calralia.casestatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.casestatus.R;

public final class ViewCaseStatusVideoPlayerBinding implements ViewBinding {
  /**
   * Holds whichever view was passed to bind; when it comes from inflate, it is the parent, not a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerView video;

  @NonNull
  public final ImageView videoError;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoThumbnail;

  private ViewCaseStatusVideoPlayerBinding(@NonNull View rootView, @NonNull PlayerView video,
      @NonNull ImageView videoError, @NonNull ImageView videoPlay,
      @NonNull ProgressBar videoProgress, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.video = video;
    this.videoError = videoError;
    this.videoPlay = videoPlay;
    this.videoProgress = videoProgress;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseStatusVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it; a null parent fails here with its
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent for
    // them.
    inflater.inflate(R.layout.view_case_status_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCaseStatusVideoPlayerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_error;
      ImageView videoError = ViewBindings.findChildViewById(rootView, id);
      if (videoError == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view holding these five ids can be
      // bound.
      return new ViewCaseStatusVideoPlayerBinding(rootView, video, videoError, videoPlay,
          videoProgress, videoThumbnail);
    }
    // If video_progress is missing, video, video_error and video_play were found first, and id
    // names video_progress in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
