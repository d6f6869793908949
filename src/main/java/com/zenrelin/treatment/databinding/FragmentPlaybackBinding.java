/*
 * Binds the fragment_playback layout: a FrameLayout root holding an ExoPlayer PlayerView, a
 * ProgressBar, a HudView and a SyncView. inflate builds the tree unattached and passes its root to
 * bind. bind finds the four children by id through ViewFinder.findChildViewById in a fixed order
 * and throws NullPointerException naming the first id that yields null.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenrelin.china.R;
import com.zenrelin.treatment.playback.view.HudView;
import com.zenrelin.treatment.playback.view.SyncView;

/**
 * Built only through bind; the fields never change after construction.
 */
public final class FragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HudView hvPlaybackHud;

  @NonNull
  public final ProgressBar playerBuffering;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SyncView svPlaybackSyncOverlay;

  private FragmentPlaybackBinding(@NonNull FrameLayout rootView, @NonNull HudView hvPlaybackHud,
      @NonNull ProgressBar playerBuffering, @NonNull PlayerView playerView,
      @NonNull SyncView svPlaybackSyncOverlay) {
    this.rootView = rootView;
    this.hvPlaybackHud = hvPlaybackHud;
    this.playerBuffering = playerBuffering;
    this.playerView = playerView;
    this.svPlaybackSyncOverlay = svPlaybackSyncOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached so that bind gets the layout root; inflating with attach set would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order of hvPlaybackHud, playerBuffering, playerView, then svPlaybackSyncOverlay
    // decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.hvPlaybackHud;
      HudView hvPlaybackHud = ViewFinder.findChildViewById(rootView, id);
      if (hvPlaybackHud == null) {
        break missingId;
      }

      id = R.id.playerBuffering;
      ProgressBar playerBuffering = ViewFinder.findChildViewById(rootView, id);
      if (playerBuffering == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewFinder.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.svPlaybackSyncOverlay;
      SyncView svPlaybackSyncOverlay = ViewFinder.findChildViewById(rootView, id);
      if (svPlaybackSyncOverlay == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new FragmentPlaybackBinding((FrameLayout) rootView, hvPlaybackHud, playerBuffering,
          playerView, svPlaybackSyncOverlay);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
