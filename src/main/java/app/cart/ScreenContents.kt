/*
 * Composables that put a title or a line above caller-supplied content. DeliverySummary,
 * MainScreenContent and CheckoutContent all go through TitledContent, which stacks a TopBar with a
 * back action over the content, so only the title source and back callback differ. DeliveryOptions
 * and AccountScreen stack plain text lines instead, and SignInScreen adds a tappable line below
 * its content. The typealiases give checkout, place details and common types local names for these
 * signatures.
 */
package app.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.topbar.TopBar
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.AdvancedMarker
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberMarkerState

// The composables ScreenContentLambda re-runs, each a top bar or line over the given content.

typealias TipOption = app.checkout.ui.TipOption
typealias BannerStyle = app.checkout.BannerStyle
typealias DeliveryOptionsState = app.placedetails.ScreenState
typealias DeliveryCallbacks = app.placedetails.DeliveryCallbacks
typealias CheckoutState = app.checkout.ui.CheckoutState
typealias SignInState = app.common.SignInState

/** What the main screen shows: its title. */
data class ProfileScreenProps(val title: String)

/**
 * The back action MainScreenContent hands to its top bar.
 */
interface ProfileCallbacks {
    fun goBack()
}

/** The signed-in account a profile screen shows. */
data class AccountProfile(val name: String, val email: String?)

/**
 * Called when the sign-out line at the bottom of AccountScreen is tapped.
 */
interface ProfileScreenCallbacks {
    fun onSignOut()
}

/**
 * The back action CheckoutContent hands to its top bar.
 */
interface CheckoutCallbacks {
    fun goBack()
}

/**
 * Called only from the sign-in line, which SignInScreen shows while not signed in.
 */
interface SignInCallbacks {
    fun onSignIn()
}

/**
 * The title is the article list's place name, and back goes to the CartRouter's goBack through the
 * NavigationCallbacks alias.
 */
@Composable
fun DeliverySummary(state: State, callbacks: NavigationCallbacks, content: @Composable () -> Unit) =
    TitledContent(state.placeName, callbacks::goBack, content)

/** A top bar with [title] and a back action over the content. */
@Composable
private fun TitledContent(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Column {
        TopBar(title = title, onNavigationClick = onBack)
        content()
    }
}

/**
 * Forwards every argument unchanged to ui.components.TipSelector.
 */
@Composable
fun TipSelector(tipOptions: List<TipOption>, onTipSelection: (TipOption) -> Unit, modifier: Modifier) =
    ui.components.TipSelector(tipOptions, onTipSelection, modifier)

@Composable
fun DeliveryOptions(state: DeliveryOptionsState, callbacks: DeliveryCallbacks, content: (@Composable () -> Unit)?) {
    Column {
        // The place name stays visible whether the error or the content follows.
        Text(state.placeName, Modifier.padding(16.dp))
        // An error offers a retry in place of the content.
        if (state.error != null) Text(state.error, Modifier.clickable { callbacks.onRetry() }.padding(16.dp))
        else content?.invoke()
    }
}

@Composable
fun MainScreenContent(state: ProfileScreenProps, callbacks: ProfileCallbacks, content: @Composable () -> Unit) =
    TitledContent(state.title, callbacks::goBack, content)

@Composable
fun LocationMap(position: LatLng, modifier: Modifier, onClick: () -> Unit) {
    // The modifier makes the whole map, at full width, one tap target for onClick.
    GoogleMap(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        AdvancedMarker(rememberMarkerState(position = position))
    }
}

@Composable
fun CheckoutContent(state: CheckoutState, callbacks: CheckoutCallbacks, content: @Composable () -> Unit) =
    TitledContent(state.title.orEmpty(), callbacks::goBack, content)

@Composable
fun AccountScreen(state: AccountProfile, callbacks: ProfileScreenCallbacks, content: @Composable () -> Unit) {
    Column {
        Text(state.name, Modifier.padding(16.dp))
        // The email line is left out when the account has none.
        state.email?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        content()
        // Sign-out comes after the content, so it is always the last line.
        Text(stringResource(se.lordatra.bstl.R.string.sign_out), Modifier.clickable { callbacks.onSignOut() }.padding(16.dp))
    }
}

@Composable
fun SignInScreen(state: SignInState, callbacks: SignInCallbacks, content: @Composable () -> Unit) {
    Column {
        content()
        // Only a signed-out user is offered sign-in.
        if (state != SignInState.SIGNED_IN) Text(stringResource(se.lordatra.bstl.R.string.sign_in), Modifier.clickable { callbacks.onSignIn() }.padding(16.dp))
    }
}
