// Made-up name for Koin's KoinComponent, kept as the app's code names it.
package di

typealias KoinHolder = org.koin.core.component.KoinComponent
