package app.checkout.ui

import androidx.compose.runtime.MutableState

typealias MessageState = Message

/** Rows of the checkout list the screen scrolls to: the tip choices and the custom tip input. */
enum class TipRow { TipA, TipB }

/** The row the list scrolls to when asked to (the first one with an error). */
object ScrollTargetRow

/** Something started once it is shown (e.g. a countdown). */
fun interface Timer {
    fun start()
}

/** A step of the checkout form as reported to telemetry: the step and its input. */
data class FormStepState(val step: Int, val input: FormInput)

data class FormInput(val text: String, val isCompleted: MutableState<Boolean>)

/** Dismissals of the checkout's error stage and dialog. */
sealed class Checkout2Action : (CheckoutState) -> CheckoutState {
    object OnErrorAcknowledged : Checkout2Action() {
        override fun invoke(state: CheckoutState) = state.copy(stage = CheckoutState.Stage.Editing)
    }

    object OnDialogDismissed : Checkout2Action() {
        override fun invoke(state: CheckoutState) = state.copy(dialog = null)
    }
}

/** The checkout's options became editable. */
object OptionEnabledEvent : CheckoutEvent()

/** The checkout's options became read-only. */
object OptionDisabledEvent : CheckoutEvent()
