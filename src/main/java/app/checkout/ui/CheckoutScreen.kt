package app.checkout.ui

import Fc.ReepayResult
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.runComposable
import app.ui.topbar.TopBar
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import se.lordatra.bstl.MainActivity

/**
 * The checkout screen over the checkout view model (the one given, else Koin's, kept by the route):
 * the title bar, then [OrderStatusScreen] (the pull-to-refresh list of the checkout's rows, see [checkoutRows], with
 * the tips and offers sheets; the list ends with the call to action, which checks the checkout
 * ([CheckoutViewModel.validateCheckout]); its payment page opens through [MainActivity.startPayment], whose result goes to
 * [CheckoutViewModel.handlePaymentResult]. A placed order goes to [navigateToConfirmation] (order id, order number,
 * place name, ready time), the terms to [onUrlClick]; the user row's sign-in to [onSignInClick]; back leaves through
 * [onDismiss], else [onBackClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CheckoutScreen(
    onBackClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToConfirmation: (String, String, String, String) -> Unit,
    navigateBackToArticles: () -> Unit,
    navigateBackToMenuSections: () -> Unit,
    onSignInClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    viewModel: CheckoutViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    val model = viewModel ?: viewModel { GlobalContext.get().get<CheckoutViewModel> { parametersOf(createSavedStateHandle()) } }
    val state by model.stateFlow.collectAsState()
    // The payment activity's result (its ReepayResult under "RESULT") goes back to the checkout as a PaymentResult.
    val payment = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        model.handlePaymentResult(when (val reepay = result.data?.getSerializableExtra("RESULT")) {
            is ReepayResult.Accepted -> PaymentSuccess(reepay.invoice)
            is ReepayResult.Declined -> PaymentCanceled(reepay.invoice)
            is ReepayResult.Failed -> PaymentFailed(null)
            else -> null
        })
    }
    val activity = LocalContext.current as? MainActivity
    LaunchedEffect(model) {
        model.eventsFlow.collect { event ->
            when (event) {
                is StartWebPayment -> activity?.startPayment(event.url, event.isFallbackPayment, payment)
                is GoToConfirmation -> navigateToConfirmation(event.orderId, event.orderNumber, event.placeName, event.readyAt ?: "")
                is ShowTermsAndCondition -> onUrlClick(event.url)
                is OpenUrlEvent -> onUrlClick(event.url)
            }
        }
    }
    val leave = onDismiss ?: onBackClick
    BackHandler(onBack = leave)
    // The offers sheet's open flag and the offer last tapped in the list (the sheet's pick writes its note there).
    val isOffersSheetOpen = remember { mutableStateOf(false) }
    val clickedOfferId = remember { mutableStateOf<Any>("") }
    val listState = rememberLazyListState()
    val tipsSheetState = rememberModalBottomSheetState()
    val offersSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = { TopBar(state.title.orEmpty(), onNavigationClick = leave) },
    ) { padding ->
        OrderStatusScreen(
            padding, state, model, listState, isOffersSheetOpen, LocalFocusManager.current, onSignInClick,
            tipsSheetState, offersSheetState, checkoutRows(state, model), clickedOfferId, scope,
        )
    }
}
