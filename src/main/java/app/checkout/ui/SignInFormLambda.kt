/*
 * Packs the arguments of two sign-in composables into one callable and picks which one to render
 * by kind. The four loosely typed slots, firstValue, secondaryCallback, primaryCallback and
 * tertiaryCallback, hold different types for each kind and are cast unchecked at composition time,
 * so the caller must fill them to match the kind chosen.
 */
package app.checkout.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.InputField
import app.components.PhoneInputForm

class SignInFormLambda(
    private val kind: Int,
    private val title: String?,
    private val secondary: String?,
    private val value: String,
    private val onDoneClick: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val firstValue: Any?,
    private val secondaryCallback: Any?,
    private val primaryCallback: Any?,
    private val tertiaryCallback: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kind 0 needs a User, a two-string callback and two no-argument callbacks. Any other kind
        // needs two string callbacks, a nullable String and a nullable MutableInteractionSource. A
        // slot holding the wrong kind of object fails at its cast while composing.
        when (kind) {
            // Contact form: the user, email selection, phone selection, done and sign-in actions
            0 -> InputField(
                firstValue as User,
                enabled,
                title,
                secondary,
                value,
                onDoneClick,
                secondaryCallback as (String, String) -> Unit,
                primaryCallback as () -> Unit,
                tertiaryCallback as () -> Unit,
                modifier,
            )
            // Phone input: country code update, number change and extra input options
            else -> PhoneInputForm(
                title,
                secondary,
                value,
                onDoneClick,
                firstValue as (String) -> Unit,
                secondaryCallback as (String) -> Unit,
                modifier,
                primaryCallback as String?,
                enabled,
                tertiaryCallback as MutableInteractionSource?,
            )
        }
    }
}
