package ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme
import ui.theme.borderWidth

/** A button's size: its height. */
enum class ButtonSize(val height: Dp) { Normal(48.dp) }

/** What a text field takes: the email kind gets the envelope icon. */
enum class FieldType { TEXT, EMAIL }

/** A chosen pickup or delivery date and time. */
data class DateTimeOption(val date: String, val time: String?)

@Composable
fun primaryButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary)

@Composable
fun secondaryButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer)

@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = primaryButtonColors(),
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Normal,
    onClick: () -> Unit,
) {
    Button(onClick, modifier.fillMaxWidth().height(size.height), enabled = enabled, colors = colors) { Text(text) }
}

/** A full-width row: leading icon, title (and subtitle), trailing icon; tapping calls [onClick]. */
@Composable
fun NavigationRow(title: String, icon: ImageVector?, subtitle: String?, trailingIcon: ImageVector?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Icon(icon, null)
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) Text(subtitle, color = AppTheme.colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        if (trailingIcon != null) Icon(trailingIcon, null)
    }
}

@Composable
fun RowDivider(modifier: Modifier?) {
    HorizontalDivider(modifier ?: Modifier, color = AppTheme.colors.border)
}

/** The signed-in user's name, phone and email on a card; tapping calls [onClick]. */
@Composable
fun ProfileCard(name: String?, phone: String?, email: String?, modifier: Modifier?, onClick: () -> Unit) {
    Card(
        (modifier ?: Modifier).fillMaxWidth().padding(16.dp).clickable(onClick = onClick),
        border = BorderStroke(borderWidth, AppTheme.colors.border),
    ) {
        Column(Modifier.padding(16.dp)) {
            listOfNotNull(name, phone, email).forEach { Text(it) }
        }
    }
}

/** One entry of a selectable list; [imageUrl] is its picture's address. */
data class SelectableItemModel(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val isChecked: Boolean,
    val description: String?,
    val imageUrl: String?,
)

object SelectableItemRow {
    /** The entry's name and description with a tick box; the row calls [onClick], the box [onSelect]. */
    @Composable
    fun Content(model: SelectableItemModel, onClick: () -> Unit, onSelect: () -> Unit, isSelected: Boolean) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(model.name)
                if (model.description != null) Text(model.description, color = AppTheme.colors.textSecondary)
            }
            Checkbox(isSelected || model.isChecked, { onSelect() })
        }
    }
}

object ChipSelector {
    /** One chip per label; a tap hands the chip's index to [onSelect] and marks it chosen unless [singleUse]. */
    @Composable
    fun Content(labels: List<String>, onSelect: (Int) -> Unit, modifier: Modifier, singleUse: Boolean) {
        var chosen by remember { mutableStateOf(-1) }
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            labels.forEachIndexed { index, label ->
                FilterChip(selected = !singleUse && index == chosen, onClick = {
                    chosen = index
                    onSelect(index)
                }, label = { Text(label) })
            }
        }
    }
}

internal val callingCodes = mapOf("SE" to "+46", "NO" to "+47", "DK" to "+45", "FI" to "+358")

/**
 * The country calling code in front of a phone field, for [region] (Sweden's when unknown); it is reported to
 * [onCodeChange] when shown and when picked. Colours are ARGB ints.
 */
@Composable
fun CountryCodeSelector(textColor: Int, dialogTextColor: Int, backgroundColor: Int, region: String?, onCodeChange: (String) -> Unit) {
    var code by remember(region) { mutableStateOf(callingCodes[region?.uppercase()] ?: "+46") }
    var open by remember { mutableStateOf(false) }
    LaunchedEffect(code) { onCodeChange(code) }
    TextButton({ open = !open }) { Text(code, color = Color(textColor)) }
    if (open) {
        Column {
            callingCodes.values.distinct().forEach { each ->
                Text(each, Modifier.clickable { code = each; open = false }.padding(8.dp), color = Color(dialogTextColor))
            }
        }
    }
}
