// Stands in for R8's merged static holder J6.m0_2: D and C are Compose stringResource called with an explicit
// composer.
package J6

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable

object m0_2 {
    @JvmStatic
    fun D(composer: Composer?, id: Int): String {
        var text: String? = null
        runComposable(composer) { text = stringResource(id) }
        return text!!
    }

    @JvmStatic
    fun C(id: Int, formatArgs: Array<out Any?>, composer: Composer?): String {
        var text: String? = null
        @Suppress("UNCHECKED_CAST")
        runComposable(composer) { text = stringResource(id, *(formatArgs as Array<out Any>)) }
        return text!!
    }
}
