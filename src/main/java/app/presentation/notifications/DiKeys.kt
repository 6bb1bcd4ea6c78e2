package app.presentation.notifications

import android.app.NotificationManager
import androidx.lifecycle.ViewModel

/** The sign-in methods screen's state, which the module configurator's kinds 1 to 3 copy. */
internal typealias NotificationsState = auth.signin.SignInMethodsModel.State

/** Shows notifications. */
interface NotificationHandler

class DefaultNotificationHandler(val notificationManager: NotificationManager) : NotificationHandler

class NotificationsViewModel : ViewModel()
