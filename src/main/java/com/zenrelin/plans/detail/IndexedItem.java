/*
 * Immutable holder pairing an int type code with an untyped value.
 */
package com.zenrelin.plans.detail;

public final class IndexedItem {
    public final int type;
    public final Object value;

    public IndexedItem(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
