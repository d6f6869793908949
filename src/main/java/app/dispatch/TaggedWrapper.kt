/*
 * Adapts one object to many callback interfaces by casting the `target` field to whatever type a
 * given call needs and forwarding to it. `kind`, set through the constructors, picks the branch in
 * methods that do different things, such as `B`, `D`, `P`, `g`, `s` and `x`. The same `kind` also
 * decides what the constructors place in `target`. Each caller must pair an instance with matching
 * methods, because a mismatched `kind` and `target` fails with a `ClassCastException` at the cast.
 * Kind 6 is the only stateful path: `B` stores a private key and a later `D` uses it for X25519
 * key agreement.
 */
package app.dispatch

import R2.s_2
import R2.t_2
import T2.m_2
import app.util.E0_2
import app.util.v_2
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p_2
import androidx.compose.animation.core.V_2
import androidx.compose.animation.core.l_2
import androidx.compose.animation.core.w
import androidx.compose.runtime.m0_2
import b3.M_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonIOException
import com.google.gson.internal.r_2
import h.K_2
import h.L_2
import ia.c0_2
import ia.d0_2
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import listeners.OnCheckedChangeListener

/**
 * Shared callback and holder class; [kind] selects what the branching methods do with [target].
 */
open class TaggedWrapper(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : v_2, t_2, S7.a_2, m_2, ia.t_2, Z8.k_2, m.i, OnCheckedChangeListener,
    androidx.activity.result.a_2, p_2, l_2, V_2, M_2, c3.b_2, a8.d_2, com.google.gson.internal.j_2 {

    companion object {
        @JvmField
        var sharedInstance: TaggedWrapper? = null
    }

    private fun ignoreMenu(menu: m.k_2) {}

    /**
     * For kind 6 this stores the private key that `D` later reads from `target`, so it must run
     * before `D`; for any other kind the parameters are only passed on and `target` stays
     * unchanged.
     */
    override fun B(parameters: ia.b_2?) {
        when (kind) {
            6 -> this.target = parameters as c0_2?
            else -> android.support.v4.media.session.a_2.z(parameters)
        }
    }

    /**
     * X25519 scalar multiplication of the stored private key with the given public key.
     */
    override fun D(parameters: ia.b_2?, output: ByteArray) {
        // Any kind other than 6 ends in the else branch, which always throws after passing the
        // parameters on.
        if (kind == 6) {
            val privateKey = target as c0_2
            val publicKey = parameters as d0_2
            val u = ByteArray(32)
            // Only the first 32 bytes of the public key are copied, so a longer array is truncated
            // and a shorter one throws.
            System.arraycopy(publicKey.d, 0, u, 0, 32)
            // Scalar as little-endian 32-bit words, then clamped
            val scalar = IntArray(8)
            // Each word takes four key bytes, least significant first; bytes 01 02 03 80 give
            // 0x80030201.
            for (word in 0 until 8) {
                val offset = word * 4
                val key = privateKey.d
                val low = (key[offset].toInt() and 0xff) or ((key[offset + 1].toInt() and 0xff) shl 8)
                // The top byte is not masked, but shifting it left by 24 pushes its sign-extended
                // high bits out of the Int, so the result matches a masked value.
                scalar[word] = ((key[offset + 2].toInt() and 0xff) shl 16) or low or (key[offset + 3].toInt() shl 24)
            }
            // Clearing the low three bits makes the scalar a multiple of 8.
            scalar[0] = scalar[0] and 7.inv()
            // Bit 255 of the scalar is cleared and bit 254 is set, so the ladder always starts
            // from a known top bit of 1.
            scalar[7] = scalar[7] and 0x7FFFFFFF or 0x40000000
            val x1 = IntArray(10)
            Ga.a_2.m(0, 0, u, x1)
            Ga.a_2.m(16, 5, u, x1)
            // Only the low 24 bits of the last of the ten limbs are kept before the ladder starts.
            x1[9] = x1[9] and 0x00FFFFFF
            val x2 = IntArray(10)
            Ga.a_2.h(0, 0, x1, x2)
            val z2 = IntArray(10)
            z2[0] = 1
            val z3 = IntArray(10)
            z3[0] = 1
            val t1 = IntArray(10)
            val t2 = IntArray(10)
            val t3 = IntArray(10)
            // `swap` starts at 1 because bit 254 was forced to 1 by the clamping above.
            var bit = 254
            var swap = 1
            // Every pass does one ladder step on the two working pairs, then moves `bit` down by
            // one and reads that bit of the scalar. For example, the first pass reads bit 253,
            // which is bit 29 of `scalar[7]`.
            do {
                Ga.a_2.c(z3, t1, t2, z3)
                Ga.a_2.c(x2, z2, t1, x2)
                Ga.a_2.D(t2, x2, t2)
                Ga.a_2.D(z3, t1, z3)
                Ga.a_2.L(t1, t1)
                Ga.a_2.L(x2, x2)
                Ga.a_2.O(t1, x2, t3)
                Ga.a_2.C(t3, z2)
                Ga.a_2.a(z2, x2, z2)
                Ga.a_2.D(z2, t3, z2)
                Ga.a_2.D(x2, t1, x2)
                Ga.a_2.c(t2, z3, z3, t1)
                Ga.a_2.L(z3, z3)
                Ga.a_2.L(t1, t1)
                Ga.a_2.D(t1, x1, t1)
                bit--
                val keyBit = scalar[bit ushr 5] ushr (bit and 31) and 1
                // Pairs are swapped only when the new bit differs from the previous one. Calling
                // `j` with a 0 or 1 flag each time, rather than branching, keeps the same sequence
                // of calls whatever the key bits are.
                val swapNow = swap xor keyBit
                Ga.a_2.j(swapNow, x2, z3)
                Ga.a_2.j(swapNow, z2, t1)
                // The loop runs until `bit` reaches 2; that bit was cleared by the clamping, so
                // the last swap reads 0.
                if (bit < 3) {
                    // Remaining cofactor bits are point doublings
                    for (step in 0 until 3) {
                        val sum = IntArray(10)
                        val difference = IntArray(10)
                        Ga.a_2.c(x2, z2, sum, difference)
                        Ga.a_2.L(sum, sum)
                        Ga.a_2.L(difference, difference)
                        Ga.a_2.D(sum, difference, x2)
                        Ga.a_2.O(sum, difference, sum)
                        Ga.a_2.C(sum, z2)
                        Ga.a_2.a(z2, difference, z2)
                        Ga.a_2.D(z2, sum, z2)
                    }
                    // After the three doubling rounds, z2 is transformed and multiplied into x2,
                    // and the result is written as 32 bytes in two calls at offsets 0 and 16.
                    Ga.a_2.x(z2, z2)
                    Ga.a_2.D(x2, z2, x2)
                    Ga.a_2.F(x2)
                    Ga.a_2.s(0, 0, output, x2)
                    Ga.a_2.s(5, 16, output, x2)
                    var accumulated = 0
                    // OR-ing every output byte gives 0 only when all 32 bytes are zero, and that
                    // case is rejected with an exception.
                    for (index in 0 until 32) {
                        accumulated = accumulated or output[index].toInt()
                    }
                    if (accumulated == 0) {
                        throw IllegalStateException("X25519 agreement failed")
                    }
                    return
                }
                swap = keyBit
            } while (true)
        } else {
            android.support.v4.media.session.a_2.z(parameters)
            throw NullPointerException()
        }
    }

    /**
     * Kind 6 reports a fixed 32 bytes; every other kind reports twice the wrapped object's value.
     */
    override fun P(): Int {
        return when (kind) {
            6 -> 32
            else -> (target as ia.t_2).P() * 2
        }
    }

    override fun a(code: Int) {
        (target as com.google.android.gms.common.api.i).a(code)
    }

    override fun apply(o: Any?): Any? {
        // Only an array of exactly two elements is accepted; for example, a three-element array
        // throws before the delegate is called.
        val objArray = o as Array<*>
        if (objArray.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got ${objArray.size}")
        }
        val x = objArray[0]
        val y = objArray[1]
        return (target as a8.b_2).i(x, y)
    }

    override fun b(): Boolean {
        return false
    }

    override fun onCheckedChanged(view: View, visible: Boolean) {
        (target as s8.n_2).invoke(view, visible)
    }

    /**
     * The client lock is held for the whole update, and the `finally` releases it even if the `i`
     * call throws.
     */
    override fun d(extras: Bundle?) {
        val client = target as b3.n_2
        client.m.lock()
        try {
            // The first bundle is stored as it is given. Later bundles are merged into it with
            // `putAll`, and a null bundle leaves the stored one unchanged.
            if (client.i == null) {
                client.i = extras
            } else if (extras != null) {
                client.i?.putAll(extras)
            }
            client.j = ConnectionResult.RESULT_SUCCESS
            b3.n_2.i(client)
        } finally {
            client.m.unlock()
        }
    }

    override fun e(result: Any?) {
        ((target as m0_2).value as s8.k_2).invoke(result)
    }

    override fun f() {
        (target as com.google.android.gms.common.api.i).C(null)
    }

    override fun g(menu: m.k_2?, item: MenuItem): Boolean {
        when (kind) {
            10 -> {
                // `p` is read from the navigation view and, if set, must be a
                // `NavigationBarView.OnItemSelectedListener`.
                val listener = (target as BottomNavigationView).p
                if (listener != null) {
                    // The dashboard's own listener maps the item to its tab.
                    (listener as NavigationBarView.OnItemSelectedListener).onNavigationItemSelected(item)
                }
                // Kind 10 returns false even after a tab is selected.
                return false
            }
            else -> {
                // `Y1` must be another `TaggedWrapper` whose target is a `Toolbar`; if it is null,
                // the method returns false.
                val listener = (target as ActionMenuView).Y1
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as TaggedWrapper).target as Toolbar
                    val consumed: Boolean
                    // The toolbar's `e2` gets the item first; the `g2` chain is asked only when
                    // `e2` declines.
                    if (toolbar.e2.a(item)) {
                        consumed = true
                    } else {
                        val clickListener = toolbar.g2
                        consumed = if (clickListener != null) {
                            ((clickListener as K_2).c as L_2).b.c.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                return handled
            }
        }
    }

    /**
     * The index is ignored, so the same `w` is returned for every position; kind 15 stores one.
     */
    override fun get(index: Int): androidx.compose.animation.core.v_2 {
        return target as w
    }

    /**
     * Any callback this dialog added before is removed first, so the list holds at most one
     * callback from it. The `contains` check also keeps equal callbacks from being added twice.
     * The insets are returned unchanged.
     */
    override fun h(view: View, insets: E0_2): E0_2 {
        val dialog = target as Q3.j_2
        val previous = dialog.Y
        if (previous != null) {
            dialog.p.P.remove(previous)
        }
        val callback = Q3.i(dialog.t, insets)
        dialog.Y = callback
        val callbacks = dialog.p.P
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    override fun i(emitter: A7.a_2) {
        emitter.d((target as WindowManager).defaultDisplay)
    }

    /**
     * The count is passed on only when `flag` is true; otherwise the call does nothing.
     */
    fun update(count: Int, flag: Boolean) {
        val counter = target as Ab.a_2
        if (flag) {
            counter.d(count)
        }
    }

    override fun l(
        initialValue: androidx.compose.animation.core.k_2,
        targetValue: androidx.compose.animation.core.k_2,
        initialVelocity: androidx.compose.animation.core.k_2
    ): Long {
        // `l`, `o`, `p` and `q` all forward unchanged to the `n1.h_2` spec that the kind 16
        // constructor builds.
        return (target as n1.h_2).l(initialValue, targetValue, initialVelocity)
    }

    /**
     * `lock` and `unlock` delegate to the `Lock` given to the kind 9 constructor, so their calls
     * must be paired in the same way as on that lock.
     */
    override fun lock() {
        (target as Lock).lock()
    }

    /**
     * This cast succeeds only for instances built with kind 18.
     */
    val paint: androidx.compose.ui.graphics.b_2
        get() = target as androidx.compose.ui.graphics.b_2

    override fun o(
        initialValue: androidx.compose.animation.core.k_2,
        targetValue: androidx.compose.animation.core.k_2,
        initialVelocity: androidx.compose.animation.core.k_2
    ): androidx.compose.animation.core.k_2 {
        return (target as n1.h_2).o(initialValue, targetValue, initialVelocity)
    }

    override fun p(
        time: Long,
        initialValue: androidx.compose.animation.core.k_2,
        targetValue: androidx.compose.animation.core.k_2,
        initialVelocity: androidx.compose.animation.core.k_2
    ): androidx.compose.animation.core.k_2 {
        return (target as n1.h_2).p(time, initialValue, targetValue, initialVelocity)
    }

    override fun q(
        time: Long,
        initialValue: androidx.compose.animation.core.k_2,
        targetValue: androidx.compose.animation.core.k_2,
        initialVelocity: androidx.compose.animation.core.k_2
    ): androidx.compose.animation.core.k_2 {
        return (target as n1.h_2).q(time, initialValue, targetValue, initialVelocity)
    }

    override fun r(loadable: R2.v_2?, elapsed: Long, duration: Long, released: Boolean) {}

    override fun s(menu: m.k_2?) {
        when (kind) {
            10 -> {}
            else -> (target as ActionMenuView).T1?.s(menu)
        }
    }

    /**
     * `S2.a_2.i` is read while synchronized on `S2.a_2.h`. When it is false, an `IOException`
     * wrapping a `ConcurrentModificationException` is logged and the source gets `s(true)`, the
     * same handling `v` uses.
     */
    override fun t(loadable: R2.v_2?, elapsed: Long, duration: Long) {
        val callback = target as q1.f_2
        val isInitialized = synchronized(S2.a_2.h) {
            S2.a_2.i
        }
        if (!isInitialized) {
            val error = IOException(ConcurrentModificationException())
            val source = callback.d as D2.h_2
            S2.a_2.n("DashMediaSource", "Failed to resolve time offset.", error)
            source.s(true)
        } else {
            callback.W()
        }
    }

    /**
     * The result is stored as given, including null, under the client lock before `i` runs.
     */
    override fun u(result: ConnectionResult?) {
        val client = target as b3.n_2
        client.m.lock()
        try {
            client.j = result
            b3.n_2.i(client)
        } finally {
            client.m.unlock()
        }
    }

    override fun unlock() {
        (target as Lock).unlock()
    }

    override fun unregister() {}

    /**
     * The error is logged and the source gets `s(true)`. The fixed value `R2.w.d` is returned
     * whatever the error or `errorCount`.
     */
    override fun v(loadable: R2.v_2?, error: IOException?, errorCount: Int): s_2 {
        val source = (target as q1.f_2).d as D2.h_2
        S2.a_2.n("DashMediaSource", "Failed to resolve time offset.", error)
        source.s(true)
        return R2.w.d
    }

    @Suppress("UNCHECKED_CAST")
    override fun x(): Any? {
        return when (kind) {
            // Any failure while creating the instance is rethrown as a `RuntimeException` that
            // names the class.
            27 -> {
                val clazz = target as Class<*>
                try {
                    r_2.a.a(clazz)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
            28 -> {
                val type = target as Type
                if (type is ParameterizedType) {
                    // The first type argument is used as the key class; for example, a
                    // `Map<TimeUnit, String>` type yields an `EnumMap` keyed by `TimeUnit`.
                    // Wildcard or type-variable arguments, and types that are not parameterized,
                    // throw a `JsonIOException`.
                    val elementType = type.actualTypeArguments[0]
                    if (elementType is Class<*>) {
                        // The key type is erased at runtime; any enum type satisfies the compiler here.
                        EnumMap<TimeUnit, Any?>(elementType as Class<TimeUnit>)
                    } else {
                        throw JsonIOException("Invalid EnumMap type: ${type.toString()}")
                    }
                } else {
                    throw JsonIOException("Invalid EnumMap type: ${type.toString()}")
                }
            }
            else -> {
                // Every other kind calls the no-argument constructor. For an
                // `InvocationTargetException`, the constructor's own exception, not the wrapper,
                // becomes the cause.
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${u5.c_2.b(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '${u5.c_2.b(constructor)}' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
        }
    }

    /**
     * If no recovery is already marked and the stored result `k` is a success, `l` is set and the
     * cause goes to `e`. In every other case `l` is cleared and `b3.n_2.h` handles the cause.
     */
    override fun z(cause: Int) {
        val client = target as b3.n_2
        client.m.lock()
        try {
            if (!client.l) {
                val result = client.k
                if (result != null && result.isSuccess) {
                    client.l = true
                    client.e.a(cause)
                    // Returning here still runs the `finally`, so the lock is released on both
                    // paths.
                    return
                }
            }
            client.l = false
            b3.n_2.h(client, cause)
        } finally {
            client.m.unlock()
        }
    }

    /**
     * The flag is ignored, and `target` stays null until something such as `B` sets it.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null as Any?)

    constructor(density: Q.b_2) : this(14, null as Any?) {
        val friction = androidx.compose.animation.g_2.a
        val calculator = B0.d_2()
        calculator.a = friction
        // Earth gravity in inches per second squared, scaled to pixels at 160 dpi
        calculator.b = density.density * 386.0878f * 160.0f * 0.84f
        // With a density of 2.0 the computed `b` is about 103,780.
        target = calculator
    }

    constructor(lock: Lock) : this(9, null as Any?) {
        this.target = lock
    }

    /**
     * Kinds without their own case, including 6, start with an empty `CopyOnWriteArrayList`; kind
     * 20 gets a set whose elements are weakly held.
     */
    constructor(kind: Int) : this(kind, null as Any?) {
        when (kind) {
            18 -> target = androidx.compose.ui.graphics.b_2()
            20 -> target = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            26 -> target = Ab.a_2(4)
            else -> target = CopyOnWriteArrayList<Any>()
        }
    }

    constructor(
        dampingRatio: Float,
        stiffness: Float,
        visibilityThreshold: androidx.compose.animation.core.k_2?
    ) : this(16, null as Any?) {
        // Without a visibility threshold, a nested kind 15 wrapper is used; otherwise `O1.c_2` is
        // built from all three values.
        val animations: Any = if (visibilityThreshold != null) {
            O1.c_2(dampingRatio, stiffness, visibilityThreshold)
        } else {
            TaggedWrapper(dampingRatio, stiffness)
        }
        val spec = n1.h_2()
        spec.c = animations
        target = spec
    }

    constructor(dampingRatio: Float, stiffness: Float) : this(15, null as Any?) {
        // A fixed third argument of 0.01 is passed to `w`; `get` later returns this object.
        target = w(dampingRatio, stiffness, 0.01f)
    }
}
