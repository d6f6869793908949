/*
 * Registers Koin bindings for three remote config boolean flags, each both as a plain Boolean and
 * as a () -> Boolean predicate that reads it. Every binding is a factory, so each lookup reads the
 * remote config again instead of caching a value.
 */
package com.zenrelin.common.firebase.remoteconfig

import org.koin.core.qualifier.named
import org.koin.dsl.module
import remoteconfig.RemoteConfigProvider

/**
 * Each key names both the Koin qualifier and the remote config parameter read under it.
 */
private const val REMOTE_CONFIG_NAMED_IS_SHOP_FUNCTIONALITY_AVAILABLE = "is_shop_functionality_available"
private const val REMOTE_CONFIG_NAMED_IS_DARK_THEME_FORCE_DISABLED = "is_dark_theme_force_disabled"
private const val REMOTE_CONFIG_NAMED_IS_ONE_TAP_ORDER_FORCE_DISABLED = "is_one_tap_order_force_disabled"

val firebaseRemoteConfigModule = module {
    // Remote config flags; a failed lookup falls back to a fixed default
    factory(named(REMOTE_CONFIG_NAMED_IS_SHOP_FUNCTIONALITY_AVAILABLE)) {
        // Only getBoolean runs inside runCatching; getRemoteConfig() is called before it.
        RemoteConfigProvider.getRemoteConfig().runCatching { getBoolean(REMOTE_CONFIG_NAMED_IS_SHOP_FUNCTIONALITY_AVAILABLE) }
            .getOrNull() ?: false
    }

    factory(named(REMOTE_CONFIG_NAMED_IS_DARK_THEME_FORCE_DISABLED)) {
        // Unlike the other two flags, a failed read here yields true, so dark theme is treated as
        // disabled.
        RemoteConfigProvider.getRemoteConfig().runCatching { getBoolean(REMOTE_CONFIG_NAMED_IS_DARK_THEME_FORCE_DISABLED) }.getOrDefault(true)
    }

    factory(named(REMOTE_CONFIG_NAMED_IS_ONE_TAP_ORDER_FORCE_DISABLED)) {
        RemoteConfigProvider.getRemoteConfig().runCatching { getBoolean(REMOTE_CONFIG_NAMED_IS_ONE_TAP_ORDER_FORCE_DISABLED) }.getOrNull() ?: false
    }

    // Predicates that re-resolve the flag on every call
    factory(named("FIREBASE_RC_IS_SHOP_FUNCTIONALITY_AVAILABLE_PREDICATE")) {
        // Consumers must ask for () -> Boolean with this qualifier name.
        return@factory { get<Boolean>(named(REMOTE_CONFIG_NAMED_IS_SHOP_FUNCTIONALITY_AVAILABLE)) }
    }

    factory(named("FIREBASE_RC_IS_DARK_THEME_FORCE_DISABLED_PREDICATE")) {
        return@factory { get<Boolean>(named(REMOTE_CONFIG_NAMED_IS_DARK_THEME_FORCE_DISABLED)) }

    }

    factory(named("FIREBASE_RC_IS_ONE_TAP_ORDER_FORCE_DISABLED_PREDICATE")) {
        return@factory { get<Boolean>(named(REMOTE_CONFIG_NAMED_IS_ONE_TAP_ORDER_FORCE_DISABLED)) }
    }
}
