package app.ui.progress

/** Where an order's progress step stands: passed, current, still to come, or the order was denied. */
enum class StepState { Done, Active, Future, Denied }

/** One step of an order's progress: its state, its title ([action]), an optional note and an optional image (a drawable). */
data class StatusStep(val state: StepState, val action: String, val note: String?, val image: Int? = null)
