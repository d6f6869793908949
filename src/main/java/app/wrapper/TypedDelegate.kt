/*
 * Wraps one backing object, kept in target, behind many callback, loader and factory interfaces,
 * and kind records which role the instance was built for. Each interface method casts target to
 * the type it expects and then forwards or transforms the call. Calling a method on an instance
 * built for a different role fails with a ClassCastException. The constructors and the two
 * companion factories set kind and target together, and some of them create the target themselves,
 * such as a buffer, map, set, pointer vector or unmodifiable copy. All state lives in target,
 * which buildTransition may replace lazily.
 */
package app.wrapper

import app.core.ConsentCodes
import app.core.EventListener
import app.core.EventRecorder

import app.treatment.listeners.BannerAnimatorListener
import app.treatment.listeners.ConnectionTransitionListener
import app.treatment.listeners.MarginUpdateListener
import app.treatment.listeners.PaddingUpdateListener
import app.treatment.listeners.RetryClickListener

import app.util.InsetsListener
import app.util.ViewRegistry
import app.util.WindowInsetsState

import accessibility.ViewCommand

import apiclient.ClientState
import apiclient.ConnectionListener

import cachekeys.KeyUpdater

import classloading.ClassLoaders

import collection.NodeVector

import coordinator.ChildLayoutParams

import dash.DashSource

import disposal.SignOutResult

import errors.ViewFinder

import events.LoadData
import events.LoadInfo

import json.JsonStreamWriter
import json.JsonWriterConfig

import lambdas.UnaryFunction

import loaders.AssetFetcherProvider
import loaders.DataLoader
import loaders.HeadersBuilder
import loaders.LoaderFactory
import loaders.LocalUriLoader
import loaders.MultiLoaderFactory
import loaders.UriFetcherProvider
import loaders.UriResourceLoader

import manager.SignUpUiState

import media.IntentLauncher

import mediautil.ByteParser
import mediautil.MediaChecks

import metadata.MetadataVersion

import names.ClassIdentifier

import pager.PagerAccessibility

import predicates.Filter

import profiles.InstallResultCallback

import reactive.EventObserver

import reflection.ModuleFactory

import results.CallResult

import subtitles.CueTimeline

import tasks.CancelListener
import tasks.CancelRelay

import transition.DefaultTransition
import transition.NoOpTransition
import transition.ResourceTransition
import transition.TransitionProvider

import upstream.LoadCallback
import upstream.LoadController
import upstream.LoadErrorAction
import upstream.Loadable
import upstream.TimingLoadable

import viewtransition.SlideTransition
import viewtransition.TransitionGroup

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.c0_2
import androidx.compose.animation.core.l_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.H_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.DataSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.measurement.internal.zzir
import com.zenrelin.china.R
import com.zenrelin.settings.LookupResult
import com.zenrelin.settings.`SettingsViewModel$initListeners$$inlined$mapNotNullValues$1`

import io.reactivex.exceptions.CompositeException

import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j_2
import kotlin.text.p_2

import zendesk.belvedere.MediaIntent
import zendesk.classic.messaging.ConnectionState
import zendesk.classic.messaging.ui.InputBox
import zendesk.classic.messaging.ui.MessagingView

/**
 * target is a var only because buildTransition can install a DefaultTransition into it; every
 * other method just reads it. kind is checked only in build, test and toString, so every other
 * method relies on the cast of target alone.
 */
