/*
 * Holds default values for three feature flags, keyed by name and built once in a static
 * initialiser; the dark-theme force-disable flag defaults to true and the other two to false.
 */
package com.zenrelin.common.app;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.D_2;

public abstract class FeatureFlags {
    public static final Map<String, Object> defaultFlags;

    static {
            Pair[] pairArr = new Pair[3];
            Boolean bool = Boolean.FALSE;
            pairArr[0] = new Pair("is_one_tap_order_force_disabled", bool);
            pairArr[1] = new Pair("is_dark_theme_force_disabled", Boolean.TRUE);
            pairArr[2] = new Pair("is_shop_functionality_available", bool);
            defaultFlags = D_2.i0(pairArr);
        }
}
