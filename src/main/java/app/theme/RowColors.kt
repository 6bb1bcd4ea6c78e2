package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.themeColors

/** The colours list rows draw with: borders, the two fills and secondary text. */
class AppRowColors(val border: Color, val surface: Color, val background: Color, val secondaryText: Color)

@Composable
fun appColors(): AppRowColors = themeColors().let {
    AppRowColors(Color(it.border), MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.background, Color(it.textSecondary))
}

/** The fill a row sits on; its text colours follow from it. */
enum class RowBackground {
    Surface,
    Background;

    @Composable
    fun containerColor(): Color = if (this == Surface) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background

    @Composable
    fun contentColor(): Color = if (this == Surface) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onBackground

    @Composable
    fun secondaryContentColor(): Color = appColors().secondaryText
}

/** How a row's selector (tick box or radio button) is coloured: Accent uses the theme's primary colour. */
enum class SelectorStyle { Accent }
