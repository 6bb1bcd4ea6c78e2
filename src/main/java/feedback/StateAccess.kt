package feedback

import app.core.StateViewModel

/** The current state, under the getter name the form's code calls. */
internal fun <S> StateViewModel<S>.getState(): S = state
