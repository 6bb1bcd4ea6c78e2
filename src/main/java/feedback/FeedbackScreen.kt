/*
 * Builds the contact-us form in Compose. The route entry point uses the given view model, or gets
 * one from Koin in the route's view-model store. It collects the model's state and passes each of
 * its events to submitFeedbackEffectHandler, along with the keyboard and the toast holder. Content
 * lays out the top bar and the form, and wires each field edit, limit flag and the send button to
 * the FeedbackActions methods. The form stacks two length-limited fields, a spinner while sending,
 * and the send button.
 */
package feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.composableAs
import app.compose.runComposable
import app.ui.input.CharLimitChangeHandler
import app.ui.toast.ToastHost
import app.ui.toast.ToastHostState
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** The longest topic and message the form sends. */
internal const val TOPIC_CHAR_LIMIT = 50
/**
 * Both limits go into LimitedField, which flags the overflow and also puts the limit into the
 * error text; for example, a 51-character topic seeded into the field counts as over the limit of
 * 50.
 */
internal const val DESCRIPTION_CHAR_LIMIT = 1000

/**
 * The contact-us route: the feedback view model of the route (its arguments appName, email,
 * userName), its form, and its effects: a sent feedback calls [onDismiss], an error shows a toast.
 */
internal fun FeedbackScreen(onDismiss: () -> Unit, viewModel: FeedbackViewModel?, composer: Composer?, changed: Int) =
    runComposable(composer) {
        // viewModel { } keeps the created model in the current ViewModelStoreOwner, so
        // recomposition reuses it; the factory builds a SavedStateHandle from the creation extras
        // and hands it to Koin as the parameter.
        val model = viewModel ?: viewModel { GlobalContext.get().get<FeedbackViewModel> { parametersOf(createSavedStateHandle()) } }
        val state by model.stateFlow.collectAsState()
        // The holder is remembered, so the effect handler and ToastHost.Content read the same
        // instance across recompositions.
        val toasts = remember { mutableStateOf(ToastHostState()) }
        val keyboard = LocalSoftwareKeyboardController.current
        // Keyed on the model: collection starts once, restarts only if a different model arrives,
        // and ends when the screen leaves composition; events that are not FeedbackEvent are
        // ignored.
        LaunchedEffect(model) {
            model.eventsFlow.collect { if (it is FeedbackEvent) submitFeedbackEffectHandler(it, onDismiss, keyboard, toasts) }
        }
        FeedbackScreen.Content(state, onDismiss, model) { ToastHost.Content(toasts.value) }
    }

/** The contact-us screen: a top bar that goes back, and the form over [FeedbackActions]. */
internal object FeedbackScreen {
    /** Compiled form of [Content]; [snackbarHost] is a composable lambda or null. */
    fun render(state: State, onBack: Function0<*>, actions: FeedbackActions, snackbarHost: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int) =
        app.account.runRestartable(composer, 0x5c2e0002, app.account.ScreenContentLambda2(state, onBack, actions, snackbarHost, changed, defaults, 2)) { Content(state, composableAs(onBack), actions, composableAs(snackbarHost ?: { _: Composer, _: Int -> })) }

    /**
     * Passes the actions' methods as references, so the form calls the view model directly;
     * validateAndSubmit is the send handler, the same call that the interface's submit makes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: State, onBack: () -> Unit, actions: FeedbackActions, snackbarHost: @Composable () -> Unit) {
        Scaffold(
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.contact_us_title)) },
                    navigationIcon = { TextButton(onBack) { Text(stringResource(R.string.close)) } })
            },
            snackbarHost = snackbarHost,
        ) { padding ->
            FeedbackFormContent(state, actions::setTopic, actions::setTopicCharLimitExceeded, actions::setDescription,
                actions::setDescriptionCharLimitExceeded, actions::validateAndSubmit, Modifier.padding(padding))
        }
    }
}

/** The form: topic and message, each with its error and char limit, and the send button. */
internal fun FeedbackForm(
    state: State,
    updateTopic: (String) -> Unit,
    onExceedTopicCharLimit: (Boolean) -> Unit,
    updateDescription: (String) -> Unit,
    onExceedDescriptionCharLimit: (Boolean) -> Unit,
    sendFeedback: () -> Unit,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    // Passes the arguments on to FeedbackFormContent unchanged and in the same order.
    FeedbackFormContent(state, updateTopic, onExceedTopicCharLimit, updateDescription, onExceedDescriptionCharLimit, sendFeedback, modifier)
}

@Composable
private fun FeedbackFormContent(
    state: State,
    updateTopic: (String) -> Unit,
    onExceedTopicCharLimit: (Boolean) -> Unit,
    updateDescription: (String) -> Unit,
    onExceedDescriptionCharLimit: (Boolean) -> Unit,
    sendFeedback: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so the 16dp padding sits inside the Scaffold's padding.
    Column(modifier.padding(16.dp)) {
        // Each field keeps its own text state, so the state's topic and description only seed the
        // field on first composition.
        LimitedField(state.topic, state.topicError, R.string.feedback_topic_label, TOPIC_CHAR_LIMIT, updateTopic, onExceedTopicCharLimit)
        LimitedField(state.description, state.descriptionError, R.string.feedback_description_label, DESCRIPTION_CHAR_LIMIT,
            updateDescription, onExceedDescriptionCharLimit)
        // While isSendingFeedback is set, a spinner shows above the button and the button is
        // disabled, so another send cannot start until the flag clears.
        if (state.isSendingFeedback) CircularProgressIndicator()
        Button(sendFeedback, Modifier.fillMaxWidth(), enabled = !state.isSendingFeedback) { Text(stringResource(R.string.feedback_send)) }
    }
}

/** A text field whose input over [limit] characters is flagged (through CharLimitChangeHandler) and shown as an error. */
@Composable
private fun LimitedField(value: String?, error: String?, label: Int, limit: Int, onChange: (String) -> Unit, onExceeded: (Boolean) -> Unit) {
    // remember has no key: the text is seeded once from value, and later changes to value do not
    // reset it; CharLimitChangeHandler is handed this state and the exceeded flag.
    val text = remember { mutableStateOf(value.orEmpty()) }
    val exceeded = remember { mutableStateOf(text.value.length > limit) }
    // An error from the state takes precedence over the limit message; with neither, there is no
    // supporting text and the field is not marked as an error. Example: a 60-character topic with
    // no topicError shows the over-limit text with 50.
    val message = error ?: if (exceeded.value) stringResource(R.string.feedback_over_char_limit, limit) else null
    OutlinedTextField(
        text.value, CharLimitChangeHandler(onChange, text, limit, onExceeded, exceeded), Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) }, isError = message != null, supportingText = message?.let { { Text(it) } },
    )
}
