/*
 * Reacts to a FeedbackEvent. Dismiss calls onDismiss. ShowToast hides the keyboard when a
 * controller is present, then hands the toast to the held use case.
 */
package feedback

import androidx.compose.runtime.MutableState
import app.ui.toast.SubmitFeedbackUseCase
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun submitFeedbackEffectHandler(
    effect: FeedbackEvent, onDismiss: () -> Unit, keyboardController: SoftwareKeyboardController?, submitUseCaseHolder: MutableState<SubmitFeedbackUseCase>
) {
    when (effect) {
        Dismiss -> onDismiss()
        is ShowToast -> {
            if (keyboardController != null) {
                // Hide the software keyboard before the toast is shown
                keyboardController.hide()
            }

            // The use case is read from the holder on each call, so a replaced value takes effect
            // at the next toast.
            submitUseCaseHolder.value.execute(effect.toast)
        }

    }

}
