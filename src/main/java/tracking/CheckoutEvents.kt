package tracking

/** Telemetry: the checkout session ended. */
object ClearSession

/** Telemetry: a step of the checkout form was filled in. */
data class FormStepEvent(val phrase: String, val step: Int, val isEditable: Boolean)
