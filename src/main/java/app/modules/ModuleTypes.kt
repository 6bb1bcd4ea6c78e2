package app.modules

import androidx.lifecycle.ViewModel
import config.GetAppConfigUseCase
import data.AllergyRepository
import preferences.AppPreferences

/** The module configurator's own screen state: whether it is busy. */
data class ConfiguratorState(val isLoading: Boolean = false)

/** The configurator screen's view model. */
class ConfiguratorViewModel : ViewModel()

/** What the feedback screen's callbacks need: allergy texts, stored preferences and the app config. */
class FeedbackCallbacks(
    val allergyRepository: AllergyRepository,
    val appPreferences: AppPreferences,
    val getAppConfigUseCase: GetAppConfigUseCase,
)
