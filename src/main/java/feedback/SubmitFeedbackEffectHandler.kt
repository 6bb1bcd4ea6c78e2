package feedback

import N.b0_2
import app.ui.toast.SubmitFeedbackUseCase
import v0.D0_2
import v0.f0_2

/**
 * Dismiss calls onDismiss. ShowToast hides the keyboard only when a controller is given, then
 * always passes the toast on.
 */
internal suspend fun submitFeedbackEffectHandler(
    effect: FeedbackEvent, onDismiss: () -> Unit, keyboardController: D0_2?, submitUseCaseHolder: b0_2<SubmitFeedbackUseCase>
) {
    when (effect) {
        Dismiss -> onDismiss()
        is ShowToast -> {
            if (keyboardController != null) {
                // Hide the software keyboard before the toast is shown
                (keyboardController as f0_2).a.a.a(I0.x_2.HideKeyboard)
            }

            submitUseCaseHolder.value.execute(effect.toast)
        }

    }

}
