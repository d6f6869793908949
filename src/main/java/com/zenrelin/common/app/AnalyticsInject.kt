/*
 * Each invocation resolves Analytics from the application's Koin container, with no qualifier or
 * parameters.
 */
package com.zenrelin.common.app

import com.zenrelin.analytics.Analytics

public class AnalyticsInject(private val thisInject: ZiipApplication) : () -> Analytics {

    public override fun invoke(): Analytics {
        return thisInject.getKoin().get(Analytics::class, null, null)
    }
}
