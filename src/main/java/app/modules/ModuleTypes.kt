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
) {
    /** The e-mail as typed; typing clears an earlier error. */
    var email: String = ""
        private set
    var emailError: Boolean = false
        private set
    /** The e-mail last submitted that looked valid. */
    var submittedEmail: String? = null
        private set

    fun onEmail(email: String) {
        this.email = email
        emailError = false
    }

    /** Submits [email]: a malformed address sets the error and is not kept. */
    fun submitEmail(email: String) {
        val trimmed = email.trim()
        emailError = !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(trimmed)
        if (!emailError) submittedEmail = trimmed
    }
}
