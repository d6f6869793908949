/*
 * Registers one DebugOptions instance as a Koin singleton, shared by every injection.
 */
package com.zenrelin.data.debugOptions

import debugoptions.DebugOptions
import org.koin.dsl.module

internal val debugOptionsModule = module {

    single { DebugOptions() }
}
