package app.core

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

/** The collectors' form of [StateViewModel.eventsFlow]. */
fun StateViewModel.getEventsFlow(): SharedFlow<Any?> = eventsFlow

/** The collectors' form of [StateViewModel.stateFlow]. */
fun StateViewModel.getStateFlow(): StateFlow<Any?> = stateFlow
