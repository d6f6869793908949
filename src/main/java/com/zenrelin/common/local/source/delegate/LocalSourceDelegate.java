/*
 * Declares two generic reads of a string key; each passes SharedPreferences and the key to a
 * function that produces the value, and getStringFlow wraps its results in ApiResponse.
 */
package com.zenrelin.common.local.source.delegate;

import W7.f_2;
import android.content.SharedPreferences;
import api.ApiResponse;
import kotlin.jvm.functions.Function2;

public interface LocalSourceDelegate {
    <T> f_2<ApiResponse<T>> getStringFlow(String str, Function2<SharedPreferences, String, T> predicate);

    <T> f_2<T> getStringStateFlow(String str, Function2<SharedPreferences, String, T> predicate);
}
