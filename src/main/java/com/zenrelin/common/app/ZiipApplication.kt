package com.zenrelin.common.app

/**
 * The app's base: BaseApplication's set-up starts the app's Koin, which each variant's application
 * declares.
 */
abstract class ZiipApplication : BaseApplication() {

    abstract fun initializeKoin()

    override fun setUp() = initializeKoin()
}
