package app.checkout.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable

/** A composable block that shows the string resource [resId] as text. */
class StringResource(val resId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { Text(stringResource(resId)) }
}
