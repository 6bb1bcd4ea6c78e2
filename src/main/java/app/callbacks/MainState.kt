package app.callbacks

import app.ui.banner.BannerType
import app.ui.dialog.Dialog

/** The main screen's state: the banner shown, its messages, the dialog shown, and whether the app is ready. */
data class State(val banner: BannerType?, val messages: List<String>, val dialog: Dialog?, val isAppReady: Boolean)

/** The main view model's name for a state carrying a banner. */
typealias ArticleDetails = State

/** The main screen's first state: no banner, no dialog. */
val ArticleDetailsState = State(null, emptyList(), null, false)

/** A state showing [dialog]. */
fun DialogState(dialog: Dialog) = State(null, emptyList(), dialog, false)