open class TypedDelegate(val kind: Int, var target: Any?) : EventObserver, EventListener, LoaderFactory,
    AssetFetcherProvider, UriFetcherProvider, LoadCallback, CancelListener, IntentLauncher, KeyUpdater,
    SignUpUiState, CueTimeline, InstallResultCallback, TransitionProvider, InsetsListener, c0_2, l_2,
    ConnectionListener, Filter, ViewCommand {

    companion object {
        /**
         * Volatile, so a write from one thread is visible to reads on other threads without extra
         * locking.
         */
        @Volatile
        @JvmField
        var instance: TypedDelegate? = null

        /**
         * Reads a two-byte header after skipping two bytes and builds a codec string, or returns
         * null for an unsupported profile. The profile is the first byte shifted right by one. The
         * level takes its low five bits from bits 3–7 of the second byte and its sixth bit from
         * the first byte's lowest bit.
         */
        @JvmStatic
        fun parseCodecs(parser: ByteParser): TypedDelegate? {
            parser.skip(2)
            val header = parser.readUnsignedByte()
            val profile = header shr 1
            // Example: bytes 0x09 and 0x50 give profile 4, and level (80 shr 3 = 10) or (1 shl 5 =
            // 32) = 42.
            val level = ((parser.readUnsignedByte() shr 3) and 0x1f) or ((header and 1) shl 5)
            val codecPrefix: String
            // Profiles 4, 5 and 7 share one prefix, 8 and 9 each have their own, and any other
            // profile makes the method return null.
            if (profile != 4 && profile != 5 && profile != 7) {
                if (profile == 8) {
                    codecPrefix = "hev1"
                } else {
                    if (profile != 9) {
                        return null
                    }
                    codecPrefix = "avc3"
                }
            } else {
                codecPrefix = "dvhe"
            }
            // Levels below 10 are zero-padded to two digits, so level 6 becomes ".06" while 42
            // stays ".42".
            val levelPrefix = if (level < 10) ".0" else "."
            // Only a sizing hint for the StringBuilder: a four-character prefix gives 28, plus 2
            // for ".0", so 30 in all.
            val capacity = codecPrefix.length + 24
            val totalCapacity = levelPrefix.length + capacity
            // Profile 4 and level 42 give "dvhe.04.42"; profile 8 and level 6 give "hev1.08.06".
            val codecs = StringBuilder(totalCapacity).append(codecPrefix).append(".0").append(profile)
                .append(levelPrefix).append(level).toString()
            return TypedDelegate(17, codecs)
        }

        @JvmStatic
        fun fromSingleChar(text: String?): TypedDelegate {
            val value = if (!TextUtils.isEmpty(text) && text!!.length <= 1) ConsentCodes.fromCode(text[0]) else zzir.UNINITIALIZED
            return TypedDelegate(2, value)
        }
    }

    /**
     * Needs target to be a JsonWriterConfig, and the generator is built from its encoders and
     * null-handling flag. Only IOException is swallowed. A wrong target type still throws, and a
     * failure part-way returns whatever had reached the StringWriter.
     */
    fun serialize(data: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonWriterConfig
            val generator = JsonStreamWriter(writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.ignoreNullValues)
            generator.write(data)
            generator.finish()
            generator.output.flush()
        } catch (e: IOException) {
            // ignored; whatever was written so far is returned
        }
        return writer.toString()
    }

    /**
     * Walks the NodeVector in target and asks each element, through k.D(), whether to keep it.
     * Kept elements get I() and the index moves on. Dropped elements are removed and get L(), and
     * the index stays put, because removeAt shifts the next element into slot i.
     */
    fun cleanUpPointers() {
        var i = 0
        while (true) {
            // target is re-read and size re-checked on every pass, so removals during the loop
            // shrink the bound correctly.
            val children = target as NodeVector
            if (i >= children.size) {
                return
            }
            val pointerInputChange = children.content[i] as androidx.compose.ui.input.pointer.c_2
            if (!pointerInputChange.k.D()) {
                children.removeAt(i)
                pointerInputChange.L()
                continue
            }
            i++
            pointerInputChange.I()
        }
    }

    /**
     * Copies the builder's headers into a new HashMap before wrapping it, so later changes to the
     * builder do not reach this instance.
     */
    constructor(t: HeadersBuilder) : this(
        kind = 26,
        Collections.unmodifiableMap(HashMap(t.headers))
    )

    /**
     * Unlike the headers constructor, this wraps the list itself without copying, so later changes
     * to the caller's list still show through the read-only view.
     */
    constructor(list: java.util.ArrayList<*>) : this(
        kind = 14, Collections.unmodifiableList(list)
    )

    override fun get(index: Int): androidx.compose.animation.core.v_2 {
            return target as androidx.compose.animation.core.v_2
    }

    /**
     * For each vector element, n.i is called with the given time, and an element whose n.e drops
     * to 0 is removed without advancing the index. Any other element gets H(time) and the loop
     * moves to the next slot.
     */
    fun dispatchPointerEvents(time: Long) {
        var i = 0
        while (true) {
            val children = target as NodeVector
            if (i >= children.size) {
                return
            }
            val pointerInputChange = children.content[i] as androidx.compose.ui.input.pointer.c_2
            pointerInputChange.n.i(androidx.compose.ui.input.pointer.e_2(time))
            if (pointerInputChange.n.e == 0) {
                children.removeAt(i)
                continue
            }
            pointerInputChange.H(time)
            i++
        }
    }

    // The kind selects which backing object this instance wraps
    constructor(kind: Int) : this(kind, when (kind) {
        10 -> ByteBuffer.allocate(8)
        16 -> null
        23 -> {
            val inner = arrayOfNulls<androidx.compose.ui.input.pointer.c_2>(16)
            val fVar = NodeVector()
            fVar.content = inner
            fVar.size = 0
            fVar
        }
        24 -> HashMap<Any?, Any?>()
        else -> HashSet<Any?>()
    })

    override fun n(index: Int) {}

    @Suppress("UNCHECKED_CAST")
    fun putTypedValue(key: String, value: Any?) {
        val values = target as HashMap<String, Any?>
        if (value == null) {
            // Null is stored as an explicit null mapping, so the key is still present in the map
            // afterwards.
            values[key] = null
        } else {
            val type = value.javaClass
            // Compares exact runtime classes, so subclasses or other Number types do not match and
            // fall through to the primitive-array checks.
            if (type != Boolean::class.javaObjectType && type != Byte::class.javaObjectType && type != Int::class.javaObjectType
                && type != Long::class.javaObjectType && type != Float::class.javaObjectType
                && type != Double::class.javaObjectType && type != String::class.java && type != Array<Boolean>::class.java
                && type != Array<Byte>::class.java && type != Array<Int>::class.java && type != Array<Long>::class.java
                && type != Array<Float>::class.java && type != Array<Double>::class.java && type != Array<String>::class.java
            ) {
                // Example: an IntArray of [1, 2] is stored as a new Array<Int?> holding 1 and 2,
                // so the caller's array is not kept.
                if (type == BooleanArray::class.java) {
                    val primitives = value as BooleanArray
                    val workTag = androidx.work.f_2.b
                    val boxed = arrayOfNulls<Boolean>(primitives.size)
                    for (i in primitives.indices) {
                        boxed[i] = primitives[i]
                    }
                    values[key] = boxed
                } else if (type == ByteArray::class.java) {
                    val primitives = value as ByteArray
                    val workTag = androidx.work.f_2.b
                    val boxed = arrayOfNulls<Byte>(primitives.size)
                    for (i in primitives.indices) {
                        boxed[i] = primitives[i]
                    }
                    values[key] = boxed
                } else if (type == IntArray::class.java) {
                    val primitives = value as IntArray
                    val workTag = androidx.work.f_2.b
                    val boxed = arrayOfNulls<Int>(primitives.size)
                    for (i in primitives.indices) {
                        boxed[i] = primitives[i]
                    }
                    values[key] = boxed
                } else if (type == LongArray::class.java) {
                    val primitives = value as LongArray
                    val workTag = androidx.work.f_2.b
                    val boxed = arrayOfNulls<Long>(primitives.size)
                    for (i in primitives.indices) {
                        boxed[i] = primitives[i]
                    }
                    values[key] = boxed
                } else if (type == FloatArray::class.java) {
                    val primitives = value as FloatArray
                    val workTag = androidx.work.f_2.b
                    val boxed = arrayOfNulls<Float>(primitives.size)
                    for (i in primitives.indices) {
                        boxed[i] = primitives[i]
                    }
                    values[key] = boxed
                } else {
                    if (type != DoubleArray::class.java) {
                        // Reached only when the value matched neither the direct types nor any of
                        // the five primitive arrays checked before this one.
                        throw IllegalArgumentException("Key $key has invalid type $type")
                    }
                    val primitives = value as DoubleArray
                    val workTag = androidx.work.f_2.b
                    val boxed = arrayOfNulls<Double>(primitives.size)
                    for (i in primitives.indices) {
                        boxed[i] = primitives[i]
                    }
                    values[key] = boxed
                }
            } else {
                values[key] = value
            }
        }
    }

    /**
     * Keys must be Strings, or the cast throws. Entries are applied in iteration order, so an
     * invalid entry stops the loop after the entries before it have already been stored.
     */
    fun putAllValues(map: java.util.HashMap<*, *>) = map.entries.forEach { entry ->
        putTypedValue(entry.key as String, entry.value)
    }

    /**
     * Returns a read-only view of the set, not a copy, so later additions to target appear in the
     * returned set.
     */
    fun snapshotSet(): Set<*> = synchronized(target as java.util.HashSet<*>) {
        Collections.unmodifiableSet(target as java.util.HashSet<*>)
    }

    /**
     * Only kind 13 appends the wrapped target, labelled as a fragment, to the default text.
     */
    override fun toString(): String = when (kind) {
        13 -> super.toString() + '{' + "fragment=" + target + '}'
        else -> super.toString()
    }

    /**
     * Together with the three event-time methods below, this models a single cue group that starts
     * at time 0. Any non-negative time returns the whole list in target, and a negative time
     * returns an empty list.
     */
    override fun cues(time: Long): List<*> {
        return if (time >= 0L) target as List<*> else Collections.emptyList<Any?>()
    }

    override fun y(index: Int, value: Float) {}

    /**
     * Part of the observer bridge; onSubscribe and onComplete below pass straight through to the
     * wrapped EventObserver.
     */
    override fun onNext(o1: Any?) {
        if (o1 == null) {
            throw NullPointerException("response == null")
        } else {
            // The received value is forwarded wrapped in a CallResult, and null input is rejected
            // first.
            val response = CallResult(o1)
            (target as EventObserver).onNext(response)
        }
    }

    override fun onSubscribe(result: SignOutResult) {
        (target as EventObserver).onSubscribe(result)
    }

    /**
     * Both steps run under the state's lock. The first suspension sets pendingSuspension and
     * notifies the callbacks. A second one that arrives while the flag is still set clears it and
     * calls handleSuspension instead. The return inside withLock still releases the lock.
     */
    override fun onConnectionSuspended(index: Int) {
        val state = target as ClientState
        state.lock.withLock {
            if (state.pendingSuspension) {
                state.pendingSuspension = false
                ClientState.handleSuspension(state, index)
                return
            }
            state.pendingSuspension = true
            state.callbacks.onSuspended(index)
        }
    }

    /**
     * Maps the profile-install result code to its name, and any code not listed, such as 9 or 12,
     * gets an empty message. Codes 6 to 8 are logged as errors, with serializable cast to
     * Throwable, which may be null. The rest are logged at debug level. The code is then always
     * passed to the receiver.
     */
    override fun onResultReceived(code: Int, serializable: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            6, 7, 8 -> Log.e("ProfileInstaller", message, serializable as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Computes the next page from the pager given as the argument and moves the target's pager
     * there with animation, but only while its P1 is set. The method returns true whether or not
     * it moved.
     */
    override fun perform(focusSearch: View): Boolean {
        val nextItem = (focusSearch as ViewPager2).currentItem + 1
        val pager = (target as PagerAccessibility).viewPager as ViewPager2
        if (pager.P1) {
            pager.c(nextItem, true)
        }
        return true
    }

    /**
     * Does nothing when the insets equal those already kept in L1. Otherwise it stores them and
     * records in M1 whether the top inset is positive. It clears willNotDraw when that is true or
     * a background exists, so a top inset of 24 makes the layout draw. It then requests layout.
     * The insets are returned unchanged either way.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val coordinatorLayout = (target as CoordinatorLayout)
        if (!Objects.equals(coordinatorLayout.L1, insets)) {
            coordinatorLayout.L1 = insets
            val topInset = insets.topInset()
            var i = 0
            val drawBackground = topInset > 0
            coordinatorLayout.M1 = drawBackground
            coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                while (i < childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    val views = ViewRegistry.views
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                    i++
                }
            }
            coordinatorLayout.requestLayout()
        }

        return insets
    }

    override fun k(position: Int) { /* No-op */ }

    /**
     * Success and failure both store a result and call maybeFinish under the same lock. On success
     * the stored value is ConnectionResult.n.
     */
    override fun onConnected(bundle: Bundle?) {
        val state = target as ClientState
        state.lock.withLock {
            state.connectionResult = ConnectionResult.n
            ClientState.maybeFinish(state)
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        val state = target as ClientState
        state.lock.withLock {
            state.connectionResult = result
            ClientState.maybeFinish(state)
        }
    }

    /**
     * There is exactly one event time, and only index 0 is allowed; any other index fails
     * checkArgument.
     */
    override fun eventTime(index: Int): Long {
        MediaChecks.checkArgument(index == 0)
        return 0L
    }

    /**
     * Any time before 0 points at that single event; from 0 onward there is no later event, hence
     * -1.
     */
    override fun nextEventTimeIndex(l: Long): Int {
        return if (l < 0L) 0 else -1
    }

    /**
     * Reports a load error built from the chunk's type, logs the failure and updates the source.
     * It then always returns STOP_LOADING, so errorCount plays no part and the load is never
     * retried.
     */
    override fun onLoadError(
        chunk: Loadable,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        val _chunk = chunk as TimingLoadable
        val source = (target as DashSource)
        val counter = LoadInfo.counter
        val taskId = _chunk.loadTaskId
        val key = _chunk.request.key
        val info = LoadInfo()
        val dispatcher = source.eventDispatcher
        val a1 = dispatcher.toMediaTimeMs(-9223372036854775807L)
        val a2 = dispatcher.toMediaTimeMs(-9223372036854775807L)
        val type = _chunk.type
        dispatcher.loadError(info, LoadData(type, -1, null, 0, null, a1, a2), error, true)
        MediaChecks.logError("DashMediaSource", "Failed to resolve time offset.", error)
        source.updateState(true)
        return LoadController.STOP_LOADING
    }

    /**
     * Reports completion, then stores the offset between the loaded time and local elapsed time
     * before updating the source. For example, a result of 1_000_500 with elapsedRealtimeMs 500
     * gives an offset of 1_000_000. The chunk's result must be a Long.
     */
    override fun onLoadCompleted(chunk: Loadable, elapsedRealtimeMs: Long, durationMs: Long) {
        val _chunk = chunk as TimingLoadable
        val source = (target as DashSource)
        val counter = LoadInfo.counter
        val taskId = _chunk.loadTaskId
        val key = _chunk.request.key
        val info = LoadInfo()
        val dispatcher = source.eventDispatcher
        val type = _chunk.type
        val a1 = dispatcher.toMediaTimeMs(-9223372036854775807L)
        val a2 = dispatcher.toMediaTimeMs(-9223372036854775807L)
        dispatcher.loadCompleted(info, LoadData(type, -1, null, 0, null, a1, a2))
        source.elapsedRealtimeOffsetMs = (_chunk.result as Long) - elapsedRealtimeMs
        source.updateState(true)
    }

    override fun onLoadCanceled(chunk: Loadable, elapsedRealtimeMs: Long, durationMs: Long, bl: Boolean) {
        val _chunk = chunk as TimingLoadable
        (target as DashSource).onTimingLoadCanceled(_chunk)
    }

    /**
     * The class name is the package name, a dot and the adjusted relative name, or just the
     * adjusted relative name in the root package. It is loaded through the ClassLoader in target.
     * A LookupResult is returned only when both loading and ModuleFactory.forClass succeed;
     * otherwise the result is null.
     */
    fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): LookupResult? {
        val relativeName = p_2.X(classId.relativeName().asString(), '.', '$')
        val className = if (!classId.packageName().isRoot()) classId.packageName().toString() + "." + relativeName else relativeName
        val loadedClass = ClassLoaders.tryLoadClass(target as ClassLoader, className)
        if (loadedClass != null) {
            val kotlinClass = ModuleFactory.forClass(loadedClass)
            if (kotlinClass != null) {
                return LookupResult(16, kotlinClass)
            }
        }
        return null
    }

    /**
     * Kind 4 wraps the AssetManager and kind 5 wraps Resources together with a
     * Uri-to-AssetFileDescriptor loader taken from the factory. Every other kind returns a
     * LocalUriLoader; both it and the kind 4 loader receive this instance.
     */
    override fun build(factory: MultiLoaderFactory): DataLoader {
        when (kind) {
            4 -> {
                val assets = target as AssetManager
                return UriResourceLoader(0, assets, this)
            }
            5 -> {
                val descriptorLoader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                return UriResourceLoader(resources, descriptorLoader)
            }
            else -> return LocalUriLoader(this)
        }
    }

    /**
     * A nested class is resolved by first resolving its declaring class recursively, so the
     * recursion is as deep as the nesting. A top-level class is looked up in the package found for
     * the parent of its name. Any failure along the way gives null.
     */
    fun findClassDescriptor(
        javaClass: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2
    ): kotlin.reflect.jvm.internal.impl.descriptors.f_2? {
        val fqName = javaClass.d()
        val declaringClass = javaClass.a.declaringClass
        var descriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2? = null
        val outerClass = if (declaringClass != null) {
            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2(declaringClass)
        } else {
            null
        }
        if (outerClass != null) {
            val outerDescriptor = findClassDescriptor(outerClass)
            val innerScope = outerDescriptor?.Q0()
            val classifier = innerScope?.f(javaClass.g(), NoLookupLocation.FROM_JAVA_LOADER)
            // The safe cast turns a classifier of another kind into null instead of throwing.
            return classifier as? kotlin.reflect.jvm.internal.impl.descriptors.f_2
        }
        val parentName = fqName.parent()
        val packageFragment = kotlin.collections.r_2.D0(
            (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2).c(parentName)
        ) as j_2?
        if (packageFragment != null) {
            val memberScope = packageFragment.x.d
            descriptor = memberScope.v(javaClass.g(), javaClass)
        }
        return descriptor
    }

    /**
     * Feeds the key bytes and then the long value into the digest. The value must be a Long. The
     * shared 8-byte buffer is locked because concurrent callers would otherwise overwrite each
     * other's bytes. Resetting the position to 0 makes putLong fill bytes 0 to 7 every time
     * instead of overflowing.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val frameTime = value as Long
        digest.update(keyBytes)
        synchronized(target as ByteBuffer) {
            ((target as ByteBuffer) as Buffer).position(0)
            digest.update((target as ByteBuffer).putLong(frameTime).array())
        }
    }

    override fun onComplete() {
        (target as EventObserver).onComplete()
    }

    /**
     * Only calls with an empty or null origin are accepted, and any other origin throws
     * IllegalStateException. Accepted calls record an "_err" event with origin "auto", the given
     * params and the current wall-clock time.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val recorder = target as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun getContext(): Context {
        return target as H_2
    }

    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    /**
     * Memory-cache hits get the no-op transition. Every other source shares one DefaultTransition
     * that is created on first use and stored in target, which is why kind 16 starts with a null
     * target.
     */
    override fun buildTransition(source: DataSource): ResourceTransition {
        val transition: ResourceTransition
        if (source == DataSource.MEMORY_CACHE) {
            transition = NoOpTransition.INSTANCE
        } else {
            if (target as DefaultTransition? == null) {
                target = DefaultTransition()
            }
            transition = target as DefaultTransition
        }
        return transition
    }

    /**
     * Kind 27 evaluates the UnaryFunction, and every other kind, including 28 from the constructor
     * below, evaluates the mapNotNullValues function. The result must be a Boolean.
     */
    override fun test(value: Any?): Boolean {
        return when (kind) {
            27 -> (target as UnaryFunction).invoke(value) as Boolean
            else -> (target as `SettingsViewModel$initListeners$$inlined$mapNotNullValues$1`).invoke(value) as Boolean
        }
    }

    override fun onCanceled() {
        (target as CancelRelay).source.cancel()
    }

    /**
     * A null error raises an NPE inside the try, so it reaches observer.onError. A non-null error
     * is turned into onNext(CallResult(0)) followed by onComplete. If onNext throws, onComplete is
     * skipped and that throwable goes to onError. If onError throws too, throwIfFatal runs, and
     * both throwables are then combined and handed to c_2.B.
     */
    override fun onError(error: Throwable?) {
        val observer = target as EventObserver
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult(0))
        } catch (deliveryError: Throwable) {
            try {
                observer.onError(deliveryError)
            } catch (fatal: Throwable) {
                ViewFinder.throwIfFatal(fatal)
                com.bumptech.glide.c_2.B(CompositeException(deliveryError, fatal))
            }
            return
        }
        observer.onComplete()
    }

    override fun buildAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Launches the intent held in the media intent's e, using its d as the request code, from the
     * object in target.
     */
    override fun startForResult(intent: MediaIntent) {
        val launchIntent = intent.e
        val requestCode = intent.d
        (target as H_2).startActivityForResult(launchIntent, requestCode)
    }

    override fun eventTimeCount(): Int {
        return 1
    }

    constructor(function: `SettingsViewModel$initListeners$$inlined$mapNotNullValues$1`) : this(28, function)

    constructor(function: UnaryFunction) : this(27, function as Lambda<*>)

    /**
     * Kind 12, with the banner as target. Wires the retry button, then builds a slide-in
     * transition group and a hide animator set. Both use MessagingView.X1 as their duration.
     */
    constructor(messagingView: MessagingView, recyclerView: RecyclerView, inputBox: InputBox, banner: View) : this(12, banner) {
        AtomicReference(ConnectionState.DISCONNECTED)
        val label = banner.findViewById<View>(R.id.zui_lost_connection_label) as TextView
        val retryButton = banner.findViewById<View>(R.id.zui_lost_connection_button) as Button
        banner.findViewById<View>(R.id.zui_lost_connection_button).setOnClickListener(RetryClickListener(0, this))
        val showTransition = TransitionGroup()
        showTransition.setOrdering(0)
        showTransition.addTransition(SlideTransition(48))
        showTransition.setInterpolator(DecelerateInterpolator())
        val duration = MessagingView.X1
        showTransition.setDuration(duration)
        showTransition.addListener(ConnectionTransitionListener(this, recyclerView, banner, inputBox))
        val margins = IntArray(2)
        val layoutParams = banner.layoutParams as ViewGroup.MarginLayoutParams
        val hideSet = AnimatorSet()
        // Heights and offsets are read now. Before the banner is laid out its height is 0, so both
        // animators would run between equal values.
        val paddingAnimator = ValueAnimator.ofInt(recyclerView.paddingTop, recyclerView.paddingTop - banner.height)
        paddingAnimator.addUpdateListener(PaddingUpdateListener(recyclerView, paddingAnimator))
        paddingAnimator.duration = duration
        val topMargin = layoutParams.topMargin
        val hiddenMargin = topMargin - banner.height
        margins[0] = topMargin
        // Example: a banner 120 high with top margin 0 animates the margin from 0 to -120 while
        // the list's top padding shrinks by the same 120.
        margins[1] = hiddenMargin
        val marginParams = banner.layoutParams as ViewGroup.MarginLayoutParams
        val marginAnimator = ValueAnimator.ofInt(*margins)
        marginAnimator.addUpdateListener(MarginUpdateListener(marginParams, banner))
        marginAnimator.duration = duration
        // Padding and margin run together under one accelerating interpolator, so the list moves
        // up as the banner slides out.
        hideSet.playTogether(paddingAnimator, marginAnimator)
        hideSet.interpolator = AccelerateInterpolator()
        hideSet.addListener(BannerAnimatorListener(this, layoutParams, recyclerView, banner, inputBox))
    }
}
