package app.checkout.ui

import app.core.StateViewModel

/** Replaces the state with [update]'s result, for the dispatcher's state updates. */
@Suppress("UNCHECKED_CAST")
internal fun <S> StateViewModel<S>.updateState(update: LambdaDispatcher) = updateState { update(this) as S }
