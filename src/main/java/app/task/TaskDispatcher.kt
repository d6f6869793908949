/*
 * Runs one small job per instance. run() switches on kind, casts target and payload to the types
 * that case expects, and performs the step. The steps include completing a future or task, posting
 * a delayed profiling task, swapping a video surface, folding a batch into player state, showing
 * firmware dialogs, refiltering treatments and logging a personalization event. Three of the
 * longer cases are in private helpers that read the same two fields. A kind without its own branch
 * is passed to Callback.a. The caller must pair each kind with objects of the matching types, or
 * the casts throw ClassCastException.
 */
package app.task

import app.core.IntentDispatcher

import analytics.EventInvoker
import analytics.EventNotifier

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.Surface

import androidx.lifecycle.m_2

import codec.CodecCallbackState

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.A_2
import com.google.android.exoplayer2.B0_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.s0_2
import com.google.android.exoplayer2.w
import com.google.android.exoplayer2.x_2
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrelin.china.R
import com.zenrelin.commonBle.bluetooth.ZiipBluetoothError
import com.zenrelin.firmwareUpdate.CheckFirmwareVersionFragment
import com.zenrelin.firmwareUpdate.FirmwareDialogListener
import com.zenrelin.treatments.TreatmentFilter
import com.zenrelin.treatments.TreatmentsState
import com.zenrelin.treatments.TreatmentsViewModel

import compat.DialogBuilder
import compat.SerialTaskExecutor

import concurrency.PriorityThreadFactory
import concurrency.ResolvableFuture

import config.ConfigSnapshot

import device.DeviceInfo

import fonts.FontCallback

import logging.Logger

import messaging.ResultProducer
import messaging.ValueHolder

import personalization.PersonalizationLogger

import playerevents.StateListener

import playerutil.Diagnostics
import playerutil.Platform
import playerutil.StateSource

import profiling.HandlerFactory
import profiling.ProfileTask

import providers.ProviderHandler
import providers.ValueProvider

import reports.ReportSender

import surface.TextureSurfaceView

import tasks.TaskCompletion

import tracking.DefaultEventLogger
import tracking.EventLogger

import transport.TransportManager
import transport.TransportTarget

import video.VideoEventDispatcher
import video.VideoSizeInfo

import java.util.Arrays
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch

import zendesk.core.Callback

