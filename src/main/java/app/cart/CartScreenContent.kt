/*
 * Bundles a branch number with two untyped payloads, and the composable invoke extension switches
 * on that number to draw one piece of shopping UI, casting input and extra to whatever that piece
 * needs. The pieces include section chips, several top bars, bottom button rows, a place card, a
 * caption label, map markers and an action button. Callers must pair each branch with the payload
 * types its case expects, because a wrong top-level type throws ClassCastException only when that
 * branch composes.
 */
package app.cart

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.action.ActionButtonStyle
import app.action.ActionState
import app.cartprompt.CartPromptUiState
import app.cartprompt.CartPromptViewModel
import app.cart.State
import app.category.CategoryUiState
import app.checkout.ArticlesState
import app.listing.ListingUiState
import app.model.Amount
import app.model.AspectRatio
import app.model.ImageSize
import app.placedetail.PlaceDetailUiState
import app.placedetail.PlaceDetailViewModel
import app.places.PlaceDetails
import app.sections.SectionUiState
import app.store.Store
import app.ui.button.AppButton
import app.ui.button.appButtonColors
import app.ui.cart.CartButton
import app.ui.checkout.CheckoutBar
import app.ui.colors.TopBarBackground
import app.ui.common.CartIcon
import app.ui.common.Chip
import app.ui.dimens.Dimens
import app.ui.map.PlaceMarker
import app.ui.navigation.NavigationIcon
import app.ui.place.PlaceCard
import app.ui.style.ComponentSize
import app.ui.style.LabelStyle
import app.ui.theme.AppTheme
import app.ui.topbar.TopBar
import app.welcome.WelcomeUiState
import app.welcome.WelcomeViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.rememberMarkerState

/**
 * The meaning of input and extra depends entirely on branch, and nothing about them is checked
 * until invoke reads them.
 */
class CartScreenContent(val branch: Int, val input: Any?, val extra: Any?)

/**
 * Lets an instance be called like a composable function, so a caller builds the holder and invokes
 * it in place.
 */
