package app.consent.flow

import app.consent.ConsentState
import app.consent.ConsentViewModel
import app.data.remote.RemoteSettings
import com.lordatra.bstl.core.dto.user.UserDto
import kotlin.coroutines.Continuation

/** Puts the loaded settings and account into the consent state and ends the loading. */
class ConsentResultCombiner(
    private val viewModel: ConsentViewModel,
    completion: Continuation<*>?,
    arity: Int
) : suspend (RemoteSettings, UserDto?) -> ConsentState {
    override suspend fun invoke(settings: RemoteSettings, account: UserDto?): ConsentState {
        viewModel.updateState { copy(isLoading = false, settings = settings, account = account) }
        return viewModel.state
    }
}
