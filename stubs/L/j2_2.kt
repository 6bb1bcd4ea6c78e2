// Stands in for the R8-renamed androidx.compose.material3.ScaffoldKt: b is Scaffold called in compiled
// form (FabPosition unboxed, colors packed as Long, explicit composer, $default mask).
package L

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable
import app.compose.composableAs

/**
 * Forwards JVM-form Scaffold calls to material3, decoding the $default mask; changed is ignored
 * here, unlike the compiled library Scaffold, which reads it to decide whether to skip
 * recomposition.
 */
object j2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        fun slot(bit: Int, value: Any?): @Composable () -> Unit = value?.takeIf { given(bit) }?.let { composableAs(it) } ?: {}
        val container = if (given(6)) Color(containerColor.toULong()) else MaterialTheme.colorScheme.background
        Scaffold(
            if (given(0) && modifier != null) modifier else Modifier,
            slot(1, topBar), slot(2, bottomBar), slot(3, snackbarHost), slot(4, floatingActionButton),
            if (given(5)) FabPosition(floatingActionButtonPosition) else FabPosition.End,
            container,
            if (given(7)) Color(contentColor.toULong()) else contentColorFor(container),
            if (given(8) && contentWindowInsets != null) contentWindowInsets else ScaffoldDefaults.contentWindowInsets,
            composableAs(content),
        )
    }
}
