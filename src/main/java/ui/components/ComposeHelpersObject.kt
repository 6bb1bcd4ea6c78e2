package ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.runComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** The shared helpers that callers reach as members of ComposeHelpers (the file's functions are top-level). */
object ComposeHelpers {
    /** One campaign row of a list: its title; a click hands it to [onCampaignClick]. */
    @androidx.compose.runtime.Composable
    fun campaignItem(campaign: app.checkout.ui.Item, onCampaignClick: (app.checkout.ui.Item) -> Unit) =
        app.pages.ui.PageItemContent(campaign, listOf(campaign), onCampaignClick)

    /** A lazy value with no locking, for values read on one thread only. */
    @JvmStatic
    fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    /** The value of a state that holds a Boolean. */
    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean

    /** InputField called on an explicit composer; a null [onFocusChange] ignores focus changes. */
    @JvmStatic
    fun InputField(
        value: String?,
        isLastField: Boolean,
        onValueChange: (String) -> Unit,
        onDoneClick: () -> Unit,
        modifier: Modifier,
        onFocusChange: ((Boolean) -> Unit)?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        ui.components.InputField(value, isLastField, onValueChange, onDoneClick, modifier, onFocusChange ?: {})
    }

    /** SignInOutButton called on an explicit composer; [reason] says the user is signed in (the button then signs out). */
    @JvmStatic
    fun SignInOutButton(modifier: Modifier, composer: Composer?, changed: Int, onClick: () -> Unit, enabled: Boolean, reason: Boolean) =
        runComposable(composer) { ui.components.SignInOutButton(enabled, reason, modifier, onClick) }

    /**
     * A selection sheet's body (explicit composer): [title], then one row per selection (its name); a tap, when [isEnabled], hands the selection to [onSelectionClick].
     */
    @JvmStatic
    fun BottomSheetSelectionContent(title: String, selections: List<app.ui.select.SelectItem>,
                                    onSelectionClick: (app.ui.select.SelectItem) -> Unit, modifier: Modifier, isEnabled: Boolean,
                                    composer: Composer?, changed: Int) = runComposable(composer) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.material3.Text(title, androidx.compose.ui.Modifier.padding(16.dp))
            selections.forEach { item ->
                androidx.compose.material3.Text(item.name,
                    androidx.compose.ui.Modifier.fillMaxWidth().clickable(isEnabled) { onSelectionClick(item) }.padding(16.dp))
            }
        }
    }
}
