/*
 * Function2 that renders ComposeHelpers.InputField with the stored arguments. The Composer comes
 * from the first argument and the second argument is ignored. The changed flags are ORed with 1
 * through updateChangedFlags, while defaults is passed through unchanged.
 */
package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.components.ComposeHelpers

class KeyboardSubmitContent(
    val text: String,
    val callbacks: Boolean,
    val onValueChange: Function1<String, Unit>,
    val onDoneClick: Function0<Unit>,
    val modifier: Modifier,
    val onImeAction: Function1<Any?, Unit>?,
    val changed: Int,
    val defaults: Int,
    ) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        ComposeHelpers.InputField(
            text,
            callbacks,
            onValueChange,
            onDoneClick,
            modifier,
            onImeAction,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
