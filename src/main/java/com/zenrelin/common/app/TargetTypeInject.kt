/*
 * Each invocation resolves ApplicationTargetType from the application's Koin container, with no
 * qualifier or parameters.
 */
package com.zenrelin.common.app

import com.zenrelin.common.variant.ApplicationTargetType

public class TargetTypeInject(private val thisInject: ZiipApplication) : () -> ApplicationTargetType {

    public override fun invoke(): ApplicationTargetType {
        return thisInject.getKoin().get(ApplicationTargetType::class, null, null)
    }
}
