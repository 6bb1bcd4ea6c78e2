/*
 * Sends a form-step tracking event; the input text is included only for steps 0 to 2, and
 * editability is the inverse of completion.
 */
package app.checkout.ui

import tracking.FormStepEvent

internal suspend fun CheckoutViewModel.reportFormState(formState: FormStepState) {
    val step = formState.step
    paymentRepository.sendEvent(
        FormStepEvent(
            phrase = if (step in 0..2) formState.input.text else "",
            step = step,
            isEditable = !formState.input.isCompleted.value
        )
    )
}
