package app.ui.content

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.toast.ToastHostState
import app.ui.toast.ToastLevel

/**
 * The snackbar slot of a ToastHost (kind 1, the only kind called): draws the shown toast's snackbar,
 * in error colors for an Error toast.
 */
class StateLambda(private val state: ToastHostState, private val kind: Int) : (SnackbarData, Composer, Int) -> Unit {
    override fun invoke(data: SnackbarData, composer: Composer, changed: Int) = runComposable(composer) {
        val error = state.current?.type == ToastLevel.Error
        Snackbar(
            data,
            containerColor = if (error) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.inverseSurface,
            contentColor = if (error) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.inverseOnSurface,
        )
    }
}
