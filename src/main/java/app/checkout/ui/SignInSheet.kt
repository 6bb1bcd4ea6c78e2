package app.checkout.ui

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.AuthProvider
import app.compose.runComposable
import auth.methods.SignInMethodsScreen

/** The sign-in methods' view model under the name the checkout's restart lambda takes it by. */
internal typealias SignInViewModel = auth.signin.SignInMethodsViewModel

/** The sign-in screen (Google, email, sign-up, close) under the checkout's name for it, with its callbacks in the same order. */
internal fun LoginWithEmailScreen(
    onDismiss: () -> Unit, onEmailClick: () -> Unit, onUrlClick: (Any?) -> Unit, onNavigate: (Any?, Any?) -> Unit,
    onRegister: (Any?) -> Unit, viewModel: SignInViewModel, composer: Composer?, changed: Int,
) = SignInMethodsScreen(onDismiss, onEmailClick, onUrlClick, onNavigate, onRegister, viewModel, composer, changed)

/** Which content the sign-in sheet shows. */
enum class SheetContentType { SIGN_IN_METHODS }

/** The sign-in methods a guest at checkout is offered. */
data class SignInOptions(val providers: List<AuthProvider>)

/** The sign-in sheet's state (Material 3). */
typealias SignInSheetState = app.sheet.SheetState

/** The sign-in sheet: for [SheetContentType.SIGN_IN_METHODS] one button per option, a tapped one to [onOptionClick]. */
fun SignInMethodsSheet(
    contentType: SheetContentType, options: SignInOptions, sheetState: SignInSheetState, onDismissRequest: () -> Unit,
    onOptionClick: (Any?) -> Unit, modifier: Modifier, composer: Composer?, changed: Int,
) = runComposable(composer) {
    ModalBottomSheet(onDismissRequest, modifier, sheetState) {
        if (contentType == SheetContentType.SIGN_IN_METHODS) options.providers.forEach { provider ->
            val label = if (provider == AuthProvider.GOOGLE) R.string.sign_in_with_google else R.string.sign_in_with_email
            OutlinedButton({ onOptionClick(provider) }) { Text(stringResource(label)) }
        }
    }
}
