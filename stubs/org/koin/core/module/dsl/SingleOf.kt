// Koin 3.2's singleOf, which the app's modules use, on the Koin 3.1.6 of this build: a single made
// by the given constructor, its arguments resolved by type.
package org.koin.core.module.dsl

import org.koin.core.module.Module

inline fun <reified R> Module.singleOf(crossinline constructor: () -> R) = single { constructor() }

inline fun <reified R, reified T1> Module.singleOf(crossinline constructor: (T1) -> R) =
    single { constructor(get()) }

inline fun <reified R, reified T1, reified T2> Module.singleOf(crossinline constructor: (T1, T2) -> R) =
    single { constructor(get(), get()) }
