/*
 * Each invocation resolves LogService from the application's Koin container, with no qualifier.
 */
package com.zenrelin.common.app

import logging.LogService

class ServiceInject(private val thisInject: ZiipApplication) : () -> LogService {

    override fun invoke(): LogService {
        return thisInject.getKoin().get(LogService::class, null, null)
    }
}
