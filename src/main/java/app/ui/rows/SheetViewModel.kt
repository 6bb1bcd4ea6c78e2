package app.ui.rows

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of a sheet's option list: [title], a [subtitle] that may change while shown, the [value] at its end,
 * and an [icon] (tinted when [tintIcon]) or an image from [imageUrl].
 */
data class SheetViewModel(
    val id: String,
    val title: String,
    val isSelected: Boolean = false,
    val enabled: Boolean = true,
    val value: String? = null,
    val imageUrl: String? = null,
    val icon: ImageVector? = null,
    val tintIcon: Boolean = false,
    val initialSubtitle: String? = null,
) {
    val subtitle: MutableState<String?> = mutableStateOf(initialSubtitle)
}
