/*
 * Provides a base decoder that sends typed and per-element reads through one untyped value, plus a
 * companion of separate static helpers. Reads such as decodeBoolean cast whatever decodeValue
 * returns, and the byte, short, int and long reads are left abstract. The element variants forward
 * to the plain reads, and nested structures reuse the same instance, so values come back in the
 * order the calls are made. The JSON helpers build on getGeneric: the typed getters call it, map a
 * missing or null member to null, and report type mismatches as ParseException with offset 0.
 */
package app.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.nimbusds.jose.shaded.json.JSONObject
import com.nimbusds.jose.util.Base64URL
import com.onesignal.influence.domain.OSInfluenceType

import corner.CornerTreatment
import decoding.CompositeDecoder
import decoding.Decoder
import futures.ResultFuture
import geometry.Offsets
import jsonparser.JsonParser
import jvmnames.ClassNames
import lookup.UsageLocation
import lookup.UsageTracker
import naming.SimpleName
import shape.AlternateCornerTreatment
import shape.DefaultCornerTreatment
import shape.ElevatedShapeDrawable
import state.SharedState
import tasks.TaskCompletion

import java.net.URI
import java.net.URISyntaxException
import java.text.ParseException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicLong

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

import kotlinx.serialization.SerializationException
import kotlinx.serialization.a_2
import kotlinx.serialization.b_2
import kotlinx.serialization.descriptors.g_2
import kotlinx.serialization.internal.c0_2

abstract class AbstractDecoder : Decoder, CompositeDecoder {