/** Runs one of several small tasks, selected by [kind], on [target] with [payload]. */
class TaskDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The provider can be handed over only once, while the delegate is still EMPTY.
                // The handler swap and the delegate assignment happen together under r's monitor,
                // and the handler is then called outside the lock. If no handler was registered,
                // the !! throws NullPointerException.
                val r = target as DeferredProvider;
                val provider = payload as ValueProvider;
                if (r.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val callback: ProviderHandler?
                synchronized(r) {
                    callback = r.handler;
                    r.handler = null;
                    r.delegate = provider
                }
                callback!!.handle(provider)
            }
            1 -> {
                val p = target as LazyProviderSet;
                val provider = payload as ValueProvider;
                // Under p's lock, the provider is queued in pending while values is still null.
                // Once values exists, the provider is resolved at once and get()'s result is
                // added.
                synchronized(p) {
                    if (p.values == null) p.pending.add(provider) else p.values!!.add(
                        provider.get()
                    )
                }
            }
            2 -> {
                val a = target as PriorityThreadFactory;
                // The thread priority and the optional StrictMode policy are set on the current
                // thread before the payload runs, so the runnable executes with them.
                Process.setThreadPriority(a.priority);
                a.threadPolicy?.let { StrictMode.setThreadPolicy(it) };
                (payload as Runnable).run()
            }
            3 -> {
                val h = target as Callable<*>;
                val n = payload as ValueHolder;
                val iVar = n.value as ResolvableFuture;
                // Completes the future with the callable's result or with the Exception it throws.
                // Only Exception is caught, so an Error leaves the future unresolved.
                try {
                    iVar.set(h.call())
                } catch (e: Exception) {
                    iVar.setException(e)
                }
            }
            4 -> {
                val c = target as ReportSender;
                try {
                    // Asks for an upload of the sender's destination at HIGHEST priority. An
                    // SQLException is swallowed, so the latch below is still counted down and any
                    // waiting thread is released.
                    val context = (c.transport.destination as TransportTarget).withPriority(Priority.HIGHEST);
                    TransportManager.getInstance().uploader.upload(context, 1)
                } catch (e: SQLException) {
                }
                (payload as CountDownLatch).countDown()
            }
            5 -> {
                // From API 28, an async handler on the main looper is used; below that, a plain
                // main-looper Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) HandlerFactory.createAsync(Looper.getMainLooper()) else Handler(
                    Looper.getMainLooper()
                );
                // Math.max(1000, 1) is 1000, so nextInt falls in 0..999 and the ProfileTask runs
                // 5000 to 5999 ms later. For example, a draw of 250 gives a 5250 ms delay.
                val nextInt = Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(ProfileTask(payload as Context, 0), (nextInt + 5000).toLong())
            }
            6 -> {
                val s = target as StateSource;
                val k = s.currentState();
                (payload as StateListener).onStateChanged(k)
            }
            7 -> {
                // The new size is stored in k0.Z1, passed to k0.r.b and then to every i0_2 in
                // k0.q. Iterating the copy-on-write set lets listeners be added or removed during
                // the loop.
                val u = target as VideoEventDispatcher;
                val a = Platform.sdkInt;
                val k0 = u.listener.c;
                val l0 = payload as VideoSizeInfo?;
                k0.Z1 = l0;
                k0.r.b(l0);
                (k0.q as CopyOnWriteArraySet<i0_2>).iterator().let {
                    while (it.hasNext()) {
                        it.next().b(l0)
                    }
                }
            }
            8 -> {
                // Cases 8, 9 and 23 differ only in the event code and the invoker or notifier
                // passed to dispatch at the current event time.
                val u = target as VideoEventDispatcher;
                val a = Platform.sdkInt;
                val k = u.listener.c.r;
                k.dispatch(k.currentEventTime(), 1024, EventInvoker(13))
            }
            9 -> {
                val u = target as VideoEventDispatcher;
                val a = Platform.sdkInt;
                val k = u.listener.c.r;
                k.dispatch(k.currentEventTime(), 1038, EventInvoker(16))
            }
            10 -> {
                val k = target as TextureSurfaceView;
                val s = k.surfaceTexture;
                val t = k.surface;
                val t2 = payload as SurfaceTexture;
                // The new Surface is installed and every listener receives it through c.T1 before
                // the previous texture and surface are released. On the first call both old values
                // are null, so nothing is released.
                val s2 = Surface(t2);
                k.surfaceTexture = t2;
                k.surface = s2;
                (k.listeners as CopyOnWriteArrayList<s0_2>).iterator().let {
                    while (it.hasNext()) {
                        it.next().c.T1(s2)
                    }
                }
                s?.release();
                t?.release()
            }
            11 -> {
                val m = target as m_2;
                val r = payload as Runnable;
                (m.d.offer(r)) || throw IllegalStateException(
                    "cannot enqueue any more runnables"
                );
                m.a()
            }
            12 -> {
                val x = target as x_2;
                val a = payload as A_2;
                // Every payload lowers P1 by a.c and may latch Q1 and R1 (when a.d) and S1 (when
                // a.f). The rest runs only when P1 reaches 0. For example, P1 = 3 with a.c = 3
                // proceeds, while a.c = 1 leaves 2 and waits for later payloads.
                val i2 = x.P1 - a.c;
                x.P1 = i2;
                if (a.d) {
                    x.Q1 = a.e;
                    x.R1 = true
                }
                if (a.f) x.S1 = a.g
                if (i2 == 0) {
                    val r1 = a.b.a
                    // Y1 resets to -1 and Z1 to 0 only when the old X1.a.o() is false and the new
                    // r1.o() is true.
                    if (!x.X1.a.o() && r1.o()) {
                        x.Y1 = -1;
                        x.Z1 = 0L
                    }
                    if (!r1.o()) {
                        val o = r1 as o0_2;
                        val asList = Arrays.asList<B0_2>(*o.r);
                        // The check requires o.r and x.y to be the same length before each element
                        // of o.r is written into field b of the matching x.y slot.
                        Diagnostics.check(asList.size == x.y.size);
                        var i3 = 0;
                        while (i3 < asList.size) {
                            (x.y[i3] as w).b = asList[i3];
                            i3++
                        }
                    }
                    // This flag is true only when R1 was latched and a.b differs from X1 in b, or
                    // in d compared with s.
                    val contentEquals = if (x.R1) (a.b.b != x.X1.b || a.b.d != x.X1.s) else false;
                    // j is x.x.n plus a.b.d after r1.g fills x.x for the uid, when the flag is
                    // set, r1.o() is false and the id is not an ad. When the flag is set
                    // otherwise, j is a.b.d. When the flag is false, j is -9223372036854775807L.
                    val j = if (contentEquals) if (!r1.o() && !a.b.b.isAd()) {
                        val aVar = a.b;
                        r1.g(aVar.b.uid, x.x)
                        x.x.n + aVar.d
                    } else a.b.d else -9223372036854775807L;
                    // R1 is cleared before Y1 is called, so the next batch starts unlatched.
                    x.R1 = false;
                    x.Y1(
                        a.b,
                        1,
                        x.S1,
                        false,
                        contentEquals,
                        x.Q1,
                        j,
                        -1
                    )
                }
            }
            13 -> deliverMessage()
            14 -> {
                val c = target as CheckFirmwareVersionFragment;
                val d = payload as DeviceInfo;
                c.binding.loading.n();
                val firmwareFilename = c.firmwareFilename
                // The firmware version is the leading number before the first underscore.
                val europeSsu = firmwareFilename?.let { Regex("^(\\d+)_").find(it) }
                // For example, "123_fw.bin" yields "123". A name without leading digits followed
                // by an underscore gives null and takes the error branch.
                val v = europeSsu?.groups?.get(1)?.value
                if (v != null) {
                    // A different version offers an update through listener 0. An equal one
                    // reports the latest version and offers a reinstall through listener 1. With
                    // no context, no dialog is shown.
                    if (!v.equals(d.firmwareVersion)) {
                        val installed = d.firmwareVersion;
                        c.context?.let {
                            val builder = DialogBuilder(it);
                            val string = c.resources.getString(
                                R.string.your_device_has_firmware_version_,
                                installed,
                                v
                            );
                            builder.params.message = string;
                            builder.setPositiveButton(
                                R.string.update,
                                FirmwareDialogListener(c, 0)
                            ).setNegativeButton(android.R.string.cancel, null).show()
                        }
                    } else {
                        c.context?.let {
                            val builder = DialogBuilder(it);
                            val string2 =
                                c.resources.getString(R.string.your_device_has_latest_firmware_, v);
                            builder.params.message = string2;
                            builder.setPositiveButton(
                                android.R.string.ok,
                                null
                            ).setNegativeButton(R.string.reinstall_latest, FirmwareDialogListener(c, 1)).show()
                        }
                    }
                } else {
                    Logger.instance.error(
                        "Invalid firmware filename format \"${c.firmwareFilename}\", must start with version number and underscore"
                    );
                    c.showMessage(R.string.error_fetching_firmware)
                }
            }
            15 -> {
                val c = target as CheckFirmwareVersionFragment;
                val b = payload as ZiipBluetoothError;
                c.binding.loading.n();
                // The message depends on the enum's ordinal: 0 and 1 share the not-enabled text, 2
                // is the permission text, 5 is device not found, and every other ordinal gets the
                // generic error. Reordering the ZiipBluetoothError constants changes which message
                // appears.
                when (b.ordinal) {
                    0, 1 -> {
                        c.showMessage(R.string.bluetooth_is_not_enabled_)
                    }

                    2 -> {
                        c.showMessage(R.string.bluetooth_permission_not_granted_)
                    }

                    5 -> {
                        c.showMessage(R.string.ziip_device_not_found_)
                    }

                    else -> {
                        c.showMessage(R.string.bluetooth_error_)
                    }
                }
            }
            16 -> {
                val q2 = target as TreatmentsViewModel;
                val str = payload as String;
                // Toggle the tapped filter, then refilter by the titles of the selected ones.
                val x = q2.state.filters.map {
                    if (it.title == str) TreatmentFilter.withSelected(it, !it.selected) else it
                };
                // For example, with filters A (selected) and B, tapping B selects both, so list2
                // is [A, B] and treatments are filtered by both titles.
                val list2 = x.filter { it.selected }.map { it.title };
                q2.selectedFilterTitles = if (list2.isEmpty()) emptyList() else list2
                val s = TreatmentsViewModel.filterTreatments(list2, q2.state.allTreatments);
                q2.updateState(TreatmentsState.copyWith(q2.state, x, s, 0, 28))
            }
            17 -> {
                val b = target as FontCallback;
                b.onTypefaceReady(payload as Typeface)
            }
            18 -> {
                JobInfoSchedulerService.c;
                val j = target as JobInfoSchedulerService;
                // wantsReschedule is false, so the system does not reschedule this job.
                j.jobFinished(payload as JobParameters?, false)
            }
            19 -> {
                val r = payload as Runnable;
                val q = target as SerialTaskExecutor;
                try {
                    r.run()
                } finally {
                    // scheduleNext runs in finally, so the serial queue still advances when the
                    // runnable throws.
                    q.scheduleNext()
                }
            }
            20 -> {
                IntentDispatcher.handleIntent(payload as Intent?)
            }
            21 -> {
                val k = payload as TaskCompletion;
                val a = FirebaseMessaging.k;
                val c = target as FirebaseMessaging;
                try {
                    // Completes the task with c.a()'s result, or with whatever Exception it
                    // throws.
                    k.setResult(c.a())
                } catch (e2: Exception) {
                    k.setException(e2)
                }
            }
            22 -> {
                val k = payload as TaskCompletion;
                val p = target as ResultProducer;
                try {
                    // Same pattern as case 21: the producer's result or its exception settles the
                    // task.
                    k.setResult(p.produce())
                } catch (e2: Exception) {
                    k.setException(e2)
                }
            }
            23 -> {
                val u = target as VideoEventDispatcher;
                val a = Platform.sdkInt;
                val k0 = u.listener.c.r;
                k0.dispatch(k0.currentEventTime(), 1013, EventNotifier(8))
            }
            24 -> logPersonalization()
            25 -> startCodec()
            else -> Callback.a(target as Callback, payload)
        }
    }

    /** Delivers the player message in [payload] to its target and marks it as processed. */
    private fun deliverMessage() {
        val n = payload as n0_2
        try {
            // The empty block only acquires and releases n's monitor before delivery starts.
            synchronized(n) {}
            try {
                n.a.b(n.d, n.e)
            } finally {
                // n.b(true) sits in finally, so the message is marked processed even when delivery
                // throws.
                n.b(true)
            }
        } catch (e: ExoPlaybackException) {
            // run() cannot declare checked exceptions, so the playback error is logged and then
            // rethrown wrapped in RuntimeException.
            Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    /** Counts down one pending flush and restarts the codec once none are left. */
    private fun startCodec() {
        val f = target as CodecCallbackState
        val d = payload as MediaCodec?
        synchronized(f.lock) {
            if (!f.released) {
                // After release this does nothing. Otherwise one pending flush is consumed: 2 to 1
                // waits, 1 to 0 resets state and starts the codec, and 0 to -1 records an
                // IllegalStateException as the pending error.
                val j = f.pendingFlushes - 1
                f.pendingFlushes = j
                if (j <= 0) {
                    if (j < 0) {
                        f.setPendingError(IllegalStateException())
                    } else {
                        f.resetState()
                        // A null codec still gets its state reset but skips start(). A start
                        // failure becomes the pending error, with non-IllegalStateException causes
                        // wrapped.
                        if (d != null) {
                            try {
                                d.start()
                            } catch (e: IllegalStateException) {
                                f.setPendingError(e)
                            } catch (e: Exception) {
                                f.setPendingError(IllegalStateException(e))
                            }
                        }
                    }
                }
            }
        }
    }

    /** Logs the personalization assignment for the shop flag once per choice id. */
    private fun logPersonalization() {
        var v = target as PersonalizationLogger
        var m = payload as ConfigSnapshot
        var a = v.tracker
        // Returns without logging when no EventLogger is available, when the metadata or config
        // values are empty, or when the flag has no metadata entry or its choiceId is empty.
        var analyticsConnector = (a.d as ValueProvider).get() as EventLogger?
        if (analyticsConnector == null) return
        var loadedPersonalization2 = m.personalizationMetadata
        if (loadedPersonalization2.length() < 1) return
        var defaultsGeneratedFromDefaultConfig2 = m.configValues
        if (defaultsGeneratedFromDefaultConfig2.length() < 1) return
        var optJSONObject = loadedPersonalization2.optJSONObject("is_shop_functionality_available")
        if (optJSONObject == null) return
        var str3 = optJSONObject.optString("choiceId")
        if (str3.isEmpty()) return
        val rolloutsMetadata = a.e as MutableMap<Any?, Any?>
        // The last logged choiceId for the flag is checked and replaced under the map's own lock,
        // so a repeated choiceId returns before anything is logged.
        synchronized(rolloutsMetadata) {
            if (str3 == rolloutsMetadata["is_shop_functionality_available"]) return
            rolloutsMetadata["is_shop_functionality_available"] = str3
        }
        var bundle = Bundle()
        bundle.putString("arm_key", "is_shop_functionality_available")
        bundle.putString("arm_value", defaultsGeneratedFromDefaultConfig2.optString("is_shop_functionality_available"))
        bundle.putString("personalization_id", optJSONObject.optString("personalizationId"))
        bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1))
        bundle.putString("group", optJSONObject.optString("group"))
        // The cast requires a DefaultEventLogger. Two events are logged under origin fp:
        // personalization_assignment, with the arm key and value, personalization id, arm index
        // (-1 when absent) and group; then _fpc, carrying the choiceId as _fpid.
        var analyticsConnector2 = analyticsConnector as DefaultEventLogger
        analyticsConnector2.logEvent("fp", "personalization_assignment", bundle)
        var bundle2 = Bundle()
        bundle2.putString("_fpid", str3)
        analyticsConnector2.logEvent("fp", "_fpc", bundle2)
    }
}
