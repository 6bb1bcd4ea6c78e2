package app.ui.toast

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

/** Holds the screen's toast host and shows toasts in it. */
class ToastHostState(val hostState: SnackbarHostState = SnackbarHostState()) {

    /** Shows [toast] and suspends until it is dismissed or times out. */
    suspend fun show(toast: Toast) {
        val duration = when (toast.duration) {
            2 -> SnackbarDuration.Long
            3 -> SnackbarDuration.Indefinite
            else -> SnackbarDuration.Short
        }
        hostState.showSnackbar(toast.message, duration = duration)
    }

    suspend fun execute(toast: Toast) = show(toast)
}

/** The toast host state under the name the feedback and account screens use. */
typealias SubmitFeedbackUseCase = ToastHostState

/** The toast host state under the name the toast host takes. */
typealias ToastState = ToastHostState