    /**
     * Default for untyped reads: it throws and names the runtime class, so every cast-based read
     * below fails unless a subclass overrides this.
     */
    open fun decodeValue(): Any {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * The cast does no conversion, so a stored value of another boxed type, such as an Int where a
     * Boolean is expected, raises ClassCastException rather than SerializationException.
     */
    public override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    public abstract override fun decodeByte(): Byte

    public abstract override fun decodeShort(): Short

    public override fun decodeChar(): Char = decodeValue() as Char

    public abstract override fun decodeInt(): Int

    public abstract override fun decodeLong(): Long

    public override fun decodeFloat(): Float = decodeValue() as Float

    public override fun decodeDouble(): Double = decodeValue() as Double

    public override fun decodeString(): String = decodeValue() as String

    /**
     * The ordinal must already be stored as an Int, because no name lookup against the descriptor
     * takes place.
     */
    public override fun decodeEnum(enumDescriptor: g_2): Int =
        decodeValue() as Int

    /**
     * Always reports a present value, so the nullable read below never returns null through this
     * mark unless a subclass overrides it.
     */
    public override fun decodeNotNullMark(): Boolean = true

    /**
     * Inline values are read from this same decoder, so no separate reader is created.
     */
    public override fun decodeInline(descriptor: g_2): Decoder = this

    // positional decoding methods
    public override fun decodeBooleanElement(descriptor: g_2, index: Int): Boolean =
        decodeBoolean()

    /**
     * Descriptor and index are ignored here and in the sibling methods, so the result depends only
     * on the order in which the calls are made.
     */
    public override fun decodeByteElement(descriptor: c0_2, index: Int): Byte =
        decodeByte()

    public override fun decodeShortElement(descriptor: c0_2, index: Int): Short =
        decodeShort()

    public override fun decodeCharElement(descriptor: c0_2, index: Int): Char =
        decodeChar()

    public override fun decodeIntElement(descriptor: c0_2, index: Int): Int =
        decodeInt()

    public override fun decodeLongElement(descriptor: c0_2, index: Int): Long =
        decodeLong()

    public override fun decodeFloatElement(descriptor: c0_2, index: Int): Float =
        decodeFloat()

    public override fun decodeDoubleElement(descriptor: c0_2, index: Int): Double =
        decodeDouble()

    public override fun decodeStringElement(descriptor: g_2, index: Int): String =
        decodeString()

    /**
     * This is the only element read that touches the descriptor: it passes descriptor.i(index) to
     * decodeInline, which by default ignores it and returns this decoder.
     */
    public override fun decodeInlineElement(descriptor: c0_2, index: Int): Decoder =
        decodeInline(descriptor.i(index))

    public override fun <T> decodeNullableSerializableElement(
        descriptor: g_2,
        index: Int,
        deserializer: b_2<T>,
        previousValue: T?
    ): T? {
        // Null is returned only when both the call on the deserializer's descriptor and
        // decodeNotNullMark yield false, so with the default mark of true the value is always
        // decoded.
        return if (!deserializer.descriptor.g() && !decodeNotNullMark()) null
        else decodeSerializableValue(deserializer)
    }

    /**
     * previousValue is ignored, so the element is always decoded fresh and never merged with an
     * earlier value.
     */
    public override fun <T> decodeSerializableElement(
        descriptor: g_2,
        index: Int,
        deserializer: a_2<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * Hands this decoder to the deserializer, which then calls back into the typed reads above.
     */
    public override fun <T> decodeSerializableValue(deserializer: a_2<T>): T =
        deserializer.deserialize(this)

    /**
     * Nested structures share this instance, so no per-structure state is kept.
     */
    public override fun beginStructure(descriptor: g_2): CompositeDecoder = this

    /**
     * Nothing needs releasing, because beginStructure handed out this same object.
     */
    override fun endStructure(descriptor: g_2) {
        // nothing
    }

    companion object {

        // Whether the hidden suppressLayout call is still worth trying below API 29.
        @JvmField
        var tryHiddenSuppressLayout = true

        @JvmField
        var sharedState: SharedState? = null

        /**
         * Packs two floats into one long: [first] in the high 32 bits, [second] in the low 32 bits.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // For packFloats(1.0f, 2.0f) the bits 0x3F800000 and 0x40000000 combine to
            // 0x3F80000040000000.
            val high = first.toBits().toLong()
            // The mask stops sign extension: the Int bits of a negative second float would
            // otherwise fill the high half with ones and overwrite the first value.
            val packed = (second.toBits().toLong() and 0xffffffffL) or (high shl 32)
            // Static read whose value is not used.
            Offsets.defaultValue
            return packed
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is half-open, [0, size), so a size of 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
            }
        }

        /**
         * Adds [delta] to [counter], saturating at Long.MAX_VALUE.
         */
        @JvmStatic
        fun addAndCap(counter: AtomicLong, delta: Long) {
            // Compare-and-set retry loop: if another thread changes the counter between get and
            // compareAndSet, the update is recomputed from the new value.
            while (true) {
                val current = counter.get()
                var next = Long.MAX_VALUE
                // Once it reaches Long.MAX_VALUE, the counter stays there.
                if (current == Long.MAX_VALUE) {
                    return
                }
                val sum = current + delta
                // A negative sum is taken as overflow, and next then keeps Long.MAX_VALUE; for
                // example, MAX_VALUE - 1 plus 5 wraps negative and the counter saturates.
                if (sum >= 0L) {
                    next = sum
                }
                if (counter.compareAndSet(current, next)) {
                    return
                }
            }
        }

        @JvmStatic
        fun toBoxedTypeIfRequested(possiblyPrimitiveType: Any, boxIfPrimitive: Boolean): Any {
            // When boxIfPrimitive is false the input is returned untouched; otherwise it must be
            // castable to m_2 or a ClassCastException is thrown.
            var type = possiblyPrimitiveType
            if (boxIfPrimitive) {
                type = type as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
                if (type is kotlin.reflect.jvm.internal.impl.load.kotlin.l_2) {
                    val primitive: JvmPrimitiveType? = type.i
                    if (primitive != null) {
                        // A primitive is replaced by the type that h_2.c builds from the internal
                        // name ClassNames derives for it; non-primitive l_2 values and other m_2
                        // values pass through unchanged.
                        val internalName = ClassNames.fromFqName(primitive.f()).internalName
                        type = kotlin.reflect.jvm.internal.impl.load.kotlin.h_2.c(internalName)
                    }
                }
            }
            return type
        }

        /**
         * Moves [view] into [newParent] and makes it fill the parent's width.
         */
        @JvmStatic
        fun reparentAndFillWidth(view: RecyclerView, newParent: ViewGroup) {
            // The view is detached first because addView throws if the child still has a parent.
            val parent = view.parent
            val group = if (parent is ViewGroup) parent else null
            group?.removeView(view)
            newParent.addView(view)
            // After addView the view must hold FrameLayout.LayoutParams, otherwise this cast
            // throws ClassCastException.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Setting the params again requests a new layout, so the MATCH_PARENT width takes
            // effect.
            view.layoutParams = params
        }

        @JvmStatic
        fun copyFiveLongs(offset: Int, source: LongArray, target: LongArray) {
            // Copies source[0..4] into target[offset..offset+4], so target needs at least offset +
            // 5 slots and source at least five, or ArrayIndexOutOfBoundsException is thrown.
            target[offset] = source[0]
            target[offset + 1] = source[1]
            target[offset + 2] = source[2]
            target[offset + 3] = source[3]
            target[offset + 4] = source[4]
        }

        @JvmStatic
        fun createCornerTreatment(type: Int): CornerTreatment {
            return when (type) {
                // Only type 1 selects the alternate treatment; every other value, including 0 and
                // negatives, falls back to the default.
                1 -> AlternateCornerTreatment()
                else -> DefaultCornerTreatment()
            }
        }

        /**
         * Case-insensitive lookup by name; unknown or null names map to UNATTRIBUTED.
         */
        @JvmStatic
        fun influenceTypeFromString(s: String?): OSInfluenceType {
            var type: OSInfluenceType? = null
            if (s != null) {
                // With lastOrNull, the later of two case-insensitive matches would win; a
                // lower-case name matches its upper-case constant.
                type = OSInfluenceType.values().lastOrNull { it.name.equals(s, ignoreCase = true) }
            }
            return type ?: OSInfluenceType.UNATTRIBUTED
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getBase64URL(key: String, map: Map<String, *>): Base64URL? {
            // A missing or null member gives null, and a non-string member raises ParseException
            // through getString. The text itself is not checked here.
            val value = getString(key, map) ?: return null
            return Base64URL(value)
        }

        /**
         * Throws if [future] is not done; otherwise waits for its result without
         * giving up on interrupts, restoring the interrupt flag afterwards.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun checkDoneAndGet(future: ResultFuture) {
            var interrupted = false
            // The future must already be complete; this is checked before any wait begins.
            if (!future.isDone) {
                throw IllegalStateException(
                    com.google.common.base.c_2.j("Future was expected to be done: %s", future)
                )
            }
            while (true) {
                // An interrupt during get is recorded and the wait is retried, so the call ends
                // only with the result or with the failure get reports.
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    // The interrupt flag is restored before rethrowing, for example an
                    // ExecutionException, so the interruption is not lost to callers.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getGeneric(map: Map<String, *>, key: String, type: Class<*>): Any? {
            // A missing key and a key mapped to null both give null.
            if (map[key] == null) {
                return null
            }
            val value = map[key]
            // isAssignableFrom accepts subclasses, so a Long value passes a Number check.
            if (!type.isAssignableFrom(value!!.javaClass)) {
                throw ParseException(
                    android.support.v4.media.session.a_2.k(
                        "Unexpected type of JSON object member with key ",
                        key, ""
                    ), 0
                )
            }
            return value
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getLong(obj: JSONObject, key: String): Long {
            // Unlike the other getters, a missing or null member here throws instead of returning
            // null, and a non-number fails earlier inside getGeneric. toLong drops any fraction,
            // so 2.9 gives 2.
            val number = getGeneric(obj, key, Number::class.java) as Number?
                ?: throw ParseException(
                    android.support.v4.media.session.a_2.k(
                        "JSON object member with key ", key,
                        " is missing or null"
                    ), 0
                )
            return number.toLong()
        }

        @JvmStatic
        fun securityCategoryName(category: Int): String {
            // Only categories 5 and 6 have names; any other value throws IllegalArgumentException.
            return when (category) {
                5 -> "qTESLA-p-I"
                6 -> "qTESLA-p-III"
                else -> throw IllegalArgumentException(
                    androidx.fragment.app.t_2.m(category, "unknown security category: ")
                )
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getString(key: String, map: Map<String, *>): String? {
            // getBase64URL and getURI build on this, so they share its null and type rules.
            return getGeneric(map, key, String::class.java) as String?
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getStringList(key: String, map: Map<String, *>): List<String>? {
            // Only the List type is checked here; copying into a String array checks the elements,
            // and a non-string element raises ArrayStoreException, which is rethrown as
            // ParseException.
            val list = getGeneric(map, key, List::class.java) as List<*>?
            val strings: Array<String>? = if (list == null) {
                null
            } else {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (list as List<String>).toTypedArray()
                } catch (e: ArrayStoreException) {
                    throw ParseException(
                        android.support.v4.media.session.a_2.k(
                            "JSON object member with key \"", key,
                            "\" is not an array of strings"
                        ), 0
                    )
                }
            }
            if (strings == null) {
                return null
            }
            // The result is backed by the copied array, not by the list taken from the map.
            return strings.asList()
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getURI(key: String, map: Map<String, *>): URI? {
            val value = getString(key, map) ?: return null
            try {
                return URI(value)
            } catch (e: URISyntaxException) {
                // A syntax error keeps its message but loses its position, which is reported as
                // offset 0.
                throw ParseException(e.message, 0)
            }
        }

        /**
         * Maps a single-bit type flag (1, 2, 4, ... 256) to its bit position.
         */
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            // For example, 8 is 1 shl 3 and maps to 3; zero, combined flags such as 3, and values
            // above 256 throw.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                    androidx.fragment.app.t_2.m(
                        type,
                        "type needs to be >= FIRST and <= LAST, type="
                    )
                )
            }
        }

