package app.placedetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import config.GetAppConfigUseCase
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext
import app.menu.sections.MenuSectionsState
import profile.RegistrationViewModel

object ScreenComposables {
    /** The menu's sections (explicit composer), each a row with its image and name; a tap hands the section's id to [onSectionClick]. */
    fun SectionList(state: MenuSectionsState, modifier: Modifier, onSectionClick: (String) -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            LazyColumn(modifier) {
                items(state.sections, key = { it.id }) { s -> documents.DeliveryOptions.SectionItemRow(s.name, s.imageUrl, Modifier) { onSectionClick(s.id) } }
            }
        }

    /**
     * The registration (explicit composer): the signed-in email (shown, not edited: the route's email argument), name and phone
     * (with its country code), the app's terms and privacy links (to [onOpenPoliciesClick]), registered through the
     * view model; once registered, the
     * sign-in status (signed in) goes to [onRegistrationResult] (the sign-in graph's status handler, no route).
     */
    @Suppress("UNCHECKED_CAST")
    fun RegistrationScreen(onOpenPoliciesClick: Function1<*, Unit>, onRegistrationResult: Function2<*, *, Unit>, viewModel: RegistrationViewModel,
                           composer: Composer?, changed: Int) = runComposable(composer) {
        val state by viewModel.stateFlow.collectAsState()
        // The terms and privacy links of the app config.
        val links by remember { GlobalContext.get().get<GetAppConfigUseCase>().observe().map { it.app?.links } }.collectAsState(null)
        var name by rememberSaveable { mutableStateOf(state.name) }
        var phone by rememberSaveable { mutableStateOf(state.phone.orEmpty()) }
        var countryCode by rememberSaveable { mutableStateOf("") }
        LaunchedEffect(state.isRegistered) { if (state.isRegistered) (onRegistrationResult as (Any?, Any?) -> Unit)(app.common.SignInState.SIGNED_IN, null) }
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.create_account_title))
            ui.components.EmailField(state.email)
            OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.account_details_name_label)) })
            ui.components.PhoneInputForm(null, null, phone, {}, { countryCode = it }, { phone = it },
                label = stringResource(R.string.phone_number_label), isError = false)
            listOf(R.string.terms_of_use to links?.terms, R.string.privacy_policy to links?.privacy).forEach { (label, url) ->
                if (!url.isNullOrBlank()) TextButton(onClick = { (onOpenPoliciesClick as (Any?) -> Unit)(url) }) { Text(stringResource(label)) }
            }
            // A blank phone registers none; otherwise the number goes in international form, with its country code.
            TextButton(onClick = {
                if (phone.isNotBlank()) viewModel.onPhoneNumberChanged(phone, countryCode)
                viewModel.register(name, if (phone.isBlank()) null else viewModel.state.phone)
            }, enabled = !state.isRefreshing && name.isNotBlank()) { Text(stringResource(R.string.register_account_button)) }
        }
    }

    /** A dismissable row (explicit composer): its content (a composable row lambda); swiping it away calls [onSwipe]. */
    @Suppress("UNCHECKED_CAST")
    fun SwipeToDismiss(onSwipe: () -> Unit, modifier: Modifier, content: Function3<*, *, *, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            val state = rememberSwipeToDismissBoxState(confirmValueChange = { value -> (value != SwipeToDismissBoxValue.Settled).also { if (it) onSwipe() } })
            SwipeToDismissBox(state, backgroundContent = {}, modifier) { (content as (Any?, Any?, Any?) -> Unit)(this, currentComposer, 0) }
        }
}
