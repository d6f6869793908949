/*
 * A property delegate that stores one value and sends each change through two callbacks. The first
 * callback picks the value that is actually stored, given the old value and the requested one. The
 * second callback runs after the store and receives the old value and the stored value. Setting a
 * value equal to the current one does nothing, so neither callback runs.
 */
package com.zenrelin.ui.view

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableDelegate : ReadWriteProperty<Any?, Any?> {
    private val beforeSetCallback: (KProperty<*>, Any?, Any?) -> Any?
    private val afterSetCallback: (KProperty<*>, Any?, Any?) -> Unit
    private var value: Any?
    private val mode: Int

    /**
     * Starts from initialValue in mode 0. The callbacks keep the old value when beforeSetPredicate
     * fails, and invalidate the bar only when afterSetPredicate passes. With the default
     * predicates, every differing value is stored and the bar is redrawn.
     */
    constructor(
        bar: SegmentProgressBar,
        initialValue: Number,
        beforeSetPredicate: (Any?, Any?) -> Boolean = { _, _ -> true },
        afterSetPredicate: (Any?, Any?) -> Boolean = { _, _ -> true }
    ) : this(
        { _, old, new -> if (beforeSetPredicate(old, new)) new else old },
        { _, old, new -> if (afterSetPredicate(old, new)) bar.invalidate() },
        initialValue,
        0
    )

    constructor(
        beforeSetCallback: (KProperty<*>, Any?, Any?) -> Any?,
        afterSetCallback: (KProperty<*>, Any?, Any?) -> Unit
    ) : this(beforeSetCallback, afterSetCallback, null, 1)

    private constructor(
        beforeSetCallback: (KProperty<*>, Any?, Any?) -> Any?,
        afterSetCallback: (KProperty<*>, Any?, Any?) -> Unit,
        value: Any?,
        mode: Int
    ) {
        this.beforeSetCallback = beforeSetCallback
        this.afterSetCallback = afterSetCallback
        this.value = value
        this.mode = mode
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Both branches here, and both in setValue, do the same thing, so mode changes no
        // behaviour.
        return when (mode) {
            0 -> value
            else -> value
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        when (mode) {
            0 -> {
                if (this.value != value) {
                    val oldValue = this.value
                    // For example, with 3 stored, a set of 5 whose before predicate fails gets 3
                    // back. So 3 is stored again, and the after callback receives 3 and 3.
                    val newValue = beforeSetCallback.invoke(property, oldValue, value)
                    this.value = newValue
                    afterSetCallback.invoke(property, oldValue, newValue)
                }
            }
            else -> {
                if (this.value != value) {
                    val oldValue = this.value
                    val newValue = beforeSetCallback.invoke(property, oldValue, value)
                    this.value = newValue
                    afterSetCallback.invoke(property, oldValue, newValue)
                }
            }
        }
    }

}
