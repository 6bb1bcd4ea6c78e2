package ui.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** What the account screen shows: the account view model's state. */
typealias AccountState = app.account.AccountState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountTopBar(state: AccountState) {
    TopAppBar(title = { Text(state.title) })
}
