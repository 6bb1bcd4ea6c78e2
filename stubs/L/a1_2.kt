// Stands in for R8's merged holder of material3 ButtonKt, IconButtonKt and SnackbarHostKt: j is Button and f
// IconButton called in its JVM form (explicit composer, $default mask), n is SnackbarHost.
package L

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.runComposable
import app.compose.composableAs

/**
 * Forwards Button, IconButton and SnackbarHost calls to material3; the changed arguments of j and
 * f are ignored, unlike the compiled library functions, which read them to decide whether to skip
 * recomposition.
 */
object a1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun j(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        Button(
            onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
            composableAs(content),
        )
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        IconButton(
            onClick,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) enabled else true,
            if (given(3) && colors != null) colors else IconButtonDefaults.iconButtonColors(),
            interactionSource.takeIf { given(4) },
            composableAs(content),
        )
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun n(hostState: SnackbarHostState, modifier: Modifier, snackbar: Any) =
        SnackbarHost(hostState, modifier, composableAs<@Composable (SnackbarData) -> Unit>(snackbar))
}
