package accountsettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import connectivity.ConnectivityChecker
import data.AllergyRepository
import domain.AccountRepository
import domain.ArticleDetailsState
import domain.AuthRepository

/** The account details screen's view model, with the services its definition hands it. */
class AccountSettingsViewModel(
    val accountRepository: AccountRepository,
    val authRepository: AuthRepository,
    val articleDetailsState: ArticleDetailsState,
    val connectivityChecker: ConnectivityChecker,
    val allergyRepository: AllergyRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
