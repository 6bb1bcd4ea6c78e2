package ui.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** What the account screen shows. */
data class AccountState(
    val title: String = "",
    val isSignedIn: Boolean = false,
    val userName: String? = null,
    val userPhone: String? = null,
    val userEmail: String? = null,
    val showContactEmail: Boolean = false,
    val contactEmail: String = "",
    val primaryLinkUrl: String? = null,
    val secondaryLinkUrl: String? = null,
    val showSignIn: Boolean = false,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountTopBar(state: AccountState) {
    TopAppBar(title = { Text(state.title) })
}
