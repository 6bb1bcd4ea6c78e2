package feedback

/** One-time effects of the contact-us form. */
internal sealed class FeedbackEvent

/** The feedback was sent: close the form. */
internal object Dismiss : FeedbackEvent()
