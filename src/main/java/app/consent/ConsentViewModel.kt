package app.consent

import app.core.StateViewModel
import app.data.AccountCache
import app.data.remote.RemoteSettings
import app.data.remote.SettingsRepository
import com.lordatra.bstl.core.dto.user.UserDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The consent screen: loading while a request runs, then the app settings and the account. */
data class ConsentState(
    val isLoading: Boolean = false,
    val request: Int = 0,
    val settings: RemoteSettings? = null,
    val account: UserDto? = null
)

/** Loads what the consent screen shows: the app settings with the signed-in account. */
class ConsentViewModel(
    val settingsRepository: SettingsRepository,
    val accountRepository: AccountCache
) : StateViewModel<ConsentState>() {
    override val stateFlow: StateFlow<ConsentState> = MutableStateFlow(ConsentState())
}
