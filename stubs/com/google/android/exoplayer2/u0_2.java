// Short (minified) name for ExoPlayer 2's SimpleExoPlayer, kept as the app's code names it: a
// ForwardingPlayer over the real ExoPlayer that the builder p_2 makes. Its short-named methods hand
// on to the real player's; the fields that the code reaches into stand for the player's parts only as
// far as the code uses them: k.X1.f is the player's error (taken by V1()), R1 sets the volume and
// k.q.x() releases the player.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class u0_2 extends ForwardingPlayer {
    private final ExoPlayer player;
    public final Impl k;
    public float T1 = 1f;
    public final AudioFocus x = new AudioFocus();
    public final Collector r = new Collector();
    public final Object q = new CopyOnWriteArraySet<i0_2>();
    public final VolumeManager y;
    @Nullable
    public AudioTrack b1;
    public final NoisyManager t = new NoisyManager();
    @Nullable
    public Surface L1;
    public List<Cue> V1 = Collections.emptyList();

    public u0_2(p_2 builder) {
        this(new ExoPlayer.Builder(builder.a).setTrackSelector((TrackSelector) builder.e.get()).build(), builder.a);
    }

    private u0_2(ExoPlayer player, Context context) {
        super(player);
        this.player = player;
        k = new Impl(player);
        y = new VolumeManager(context);
    }

    /** verifyApplicationThread; takes the player's current error into k.X1 */
    public void V1() {
        k.X1 = new Info(player.getPlayerError());
    }

    /** seekTo */
    public void D(int mediaItemIndex, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }

    /** getCurrentMediaItemIndex */
    public int s0() {
        return getCurrentMediaItemIndex();
    }

    /** getDuration */
    public long K0() {
        return getDuration();
    }

    /** getCurrentPosition */
    public long j1() {
        return getCurrentPosition();
    }

    /** prepare */
    public void j() {
        prepare();
    }

    /** setPlayWhenReady */
    public void u(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** getPlaybackState */
    public int S() {
        return getPlaybackState();
    }

    /** getPlayWhenReady */
    public boolean L() {
        return getPlayWhenReady();
    }

    /** getPlaybackSuppressionReason */
    public int F0() {
        return getPlaybackSuppressionReason();
    }

    /** addListener */
    public void B(Player.Listener listener) {
        addListener(listener);
    }

    /** removeSurfaceCallbacks: no surface callbacks are set on this player */
    public void Q1() {
    }

    /** sendRendererMessages: the audio renderers' volume message (1, 2) sets the volume */
    public void R1(int trackType, int messageType, Object payload) {
        if (trackType == C.TRACK_TYPE_AUDIO && messageType == 2) {
            player.setVolume((Float) payload);
        }
    }

    /** ExoPlayerImpl */
    public static final class Impl {
        private final ExoPlayer player;
        public Info X1 = new Info(null);
        public final Internal q;
        public final Listeners r = new Listeners();
        public final HandlerHolder n = new HandlerHolder();
        @Nullable
        public Object Y;
        @Nullable
        public Object b1;

        Impl(ExoPlayer player) {
            this.player = player;
            q = new Internal(player);
        }

        /** setMediaSources */
        public void V1(List<? extends MediaSource> sources, boolean resetPosition) {
            player.setMediaSources(new ArrayList<MediaSource>(sources), resetPosition);
        }
    }

    /** PlaybackInfo: f is the playback error */
    public static final class Info {
        @Nullable
        public final PlaybackException f;
        @Nullable
        public Object b;
        public long q;
        public long r;
        public long s;

        Info(@Nullable PlaybackException error) {
            f = error;
        }

        /** copyWithPlaybackState */
        public Info f(int playbackState) {
            return this;
        }

        /** copyWithLoadingMediaPeriodId */
        public Info a(@Nullable Object periodId) {
            return this;
        }
    }

    /** ExoPlayerImplInternal: x is release */
    public static final class Internal {
        private final ExoPlayer player;

        Internal(ExoPlayer player) {
            this.player = player;
        }

        public boolean x() {
            player.release();
            return true;
        }
    }

    /** ListenerSet: the real player keeps its own listeners */
    public static final class Listeners {
        public boolean a;
        public final Object e = new CopyOnWriteArraySet<S2.i>();
        public final Object d = (S2.h_2) (listener, flags) -> { };

        /** queueEvent */
        public void b(int eventFlag, Object event) {
        }

        /** flushEvents */
        public void a() {
        }
    }

    /** HandlerWrapper */
    public static final class HandlerHolder {
        public final Handler a = new Handler(Looper.getMainLooper());
    }

    /** AudioFocusManager: f is the volume multiplier */
    public static final class AudioFocus {
        public float f = 1f;
        @Nullable
        public Object c;

        /** release */
        public void a() {
        }
    }

    /** AnalyticsCollector */
    public static final class Collector {
        public final HandlerHolder r = new HandlerHolder();

        /** onVolumeChanged */
        public void t(float volume) {
        }
    }

    /** StreamVolumeManager */
    public static final class VolumeManager {
        public final Context a;
        @Nullable
        public BroadcastReceiver e;

        VolumeManager(Context context) {
            a = context;
        }
    }

    /** AudioBecomingNoisyManager */
    public static final class NoisyManager {
        /** setEnabled(false) */
        public void d() {
        }
    }
}
