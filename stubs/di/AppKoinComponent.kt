// Made-up name for a KoinComponent on the app's global Koin context, kept as the app's code names it.
package di

import org.koin.core.component.KoinComponent

object AppKoinComponent : KoinComponent
