package app.modules

/** What the feedback form asks of its view model. */
interface FeedbackCallbacks {
    fun submitEmail(email: String)
}
