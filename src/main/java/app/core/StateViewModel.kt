package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

abstract class StateViewModel<S> : BaseViewModel() {
    // Internal shared flow for one-time events
    internal val internalEvents = MutableSharedFlow<Any?>()
    /**
     * With no replay or buffer, events sent while nothing is collecting are lost. Otherwise emit
     * suspends until every collector has taken the event.
     */
    val eventsFlow: SharedFlow<Any?> = internalEvents.asSharedFlow()

    abstract val stateFlow: kotlinx.coroutines.flow.StateFlow<S>

    /**
     * This is a snapshot and can change right after it is read.
     */
    val state: S
        get() = stateFlow.value

    fun <T> stateFlowOf(initialValue: T): MutableStateFlow<T> {
        return MutableStateFlow(initialValue)
    }

    fun <V, T> stateFlowOf(
        initialState: V,
        inputFlow: Flow<T>,
        mapFlowValueToState: suspend (V, T) -> V
    ): MutableStateFlow<V> {
        val state = MutableStateFlow(initialState)
        launchMain {
            // The mapper reads the current state each time a new input arrives, so changes made by
            // updateState are kept. Equal results are merged by the state flow.
            inputFlow.map { mapFlowValueToState(state.value, it) }.collect(state)
        }
        return state
    }

    fun <V, A, B> stateFlowOf(
        initialValue: V,
        inputFlowA: Flow<A>,
        inputFlowB: Flow<B>,
        mapFlowValueToState: suspend (V, A, B) -> V
    ): MutableStateFlow<V> {
        val state = MutableStateFlow(initialValue)
        launchMain {
            // combine emits only after every input has emitted once. Until then the state keeps
            // initialValue.
            combine(inputFlowA, inputFlowB) { a, b ->
                mapFlowValueToState(state.value, a, b)
            }.collect(state)
        }
        return state
    }

    fun <A, B, C> stateFlowOf(
        initialValue: Any?,
        inputFlowA: Flow<A>,
        inputFlowB: Flow<B>,
        inputFlowC: Flow<C>,
        mapFlowValueToState: suspend (Any?, A, B, C) -> Any?
    ): MutableStateFlow<Any?> {
        val state = MutableStateFlow(initialValue)
        launchMain {
            combine(inputFlowA, inputFlowB, inputFlowC) { a, b, c ->
                mapFlowValueToState(state.value, a, b, c)
            }.collect(state)
        }
        return state
    }

    fun <A, B, C, D> stateFlowOf(
        initialValue: Any?,
        inputFlowA: Flow<A>,
        inputFlowB: Flow<B>,
        inputFlowC: Flow<C>,
        inputFlowD: Flow<D>,
        mapFlowValueToState: suspend (Any?, A, B, C, D) -> Any?
    ): MutableStateFlow<Any?> {
        val state = MutableStateFlow(initialValue)
        launchMain {
            combine(inputFlowA, inputFlowB, inputFlowC, inputFlowD) { a, b, c, d ->
                mapFlowValueToState(state.value, a, b, c, d)
            }.collect(state)
        }
        return state
    }

    fun <A, B, C, D, E> stateFlowOf(
        initialValue: Any?,
        inputFlowA: Flow<A>,
        inputFlowB: Flow<B>,
        inputFlowC: Flow<C>,
        inputFlowD: Flow<D>,
        inputFlowE: Flow<E>,
        mapFlowValueToState: suspend (Any?, A, B, C, D, E) -> Any?
    ): MutableStateFlow<Any?> {
        val state = MutableStateFlow(initialValue)
        launchMain {
            combine(inputFlowA, inputFlowB, inputFlowC, inputFlowD, inputFlowE) { a, b, c, d, e ->
                mapFlowValueToState(state.value, a, b, c, d, e)
            }.collect(state)
        }
        return state
    }

    /**
     * Events are like one time push-messages to be sent to the UI. They should not be stored in state but rather sent in event flow.
     */
    fun sendEvent(event: Any?) {
        // Launched so the caller never suspends while collectors receive the event.
        launchMain { internalEvents.emit(event) }
    }

    // Runs resultUpdate once and maps its result into the new state
    fun <T> stateFlowFromResult(
        initialValue: Any?,
        resultUpdate: suspend () -> T,
        mapResultToState: (Any?, T) -> Any?
    ): MutableStateFlow<Any?> {
        val state = stateFlowOf(initialValue)
        launchMain {
            val result = resultUpdate()
            // update applies the mapper to the latest state, so changes made while resultUpdate
            // ran are not overwritten.
            state.update { mapResultToState(it, result) }
        }
        return state
    }

    fun updateState(update: S.() -> S) {
        // update retries the function when writes race, so update can run more than once and needs
        // to be free of side effects.
        (stateFlow as MutableStateFlow<S>).update(update)
    }
}
