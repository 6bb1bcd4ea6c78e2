package feedback

/** The feedback form's state under the name the shared updaters use. */
internal typealias FeedbackState = State
