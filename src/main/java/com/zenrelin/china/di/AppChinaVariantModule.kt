/*
 * Empty Koin module for the China variant; loading it registers no bindings.
 */
package com.zenrelin.china.di

import org.koin.dsl.module

val appChinaVariantModule = module {  }
