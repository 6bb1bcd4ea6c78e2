/*
 * Holds the feedback form's State in a StateFlow whose first value comes from saved-state keys.
 * Each setter writes its value to saved state. The topic and description setters also copy the
 * value into State. validateAndSubmit trims the topic and description and reads the two char-limit
 * flags. It then either launches submitFeedbackForm or writes the field errors into State.
 */
package feedback

import androidx.lifecycle.SavedStateHandle
import app.core.StateViewModel
import core.launchMain
import data.FeedbackRepository
import kotlinx.coroutines.flow.StateFlow
import validation.ValidationErrors

internal class FeedbackViewModel(
    private val savedState: SavedStateHandle, val repository: FeedbackRepository
) : StateViewModel<State>(), FeedbackActions {
    override val stateFlow: StateFlow<State>

    init {
        // appName, email and userName must be present, or checkNotNull throws. Topic and
        // description may be null, and are read back from the keys that setTopic and
        // setDescription write.
        stateFlow = stateFlowOf(
            State(
                checkNotNull(
                    savedState.get<String>("appName")
                ),
                checkNotNull(
                    savedState.get<String>("email")
                ),
                checkNotNull(
                    savedState.get<String>("userName")
                ),
                savedState.get<String>("TOPIC"),
                null,
                savedState.get<String>("DESCRIPTION"),
                null,
                false
            )
        )
    }

    override fun validateAndSubmit() {
        val currentState = getState()
        val topic = currentState.topic?.trim()
        val topicError =
            if (topic == null || topic.isBlank()) {
                resources.getString(R.string.topic_is_empty_error)
            } else {
                null
            }
        val description = currentState.description?.trim()

        val descriptionError =
            if (description == null || description.isBlank()) {
                resources.getString(R.string.feedback_empty_error)
            } else {
                null
            }
        // A flag that was never set counts as false.
        val isCharLimitExceeded =
            (savedState.get<Boolean>("TOPIC_CHAR_LIMIT_EXCEEDED") ?: false) ||
                (savedState.get<Boolean>("DESCRIPTION_CHAR_LIMIT_EXCEEDED") ?: false)
        // A char-limit flag alone still blocks sending, with both errors null. For example, a
        // valid topic and description with DESCRIPTION_CHAR_LIMIT_EXCEEDED true send nothing and
        // clear both errors.
        val feedbackData = if (isCharLimitExceeded ||
            topicError != null || descriptionError != null) {
            ValidationErrors(
                topicError = topicError,
                descriptionError = descriptionError
            )
        } else {
            null
        }
        if (feedbackData == null) {
            launchMain { submitFeedbackForm() }
        } else {
            // Both errors are overwritten on each failed check, so a field that is now valid loses
            // its old error.
            updateState {
                copy(
                    topicError = feedbackData.topicError,
                    descriptionError = feedbackData.descriptionError
                )
            }
        }
    }

    /**
     * Unlike setTopic, this writes only saved state, and State is left unchanged.
     */
    override fun setTopicCharLimitExceeded(value: Boolean) = savedState.set<Boolean>("TOPIC_CHAR_LIMIT_EXCEEDED", value)

    override fun setDescription(description: String) {
        savedState.set("DESCRIPTION", description)
        updateState { copy(description = description) }
    }

    override fun setTopic(topic: String) {
        savedState.set("TOPIC", topic)
        updateState { copy(topic = topic) }
    }

    override fun setDescriptionCharLimitExceeded(value: Boolean) =
        savedState.set("DESCRIPTION_CHAR_LIMIT_EXCEEDED", value)
}