        @JvmStatic
        fun isRegisteredClass(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2): Boolean {
            val registeredNames = kotlin.reflect.jvm.internal.impl.builtins.c_2.a
            // Returns true only when d_2.l accepts the descriptor and the short name of its class
            // id is in c_2.a; a null class id gives a null name for the lookup.
            if (kotlin.reflect.jvm.internal.impl.resolve.d_2.l(descriptor)) {
                val classId = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.f(descriptor)
                if (registeredNames.contains(classId?.shortName())) {
                    return true
                }
            }
            return false
        }

        /**
         * Parses [s] as a JSON object, rejecting input longer than [maxLength] when it is not negative.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun parseJSONObject(maxLength: Int, s: String): JSONObject {
            // A negative maxLength turns off the size limit; with maxLength 10, an 11-character
            // string is rejected before any parsing.
            if (maxLength >= 0 && s.length > maxLength) {
                throw ParseException(
                    android.support.v4.media.session.a_2.h(
                        maxLength,
                        "The parsed string is longer than the max accepted size of ", " characters"
                    ), 0
                )
            }
            val parsed: Any? = try {
                val parser = JsonParser()
                // parser mode flags
                parser.mode = 640
                // Every parser failure becomes ParseException with offset 0. The catch order
                // matters because the library's ParseException is also an Exception.
                parser.parse(s)
            } catch (e: com.nimbusds.jose.shaded.json.parser.ParseException) {
                throw ParseException("Invalid JSON: " + e.message, 0)
            } catch (e: Exception) {
                throw ParseException(
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.h(
                        e,
                        StringBuilder("Unexpected exception: ")
                    ), 0
                )
            } catch (e: StackOverflowError) {
                // Deeply nested input can exhaust the stack during parsing; the error is caught
                // here and reported as a parse failure.
                throw ParseException("Excessive JSON object and / or array nesting", 0)
            }
            // Valid JSON that is not an object, such as an array or a bare number, is still
            // rejected.
            if (parsed !is JSONObject) {
                throw ParseException("JSON entity is not an object", 0)
            }
            return parsed
        }

        @JvmStatic
        fun recordUsage(
            tracker: UsageTracker,
            from: UsageLocation,
            scopeOwner: kotlin.reflect.jvm.internal.impl.descriptors.C_2,
            name: SimpleName
        ) {
            (scopeOwner as kotlin.reflect.jvm.internal.impl.descriptors.impl.D_2).n.b()
            name.asString()
        }

        @JvmStatic
        fun setElevation(group: ViewGroup, elevation: Float) {
            // Backgrounds of any other drawable type are left unchanged.
            val background = group.background
            if (background is ElevatedShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        /**
         * Sums the elevation of all ancestor views and stores it on [drawable] when its overlay is enabled.
         */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: ElevatedShapeDrawable) {
            // Without an enabled overlay provider, nothing is computed or stored.
            val provider = drawable.drawableState.overlayProvider
            if (provider != null && provider.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                // The walk stops at the first parent that is not a View, which is the root;
                // ancestors at 2f and 4f sum to 6f.
                while (parent is View) {
                    ViewRegistry.viewMap
                    elevation += ViewElevation.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.drawableState
                // The drawable is refreshed only when the sum changes, which avoids redundant
                // updates.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.refreshElevation()
                }
            }
        }

        @JvmStatic
        fun setParentAbsoluteElevation(group: ViewGroup) {
            val background = group.background
            if (background is ElevatedShapeDrawable) {
                setParentAbsoluteElevation(group, background)
            }
        }

        @JvmStatic
        fun setResultOrException(status: Status, value: Boolean?, completion: TaskCompletion) {
            // A status.c of zero or less completes the task with value, which may be null; a
            // positive value fails it with an ApiException wrapping the status.
            if (status.c <= 0) {
                completion.setResult(value)
                return
            }
            completion.setException(ApiException(status))
        }

        /**
         * Calls suppressLayout directly on API 29+, otherwise tries the hidden method until it is missing.
         */
        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            // From API 29 suppressLayout is public, so it is called without any guard.
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppress)
            } else if (tryHiddenSuppressLayout) {
                try {
                    // Below 29 the method may be missing at runtime; the first NoSuchMethodError
                    // clears the shared flag, so later calls skip the attempt.
                    group.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    tryHiddenSuppressLayout = false
                }
            }
        }
    }
}
