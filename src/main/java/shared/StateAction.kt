/*
 * Two function objects for the email screen share one MutableState that holds the typed address:
 * StateContent writes every edit into it, and StateAction reads it when the button is pressed.
 * Both cast the stored value to String, so the state must hold a non-null String before either one
 * runs.
 */
package shared

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui.progress.UiHelpers
import email.EmailCallbacks
import email.EmailState

/** Submits the typed address (kind 17: the email screen's button). */
class StateAction(private val kind: Int, private val callbacks: EmailCallbacks, private val savedState: MutableState<Any?>) : () -> Unit {
    /**
     * Sends whatever the field holds at the moment of the click, not a value captured when the
     * object was built.
     */
    override fun invoke() = callbacks.onSubmit(savedState.value as String)
}

/** The email screen's body (kind 5): the input section under the bars, editing [savedState]. */
class StateContent(
    private val state: EmailState,
    private val callbacks: EmailCallbacks,
    private val savedState: MutableState<Any?>,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Runs the body on the composer passed in and applies the scaffold's inner padding to the
     * section, so it stays clear of the bars.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer) {
        UiHelpers.EmailInputSection(
            callbacks, state.isLoading, savedState.value as String, Modifier.padding(padding), { savedState.value = it }, composer, 0,
        )
    }
}
