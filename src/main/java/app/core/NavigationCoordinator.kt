/*
 * Drives the app's NavHostController. navigateTo switches tabs, and handleIntent turns email
 * sign-in links, matching VIEW links and order-notification payloads into navigation. It also
 * exposes two StateFlows built in the given scope: whether a user is present, and an order count
 * that is 0 when signed out. Both stop their upstream 5 s after the last collector leaves and
 * restart on the next one. topLevelDestination keeps the last tab passed to navigateTo.
 */
package app.core

import app.ui.nav.ListItemModel
import app.orders.OrderRepository
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import app.account.AccountService
import app.catalog.navigateToCatalog
import app.home.navigateToHome
import app.json.PayloadParser
import app.links.UrlMatcher
import app.notifications.OrderNotification
import app.orders.details.navigateToOrderDetails
import app.signin.navigateToSignIn
import app.user.UserRepository
import app.web.openWebPage as navigateToWebPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class NavigationCoordinator(
    val navController: NavHostController,
    private val urlMatcher: UrlMatcher,
    accountService: AccountService,
    orderRepository: OrderRepository,
    coroutineScope: CoroutineScope,
    userRepository: UserRepository,
) {
    /**
     * "no_connection_route" here is the same string NoConnectionRouteChecker navigates to and
     * checks.
     */
    val routes = listOf(
        "sign_in_methods_route",
        "about_route",
        "account_details_route",
        "email_confirmation_route",
        "email_input_route",
        "register_account_route",
        "article_details_route",
        "cart_route",
        "checkout_route",
        "upsell_route",
        "confirmation_route",
        "no_connection_route",
        "order_details_route",
        "contact_us"
    )
    /**
     * Starts as false until the repository emits.
     */
    val userStateFlow = userRepository.userState
        .map { it.hasUser }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), false)
    /**
     * Each sign-in change triggers an orders refresh. combine pairs the latest sign-in state with
     * the latest orders, so no count is emitted until both have one. Signed out always yields 0.
     */
    val destinationFlow = accountService.store.observeUser()
        .map { it != null }
        .distinctUntilChanged()
        .onEach { orderRepository.refreshOrders() }
        .combine(orderRepository.orders, ::Pair)
        .map { (isSignedIn, orders) -> if (isSignedIn) orders.size else 0 }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), 0)
    /**
     * Null until the first navigateTo call, which sets it before navigating. handleIntent also
     * updates it when it switches to STORE or ORDERS.
     */
    var topLevelDestination: ListItemModel? = null

    /**
     * Always navigates once with topLevelOptions. When fromTopLevel is true, it navigates to the
     * same route a second time with destinationOptions, which replaces the tab's restored entry
     * with a fresh one.
     */
    fun navigateTo(
        topLevelDestination: ListItemModel,
        fromTopLevel: Boolean = false,
    ) {
        // Pops back to the graph's start destination while saving the popped tab's state.
        // launchSingleTop avoids stacking a second copy, and restoreState brings back the target
        // tab's saved state.
        val topLevelOptions = navOptions {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
        val destinationOptions = navOptions {
            // Inclusive pop of the tab's own route, so the second navigate leaves exactly one new
            // entry for it.
            popUpTo(topLevelDestination.route) {
                inclusive = true
            }
        }
        this.topLevelDestination = topLevelDestination
        navController.apply {
            // Ordinal 0 goes to home, 1 to catalog with a null argument, 2 to the ORDERS route and
            // 3 to the ACCOUNT route. Any other ordinal throws NoWhenBranchMatchedException.
            when (topLevelDestination.ordinal) {
                0 -> {
                    navigateToHome(topLevelOptions)
                    if (fromTopLevel) navigateToHome(destinationOptions)
                }

                1 -> {
                    navigateToCatalog(null, topLevelOptions)
                    if (fromTopLevel) navigateToCatalog(null, destinationOptions)
                }

                2 -> {
                    navigate(ListItemModel.ORDERS.route, topLevelOptions)
                    if (fromTopLevel) navigate(ListItemModel.ORDERS.route, destinationOptions)
                }

                3 -> {
                    navigate(ListItemModel.ACCOUNT.route, topLevelOptions)
                    if (fromTopLevel) navigate(ListItemModel.ACCOUNT.route, destinationOptions)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Because the back stack entry is read as Compose state, callers recompose when it changes.
     * The result is null while no entry exists.
     */
    @Composable
    fun currentDestination(): NavDestination? =
        navController.currentBackStackEntryAsState().value?.destination

    /**
     * The checks run in a fixed order and the first match returns: email sign-in link, then a
     * matching VIEW URL, then the "payload" extra.
     */
    fun handleIntent(intent: Intent) {
        val data = intent.data
        val string = intent.extras?.getString("payload")
        // If data is null or has no mode parameter, the nullable equals yields false. The match
        // with "signIn" is case-sensitive.
        val isSignInWithEmailLink = data?.getQueryParameter("mode").equals("signIn")
        navController.apply {
            if (isSignInWithEmailLink) {
                navigateToSignIn(
                    emailLink = data.toString(),
                    fromTopLevel = false
                )
                return
            }
            // If data is null, data.toString() is the text "null", and that is what urlMatcher
            // receives.
            if ("android.intent.action.VIEW" == intent.action && urlMatcher.matches(
                    data.toString(),
                    "shop.example",
                    "examplebrand"
                )
            ) {
                val url = data.toString()
                // Switches to the STORE tab first so the web page is pushed on top of it.
                navigateTo(ListItemModel.STORE)
                navigateToWebPage(url)
                return
            }
            // A missing or blank payload ends the handling without navigating.
            if (string == null || string.isBlank()) return
            // If the parser result or its orderId is null, the method returns without navigating.
            val orderId = (PayloadParser()
                .parse(string) as OrderNotification?)
                ?.orderId ?: return
            // Opens the orders tab first, so the details screen sits above it on the back stack.
            navigateTo(ListItemModel.ORDERS)
            navigateToOrderDetails(orderId, false)
        }
    }

    /** The tab switch as the one-argument callbacks call it. */
    fun navigate(topLevelDestination: ListItemModel) = navigateTo(topLevelDestination)

    companion object {
        /** navigateTo as its callers call it: bit 2 of [mask] leaves fromTopLevel at its default (false). */
        fun navigateToDestination(coordinator: NavigationCoordinator, destination: ListItemModel, fromTopLevel: Boolean, mask: Int) =
            coordinator.navigateTo(destination, if (mask and 2 != 0) false else fromTopLevel)
    }
}
