package app.core

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The collectors' form of [StateViewModel.eventsFlow]. */
fun StateViewModel<*>.getEventsFlow(): SharedFlow<Any?> = eventsFlow

/** The collectors' form of [StateViewModel.stateFlow]. */
fun <S> StateViewModel<S>.getStateFlow(): StateFlow<S> = stateFlow
