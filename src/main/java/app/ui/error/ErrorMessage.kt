package app.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import se.lordatra.bstl.R

/** A screen's load error. */
object ErrorMessage {
    /**
     * The error (explicit composer; [defaults] bits 1-5 mark the optional parts left out): the icon, the title and the
     * message (the generic ones by default), the retry button ([onRetry], "Try reloading" by default) and, when
     * given, a dismiss button.
     */
    fun Content(
        modifier: Modifier, title: String?, message: String?, icon: ImageVector?, buttonText: String?,
        onDismiss: (() -> Unit)?, onRetry: () -> Unit, composer: Composer?, changed: Int, defaults: Int,
    ) = runComposable(composer) {
        Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            icon?.let { Icon(it, null) }
            Text(title ?: stringResource(R.string.generic_error))
            Text(message ?: stringResource(R.string.error_generic_message))
            TextButton(onRetry) { Text(buttonText ?: stringResource(R.string.error_try_reloading)) }
            onDismiss?.let { TextButton(it) { Text(stringResource(R.string.close)) } }
        }
    }
}
