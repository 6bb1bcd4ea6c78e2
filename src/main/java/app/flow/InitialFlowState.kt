package app.flow

/** The state a flow starts from again. */
object InitialFlowState
