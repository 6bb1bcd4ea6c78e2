/*
 * Packs the arguments of one of several composable calls into the shared fields value, payload and
 * block, and records in caseId which call they belong to. Each secondary constructor fixes one
 * caseId. invoke casts the fields back to their real types and calls the matching composable,
 * using the Composer passed as its first argument. The changed flags are ORed with 1 before they
 * go through updateChangedFlags. Cases 3 and above are reached only through the primary
 * constructor.
 */
package app.checkout.ui

import androidx.compose.material3.IconButtonColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.components.ComposeHelpers
import app.email.EmailCallbacks
import app.navigation.BottomNavigationBar
import app.profile.EmailPhoneSection
import app.profile.UserInfoSection
import app.select.SelectItem
import app.user.SavedDeliveryState
import app.userinfo.UserInfoCallbacks
import auth.methods.SignInMethodsContent
import auth.signin.SignInMethodsViewModel

// Recomposes one of several sections; caseId selects which one.
class ComposeSectionContent(
    val value: Any,
    val payload: Any?,
    val isEnabled: Boolean,
    val modifier: Modifier,
    val block: Function<*>,
    val changed: Int,
    val caseId: Int,
    ) : Function2<Any?, Any?, Unit> {

    /**
     * Case 2: the email text is stored in value, the callbacks in payload and onEmailUpdate in
     * block, so invoke later reads each one back with the matching cast.
     */
    constructor(
        callbacks: EmailCallbacks,
        isEnabled: Boolean,
        emailInput: String,
        modifier: Modifier,
        onEmailUpdate: Function1<*, *>,
        changed: Int,
    ) : this(emailInput, callbacks, isEnabled, modifier, onEmailUpdate, changed, 2)

    /**
     * Case 1: onClick is stored in value, the nullable colors in payload and content in block, and
     * invoke passes them to BottomNavigationBar.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        isEnabled: Boolean,
        config: IconButtonColors?,
        content: V.a_2,
        changed: Int,
    ) : this(onClick, config, isEnabled, modifier, content, changed, 1)

    /**
     * Case 0: the title is stored in value, the item list in payload and the click handler in
     * block, and invoke renders them through BottomSheetSelectionContent.
     */
    constructor(
        title: String,
        selections: List<SelectItem>,
        onSelectionClick: Function1<*, *>,
        modifier: Modifier,
        isEnabled: Boolean,
        changed: Int,
    ) : this(title, selections, isEnabled, modifier, onSelectionClick, changed, 0)

    /**
     * p1 must be a Composer and p2 is never read; each branch relies on the fields holding the
     * types its constructor stored, otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                val title = value as String
                val selections = payload as List<SelectItem>
                val onSelectionClick = block as (SelectItem) -> Unit
                ComposeHelpers.BottomSheetSelectionContent(title, selections, onSelectionClick, modifier, isEnabled, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                val composer = p1 as Composer
                val onClick = value as () -> Unit
                val content = block as V.a_2
                val config = payload as IconButtonColors?
                BottomNavigationBar(onClick, modifier, isEnabled, config, content, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                val composer = p1 as Composer
                val callbacks = payload as EmailCallbacks
                val emailInput = value as String
                val onEmailUpdate = block as (String) -> Unit
                EmailPhoneSection(callbacks, isEnabled, emailInput, modifier, onEmailUpdate, composer, updateChangedFlags(changed or 1))
            }
            // No secondary constructor produces this case, so the caller must place PaddingValues
            // in value and a SignInMethodsViewModel in payload.
            3 -> {
                val composer = p1 as Composer
                val paddingValues = value as PaddingValues
                val callbacks = payload as SignInMethodsViewModel
                val isSigningIn = block as (Any?) -> Unit
                SignInMethodsContent(paddingValues, callbacks, isEnabled, modifier, isSigningIn, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                // Every caseId other than 0 to 3 lands here, and the UserInfoCallbacks in payload
                // may be null.
                val composer = p1 as Composer
                val user = value as SavedDeliveryState
                val onShowIdClick = block as () -> Unit
                UserInfoSection(user, payload as UserInfoCallbacks?, isEnabled, modifier, onShowIdClick, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
