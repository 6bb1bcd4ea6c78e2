package profile

import androidx.lifecycle.ViewModel
import config.GetAppConfigUseCase
import domain.AccountRepository
import domain.ProfileRepository
import domain.UserPreferences
import tracking.EventTracker

/** The profile screen's view model, with the services its definition hands it. */
class ProfileViewModel(
    val accountRepository: AccountRepository,
    val profileRepository: ProfileRepository,
    val eventTracker: EventTracker,
    val getAppConfigUseCase: GetAppConfigUseCase,
    val userPreferences: UserPreferences,
) : ViewModel()
