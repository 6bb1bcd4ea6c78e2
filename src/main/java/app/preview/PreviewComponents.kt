/*
 * Wraps preview content in AppTheme, built from the given variant, style, palette, shape and icon
 * set. It then hands the content to PreviewSlotContent, which paints the theme background and adds
 * padding. Preview takes Box-scoped content and needs selected passed explicitly.
 * PreviewWithDefaults takes Column-scoped content and defaults selected to true.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.IconSet
import app.palette.Palette
import app.shape.ShapeStyle
import app.sheet.ThemeStyle
import app.theme.AppTheme
import app.theme2.ThemeVariant

object PreviewComponents {
    /**
     * PreviewSlotContent chains this after the background, so the background still fills the 16dp
     * inset on every side.
     */
    val defaultPadding: Modifier =
        Modifier.padding(16.dp)
    /**
     * An 8dp gap between Column children, used only when the column is also padded.
     */
    val defaultSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp)

    @Composable
    fun Preview(
        modifier: Modifier = Modifier,
        variant: ThemeVariant = ThemeVariant.Figma,
        color2: ThemeStyle = ThemeStyle.Figma,
        color3: Palette = Palette.Figma,
        shape: ShapeStyle = ShapeStyle.Figma,
        iconSet: IconSet = IconSet.Figma,
        dark: Boolean = true,
        selected: Boolean,
        previewContent: @Composable BoxScope.() -> Unit
    ) {
        AppTheme(variant, color2, color3, shape, iconSet) {
            // This argument order selects the Box constructor, where dark becomes needsBorder
            // (background) and selected becomes active (padding).
            PreviewSlotContent(modifier, previewContent, dark, selected)
                .Content()
        }
    }

    @Composable
    fun PreviewWithDefaults(
        modifier: Modifier = Modifier,
        variant: ThemeVariant = ThemeVariant.Figma,
        color2: ThemeStyle = ThemeStyle.Figma,
        color3: Palette = Palette.Figma,
        shape: ShapeStyle = ShapeStyle.Figma,
        iconSet: IconSet = IconSet.Figma,
        dark: Boolean = true,
        selected: Boolean = true,
        previewContent: @Composable ColumnScope.() -> Unit
    ) {
        AppTheme(variant, color2, color3, shape, iconSet) {
            // This argument order selects the Column constructor, which reads the flags the other
            // way round: selected becomes needsBorder and dark becomes active, so in both entry
            // points dark paints the background and selected adds padding.
            PreviewSlotContent(modifier, selected, previewContent, dark)
                .Content()
        }
    }

}