@Composable
operator fun CartScreenContent.invoke() {
    /**
     * Values 0 to 14 have their own cases, and every other value, negatives included, falls to the
     * else case, which expects two ActionState values.
     */
    when (this.branch) {
        // Input is a list of Section and extra is its click handler; an empty list draws no chips.
        0 -> {
            (this.input as List<Section>).forEach {
                val onClick = this.extra as (Section) -> Unit
                // The click lambda is remembered per handler and section, so Chip keeps the same
                // onClick across recompositions until either of them changes.
                Chip(
                    selected = it.selected.value,
                    text = it.name,
                    modifier = Modifier.padding(bottom = 8.dp),
                    imageUrl = it.image?.url(AspectRatio.ONE_BY_ONE, ImageSize.SMALL),
                    onClick = remember(onClick, it) { { onClick(it) } }
                )
            }
        }
        1 -> {
            // Only the place name from BannerInformation is used, as the bar title.
            val placeName = (this.input as BannerInformation).placeName
            val viewModel = this.extra as BannerViewModel
            TopBar(
                title = placeName,
                navigationIcon = NavigationIcon.Up,
                onNavigationClick = remember(viewModel) { viewModel::goBack }
            )
        }
        // Input is the CartPromptViewModel and extra is a nullable cart count, so a null extra is
        // accepted.
        2 -> {
            Row(
                modifier = Modifier.fillMaxWidth().windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val text = stringResource(R.string.continue_shopping)
                val viewModel = input as CartPromptViewModel
                // As the only weighted child, this button gets all the row width left after
                // CartButton is measured, whatever the 0.7 value.
                AppButton(
                    text = text,
                    modifier = Modifier.fillMaxWidth().weight(0.7f)
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                    onClick = remember(viewModel) { viewModel::continueShopping }
                )
                CartButton(
                    count = extra as Int?,
                    icon = CartIcon,
                    modifier = Modifier.padding(top = 12.dp, end = 16.dp),
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onTertiary,
                    size = ComponentSize.Large,
                    onClick = remember(viewModel) { viewModel::goToCart }
                )
            }
        }
        3 -> {
            // Extra carries the prompt state and input the view model, and only cartQuantity from
            // the state reaches PlaceCard.
            val uiState : CartPromptUiState = this.extra as CartPromptUiState
            val cartQuantity = uiState.cartQuantity
            val viewModel = this.input as CartPromptViewModel
            PlaceCard(viewModel, cartQuantity, null)
        }
        // Input is an Amount and extra is the pay action.
        4 -> {
            Column(
                modifier = Modifier.fillMaxWidth().windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val amount = (input as Amount).format(true)
                // The label is the localized prefix, one space, then the formatted amount.
                val text = stringResource(R.string.pay_button_prefix) + " " + amount
                // Extra is passed straight through as onClick with no remember, so a new lambda
                // from the caller reaches the button directly.
                AppButton(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = extra as () -> Unit
                )
            }
        }
        5 -> {
            val totalAmount = (this.input as ArticlesState).totalAmount
            // No checkout bar is drawn while the articles state has no total amount.
            if (totalAmount != null) {
                CheckoutBar(totalAmount, null, this.extra as () -> Unit)
            }
        }
        6 -> {
            // Input is a LabelStyle that only supplies the text color, and extra is the caption
            // text.
            val style = AppTheme.typography.caption
            val color = (this.input as LabelStyle).color()
            Text(
                text = this.extra as String,
                modifier = Modifier.padding(
                    start = Dimens.labelPadding,
                    top = 3.dp,
                    end = Dimens.labelPadding,
                    bottom = 4.dp
                ),
                color = color,
                textAlign = TextAlign.Center,
                style = style
            )
        }
        7 -> {
            // The contact title string is formatted with the store name as its argument.
            val title = stringResource(R.string.contact_title, (this.input as Store).name)
            TopBar(
                title = title,
                background = TopBarBackground.Surface,
                navigationIcon = NavigationIcon.Close,
                onNavigationClick = this.extra as () -> Unit
            )
        }
        // Branches 8, 9 and 11 differ only in which UI state type supplies the title, and each
        // takes extra as its up handler.
        8 -> {
            TopBar(
                title = (this.input as ListingUiState).title,
                navigationIcon = NavigationIcon.Up,
                onNavigationClick = this.extra as () -> Unit
            )
        }
        9 -> {
            TopBar(
                title = (this.input as CategoryUiState).title,
                navigationIcon = NavigationIcon.Up,
                onNavigationClick = this.extra as () -> Unit
            )
        }
        10 -> {
            val viewModel = this.input as PlaceDetailViewModel
            val onBack = remember(viewModel) { viewModel::goBack }
            // A missing place gives an empty title, so the bar still shows while the place is
            // absent.
            val title = (this.extra as PlaceDetailUiState).place?.name ?: ""
            TopBar(
                title = title,
                background = TopBarBackground.Background,
                navigationIcon = NavigationIcon.Up,
                onNavigationClick = onBack
            )
        }
        11 -> {
            TopBar(
                title = (this.input as SectionUiState).title,
                navigationIcon = NavigationIcon.Up,
                onNavigationClick = this.extra as () -> Unit
            )
        }
        12 -> {
            (this.input as List<PlaceDetails>?)?.forEach { place ->
                val markerState = rememberMarkerState(position = LatLng(place.latitude, place.longitude))
                val context = LocalContext.current
                // With the Google Maps marker click contract, the Boolean returned by the handler
                // tells the map whether the click was consumed.
                val onPlaceClick = this.extra as (PlaceDetails, Marker) -> Boolean
                PlaceMarker(
                    context = context,
                    title = place.name,
                    state = markerState,
                    onClick = remember(onPlaceClick, place) { { marker: Marker -> onPlaceClick(place, marker) } }
                )
            }
        }
        13 -> {
            val title = stringResource(R.string.information_title)
            // Input is the visibility flag this bar clears when closed, and extra is the close
            // callback.
            val visible = this.input as MutableState<Boolean>
            val onClose = this.extra as () -> Unit
            TopBar(
                title = title,
                background = TopBarBackground.Surface,
                navigationIcon = NavigationIcon.Close,
                onNavigationClick = remember(visible, onClose) {
                    {
                        // The callback runs before the flag is set to false, so it still sees the
                        // flag as true.
                        onClose()
                        visible.value = false
                    }
                }
            )
        }
        14 -> {
            val title = stringResource(R.string.welcome_title)
            // The navigation icon is hidden when the welcome state asks for it, and otherwise it
            // is a close icon.
            val icon = if ((this.input as WelcomeUiState).hideNavigationIcon) NavigationIcon.None else NavigationIcon.Close
            val viewModel = this.extra as WelcomeViewModel
            TopBar(
                title = title,
                background = TopBarBackground.Surface,
                navigationIcon = icon,
                onNavigationClick = remember(viewModel) { { viewModel.close() } }
            )
        }
        else -> {
            // Text and click handler come from the first ActionState.
            val action = (this.input as ActionState).action
            val onClick = action.onClick
            // The button style of the second state picks the colors
            val colors = when ((this.extra as ActionState).action.style) {
                // The when has no else case, so Primary and Destructive cover every style it can
                // receive.
                ActionButtonStyle.Primary -> appButtonColors()
                // Destructive uses the error palette and shows error-container colors while the
                // button is disabled.
                ActionButtonStyle.Destructive -> ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError,
                    disabledContainerColor = MaterialTheme.colorScheme.errorContainer,
                    disabledContentColor = MaterialTheme.colorScheme.onErrorContainer
                )
            }
            AppButton(
                text = action.text,
                colors = colors,
                onClick = onClick
            )
        }
    }
}
