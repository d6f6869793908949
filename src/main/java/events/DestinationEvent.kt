package events

import com.zenrelin.ui.viewModels.LaunchDestinationViewModel.LaunchDestination

/** A launch destination, acted on once: by the first screen that observes it. */
typealias DestinationEvent = Event<LaunchDestination>
