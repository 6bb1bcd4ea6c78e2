/*
 * Builds Compose list rows for selection sheets, each pairing a content area with a
 * SelectionControl. The item list stacks SheetViewModel entries in a bordered column, shows only
 * the first five until expanded, and draws every entry through listInstance.drawModelRow. That row
 * shows either an icon or a remote image, then the title, subtitle and value texts, and gives the
 * row click and the control the same callback. An enabled flag, combined per item in the list,
 * decides clickability and switches texts to secondary colors and containers to plain surface or
 * background colors.
 */
package app.ui.rows

import app.theme.RowBackground
import app.theme.SelectorStyle
import app.theme.appColors
import app.ui.dimens.ItemSpacing
import app.ui.extensions.thenElement
import app.ui.modifiers.DashedBorderElement
import app.ui.selection.BorderWidth
import app.ui.selection.SelectionControl
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/**
 * 列表行的可组合渲染器：
 * drawSelectableRow（带虚线边框的可选行）、drawItemList（可展开的条目列表）
 * 以及 drawModelRow（由 SheetViewModel 描述的单行）。
 */
class ListRows {

    /**
     * Draws one SelectionRow as a weighted, clickable tile with a dashed outline, followed by a
     * SelectionControl that reads item.selected.value. The tile's onClick and the control's
     * onSelect are separate callbacks, so tapping the text and tapping the control can do
     * different things.
     */
    @Composable
    fun drawSelectableRow(
        item: SelectionRow,
        onClick: () -> Unit,
        onSelect: () -> Unit,
        modifier: Modifier = Modifier,
        background: RowBackground = RowBackground.Surface,
        selectorStyle: SelectorStyle = SelectorStyle.Accent,
        selectorBackground: RowBackground = RowBackground.Background,
        enabled: Boolean
    ) {
        // The same shape clips the tile and is passed to the dashed outline, so the outline
        // follows the clipped corners.
        val shape = MaterialTheme.shapes.small
        val borderColor = appColors().border
        // When disabled, the container ignores containerColor() and falls back to the plain app
        // surface or background color; the when covers both RowBackground values.
        val containerColor = if (enabled) {
            background.containerColor()
        } else {
            when (background) {
                RowBackground.Surface -> appColors().surface
                RowBackground.Background -> appColors().background
            }
        }
        val stroke = BorderStroke(BorderWidth, borderColor)
        // The dashed outline takes its width and color from the BorderStroke built above. It is
        // applied last in the tile's chain, so it is drawn around the clipped, filled area.
        val dashedOutline = Modifier.thenElement(
            DashedBorderElement(shape, stroke.width, 4.dp, 4.dp, stroke.brush as SolidColor)
        )
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping comes before clickable, so the press indication stays inside the rounded
            // shape. The weight lets the tile take all the width the selection control leaves
            // free.
            Box(
                modifier = Modifier
                    .padding(end = ItemSpacing)
                    .weight(1f)
                    .clip(shape)
                    .clickable(onClick = onClick)
                    .background(containerColor)
                    .then(dashedOutline),
                contentAlignment = Alignment.CenterStart
            ) {
                val imageUrl = item.imageUrl
                // Vertical padding drops from 12dp to 8dp when a 48dp image is present, which
                // keeps the row from growing too tall.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = if (imageUrl != null) 8.dp else 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (imageUrl != null) {
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp)
                                .clip(MaterialTheme.shapes.medium)
                                .background(appColors().surface)
                        )
                    }
                    // The 8dp start gap only appears when there is an image to separate the text
                    // from.
                    Column(modifier = Modifier.padding(start = if (imageUrl != null) 8.dp else 0.dp)) {
                        Text(
                            text = item.title,
                            color = if (enabled) background.contentColor() else background.secondaryContentColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        val subtitle = item.subtitle
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = background.secondaryContentColor(),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
            SelectionControl(null, true, item.selected.value, enabled, selectorStyle, selectorBackground, onSelect)
        }
    }

    /**
     * Lists SheetViewModel rows inside one bordered, clipped column with dividers between them,
     * and adds an expand control while the list is collapsed. Clicks are reported through
     * onItemClick with the clicked item.
     */
    @Composable
    fun drawItemList(
        items: List<SheetViewModel>,
        multiSelect: Boolean,
        expandText: String,
        modifier: Modifier = Modifier,
        title: String? = null,
        enabled: Boolean,
        onItemClick: (SheetViewModel) -> Unit
    ) {
        // 条目不超过 5 个，或被折叠的条目中有已选中项时，默认展开
        var isExpanded by remember {
            // Example: 8 items with the one at index 6 selected starts expanded, while 8 items
            // with selections only in the first five start collapsed. remember has no keys, so
            // this is evaluated only on first composition, and nothing in this method sets the
            // flag back to false.
            mutableStateOf(items.size <= 5 || (items.size > 5 && items.drop(5).any { it.isSelected }))
        }
        Column(modifier = modifier.fillMaxWidth()) {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = appColors().secondaryText,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            val shape = MaterialTheme.shapes.small
            // animateContentSize animates the height change when the hidden rows appear after
            // expanding.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .clip(shape)
                    .border(BorderWidth, appColors().border, shape)
            ) {
                val displayedItems = if (isExpanded) items else items.take(5)
                displayedItems.forEachIndexed { index, item ->
                    val itemEnabled = enabled && item.enabled
                    val rowColor = if (itemEnabled) {
                        MaterialTheme.colorScheme.surface
                    } else {
                        appColors().background
                    }
                    Box(
                        modifier = Modifier.background(rowColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // Keyed on the callback and the item, the lambda keeps the same identity
                        // across recompositions until one of them changes.
                        val onClick = remember(onItemClick, item) { { onItemClick(item) } }
                        listInstance.drawModelRow(multiSelect, item, enabled = itemEnabled, onRowClick = onClick)
                    }
                    // Dividers go only between rows, so n displayed rows get n-1 dividers and the
                    // last row touches the border directly.
                    if (index < displayedItems.lastIndex) {
                        HorizontalDivider(thickness = 1.dp, color = appColors().border)
                    }
                }
            }
            // The expand row is shown only while collapsed. Clicking it switches the column to the
            // full list, and the row then disappears.
            if (!isExpanded) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clip(MaterialTheme.shapes.small)
                        .clickable { isExpanded = true }
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = expandText, style = MaterialTheme.typography.bodyMedium)
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }

    /**
     * Draws one SheetViewModel as a full-width row: a leading visual, a title and subtitle, an
     * optional value and a SelectionControl. onRowClick serves both the row's clickable and the
     * control, and enabled disables both.
     */
    @Composable
    fun drawModelRow(
        multiSelect: Boolean,
        model: SheetViewModel,
        modifier: Modifier = Modifier,
        background: RowBackground = RowBackground.Surface,
        selectorStyle: SelectorStyle = SelectorStyle.Accent,
        selectorBackground: RowBackground = RowBackground.Surface,
        enabled: Boolean = true,
        onRowClick: () -> Unit
    ) {
        val imageUrl = model.imageUrl
        // The padding depends only on imageUrl, so a row that has both an icon and an image URL
        // still uses the 8dp padding.
        val spacing = if (imageUrl != null) 8.dp else 12.dp
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onRowClick)
                .padding(horizontal = 16.dp, vertical = spacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = model.icon
            // An icon takes priority over imageUrl, and tintIcon decides whether it is tinted with
            // the row's content color or drawn in its own colors.
            if (icon != null) {
                if (model.tintIcon) {
                    Icon(imageVector = icon, contentDescription = null, tint = background.contentColor())
                } else {
                    Image(imageVector = icon, contentDescription = null)
                }
            } else if (imageUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(MaterialTheme.shapes.small)
                )
            }
            // Holds the last measured size of the inner row, from which the value text's width is
            // derived. It starts at zero, so the first layout gets a width of 0dp.
            var currentSize by remember { mutableStateOf(IntSize.Zero) }
            val currentWidth = with(LocalDensity.current) { currentSize.width.toDp() }
            Row(
                modifier = Modifier
                    .padding(start = if (icon == null && imageUrl == null) 0.dp else 8.dp, end = 8.dp)
                    .weight(1f)
                    .onSizeChanged { currentSize = it },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted column takes the width left over after the value text.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = model.title,
                        color = if (enabled) background.contentColor() else background.secondaryContentColor(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The subtitle is read through .value, so a change to it recomposes this row.
                    val subtitle = model.subtitle.value
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = background.secondaryContentColor(),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // Example: an inner row measured at 300dp gives the value 210dp. The widthIn(min =
                // 80.dp) before width() forces at least 80dp, which covers the first pass when the
                // measured width is still zero.
                val value = model.value
                if (value != null) {
                    // 右侧数值最多占本行宽度的 70%
                    Text(
                        text = value,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .widthIn(min = 80.dp)
                            .width(currentWidth * 0.7f),
                        color = if (model.isSelected) background.contentColor() else background.secondaryContentColor(),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Selection state comes from model.isSelected, and multiSelect is passed straight
            // through to the control.
            SelectionControl(null, multiSelect, model.isSelected, enabled, selectorStyle, selectorBackground, onRowClick)
        }
    }

    /**
     * Shared ListRows instances; drawItemList draws its rows through listInstance.
     */
    companion object {
        val rowInstance = ListRows()
        val listInstance = ListRows()
        @JvmField val modelInstance = ListRows()
    }
}
