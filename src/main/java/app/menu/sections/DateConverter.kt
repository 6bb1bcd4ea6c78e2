package app.menu.sections

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.formatting.FormatBuilder
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** Menu-section helpers as the compiled callers name them. */
object DateConverter {
    /**
     * Opens the sections of menu [menuId] (the arguments app.args.MenuArgs reads, plus those the articles need next);
     * the place is the current route's (the menus route's placeId), for the cart the sections bring in step.
     */
    fun navigateToMenuSections(
        navController: NavController, menuId: String, menuName: String?, deliveryMethodValue: String,
        eatHereNodeResourceId: String?, placeName: String, initiatedFromAppLinkId: String?, navOptions: NavOptions?,
    ) = navigateWithArgs(
        navController, "menu_section_route",
        mapOf(
            "menuId" to menuId, "menuName" to menuName, "deliveryMethodValue" to deliveryMethodValue,
            "eatHereNodeResourceId" to eatHereNodeResourceId, "placeName" to placeName,
            "initiatedFromAppLinkId" to initiatedFromAppLinkId,
            "placeId" to navController.currentBackStackEntry?.arguments?.getString("placeId"),
        ),
        navOptions,
    )

    /** A date or time text in [color] on a [backgroundColor] chip. */
    @JvmStatic
    fun DateText(text: String, modifier: Modifier, color: Long, backgroundColor: Long, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Text(text, modifier.background(Color(backgroundColor.toULong())).padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(color.toULong()))
        }

    /** The date-time-components format that [builder] recorded (kotlinx-datetime's DateTimeComponents.Format). */
    @JvmStatic
    fun build(builder: FormatBuilder): DateTimeFormat<DateTimeComponents> = DateTimeComponents.Format { builder.replayOn(this) }

    /** True when [instant] falls on today's date in [zone]. */
    fun isSameDay(instant: kotlinx.datetime.Instant, zone: kotlinx.datetime.TimeZone): Boolean =
        instant.toLocalDateTime(zone).date == kotlinx.datetime.Clock.System.now().toLocalDateTime(zone).date

    /** The clock time of [instant] in [zone], 24-hour when [is24Hour] ("14:05"), else "2:05 PM". */
    fun formatTime(instant: kotlinx.datetime.Instant, zone: kotlinx.datetime.TimeZone, is24Hour: Boolean): String =
        instant.toLocalDateTime(zone).toJavaLocalDateTime()
            .format(java.time.format.DateTimeFormatter.ofPattern(if (is24Hour) "HH:mm" else "h:mm a"))

    /** The date of [instant] in [zone] as "d MMM" in the default locale. */
    fun formatDate(instant: kotlinx.datetime.Instant, zone: kotlinx.datetime.TimeZone): String =
        instant.toLocalDateTime(zone).toJavaLocalDateTime()
            .format(java.time.format.DateTimeFormatter.ofPattern("d MMM", java.util.Locale.getDefault()))

    /**
     * A full-width outlined text field (explicit composer): [supportingText] is a composable block shown under the
     * field; input longer than [maxLength] is dropped; [onFocusChange] hears the field's focus.
     */
    @JvmStatic
    fun render(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: androidx.compose.ui.text.TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, keyboardActions: androidx.compose.foundation.text.KeyboardActions?,
        singleLine: Boolean, maxLength: Int, onFocusChange: Function1<*, *>?, minLines: Int, interactionSource: Any?, shape: Any?,
        colors: Any?, composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = runComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Unit
        @Suppress("UNCHECKED_CAST")
        val onFocus = onFocusChange as ((Boolean) -> Unit)?
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = { if (!given(16) || it.length <= maxLength) onChange(it) },
            modifier = (modifier ?: Modifier).onFocusChanged { onFocus?.invoke(it.isFocused) },
            enabled = if (given(3)) enabled else true,
            readOnly = given(4) && readOnly,
            supportingText = supportingText?.let { block -> { app.compose.composableAs<@androidx.compose.runtime.Composable () -> Unit>(block)() } },
            isError = given(11) && isError,
            keyboardOptions = keyboardOptions ?: androidx.compose.foundation.text.KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
            singleLine = given(15) && singleLine,
        )
    }
}
