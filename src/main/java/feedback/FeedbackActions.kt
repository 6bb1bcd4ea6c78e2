package feedback

/** What the contact-us form can ask of its view model. */
interface FeedbackActions {
    fun setTopic(topic: String)
    fun setDescription(description: String)
    fun setTopicCharLimitExceeded(value: Boolean)
    fun setDescriptionCharLimitExceeded(value: Boolean)
    fun validateAndSubmit()

    /** The submit button: validates the form, then sends it. */
    fun submit() = validateAndSubmit()
}
