// Stands in for Compose ui's StringResources (stringResource(id)) as R8 renamed it, called with an explicit composer.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object ResourceStrings {
    /** stringResource(id): the string [id] of the composition's context. */
    @JvmStatic
    fun get(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)
}
