/*
 * Binds six required child views of R.layout.view_exo_player, among them ExoPlayer's
 * AspectRatioFrameLayout and SubtitleView, inflated into a parent the caller supplies. inflate
 * attaches the layout's views to that parent and binds the parent, so getRoot returns the caller's
 * own ViewGroup. bind checks each ID in field order and throws with the resource name of the first
 * one absent. The private constructor runs only when all six are found.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.zenrelin.china.R;

public final class ViewExoPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private ViewExoPlayerBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull ProgressBar exoBuffering, @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull TextView exoErrorMessage, @NonNull View exoShutter,
      @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoErrorMessage = exoErrorMessage;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before inflation, because @NonNull is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, inflate attaches the views; bind then searches under
    // parent, not under the returned view.
    inflater.inflate(R.layout.view_exo_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The IDs use underscores while the fields are camel case, so R.id.exo_content_frame fills
      // exoContentFrame.
      id = R.id.exo_artwork;
      ImageView exoArtwork = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = (AspectRatioFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      // The shutter stays a plain View, so it needs no cast and only its presence is checked.
      View exoShutter = ViewFinder.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = (SubtitleView) ViewFinder.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      return new ViewExoPlayerBinding(rootView, exoArtwork, exoBuffering, exoContentFrame,
          exoErrorMessage, exoShutter, exoSubtitles);
    }
    // id holds the failing ID, for example R.id.exo_buffering when the artwork was found but the
    // progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
