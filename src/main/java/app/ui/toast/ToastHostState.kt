package app.ui.toast

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state behind ToastHost: shows one toast at a time as a snackbar of [hostState] and keeps the
 * toast being shown (its level picks the snackbar's colors).
 */
class ToastHostState(val hostState: SnackbarHostState = SnackbarHostState()) {
    /** The same snackbar state, under the name the dismiss action reads. */
    val repository: SnackbarHostState get() = hostState

    var current: Toast? by mutableStateOf(null)
        private set

    /** Shows [toast] (duration 1 Short, 2 Long, 3 Indefinite) and suspends until it is dismissed. */
    suspend fun show(toast: Toast) {
        current = toast
        hostState.showSnackbar(toast.message, duration = SnackbarDuration.entries[toast.duration - 1])
    }

    suspend fun execute(toast: Toast) = show(toast)
}

/** The same state under the names ToastHost and the feedback screens use. */
typealias ToastState = ToastHostState
typealias SubmitFeedbackUseCase = ToastHostState
