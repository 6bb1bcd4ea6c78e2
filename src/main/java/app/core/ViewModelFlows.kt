package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** The collectors' form of [StateViewModel.eventsFlow]. */
fun StateViewModel.getEventsFlow(): SharedFlow<Any?> = eventsFlow

/** The collectors' form of [StateViewModel.stateFlow]. */
fun StateViewModel.getStateFlow(): MutableStateFlow<Any?> = stateFlow
