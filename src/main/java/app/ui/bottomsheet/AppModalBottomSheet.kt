/*
 * Adapts an explicit-composer call to Material 3's ModalBottomSheet. Each sentinel argument is
 * resolved to its Material default before the call is forwarded. The file-wide opt-in covers the
 * experimental sheet APIs it uses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.composableAs
import app.compose.runComposable

/**
 * The app's modal bottom sheet (explicit composer) over Material 3's; a 0 size or colour, or a null part, keeps the
 * Material default. [title], when given, is composed above the content.
 */
fun AppModalBottomSheet(
    onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, shape: Shape?,
    containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
    windowInsets: WindowInsets?, properties: ModalBottomSheetProperties?, title: Any?, content: Any,
    composer: Composer?, changed: Int, changed1: Int,
) = runComposable(composer) {
    // Because 0L means "default", a colour whose packed value is 0 cannot be requested explicitly.
    fun color(value: Long, default: Color) = if (value == 0L) default else Color(value.toULong())
    // The container colour is resolved first, because the default content colour is derived from
    // it through contentColorFor.
    val container = color(containerColor, BottomSheetDefaults.ContainerColor)
    // The arguments are positional, so their order must match ModalBottomSheet's parameters. A
    // null dragHandle gets the standard handle, and the insets are wrapped in a lambda.
    ModalBottomSheet(
        onDismissRequest, modifier ?: Modifier, sheetState,
        if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
        shape ?: BottomSheetDefaults.ExpandedShape, container,
        color(contentColor, androidx.compose.material3.contentColorFor(container)),
        if (tonalElevation == 0f) 0.dp else tonalElevation.dp, color(scrimColor, BottomSheetDefaults.ScrimColor),
        dragHandle?.let { composableAs<@Composable () -> Unit>(it) } ?: { BottomSheetDefaults.DragHandle() },
        { windowInsets ?: BottomSheetDefaults.windowInsets }, properties ?: ModalBottomSheetProperties(),
    ) {
        // The title, when given, is composed inside the sheet's column, before the content.
        title?.let { composableAs<@Composable () -> Unit>(it)() }
        // The content is cast to a ColumnScope lambda and invoked with the sheet's own column
        // scope.
        composableAs<@Composable ColumnScope.() -> Unit>(content)(this)
    }
}
