package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ScreenFunctionReference
import config.accountConfig
import data.customer
import app.result.Outcome
import config.GetAppConfigUseCase
import domain.AccountRepository
import domain.ProfileRepository
import domain.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tracking.EventTracker
import user.Membership
import user.User

/**
 * The profile screen's view model: the signed-in customer and the app config, folded into the profile state by
 * ScreenFunctionReference's last branch (loyalty shown only with a customer), and the member for the member card.
 */
class ProfileViewModel(
    val accountRepository: AccountRepository,
    val profileRepository: ProfileRepository,
    val eventTracker: EventTracker,
    val getAppConfigUseCase: GetAppConfigUseCase,
    val userPreferences: UserPreferences,
) : ViewModel() {
    private val reduceState = ScreenFunctionReference(3, this, ProfileViewModel::class.java, "reduceState",
        "reduceState(Lapp/profile/ProfileState;Lapp/model/Customer;Lapp/config/AppConfig;)Lapp/profile/ProfileState;", 0, 4)

    private val mutableState = MutableStateFlow(ProfileState(isLoading = true))
    val stateFlow: StateFlow<ProfileState> = mutableState

    /** The signed-in member (name, membership number), null without a user. */
    val member = MutableStateFlow<User?>(null)

    /** Whether the member card shows the membership number. */
    val showId = MutableStateFlow(false)

    fun onShowIdClick() {
        showId.value = true
    }

    /** Loads the user (none when signed out) and the app config, then rebuilds the state. */
    fun load() {
        viewModelScope.launch {
            val user = (profileRepository.loadUser(false).first() as? Outcome.Success)?.value
            val config = getAppConfigUseCase().accountConfig()
            val customer = user?.customer()
            member.value = user?.let { User(it.name, Membership(it.userId)) }
            mutableState.value = reduceState(mutableState.value, customer, config, null) as ProfileState
        }
    }
}
