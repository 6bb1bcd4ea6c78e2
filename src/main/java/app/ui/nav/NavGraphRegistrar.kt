/*
 * Builds the app's navigation graph when invoked with a NavGraphBuilder: first a nested sign-in
 * graph, then one destination per route. Each destination is paired with callbacks that capture
 * the shared navController, context, code and appState. Most routes are registered by handing a
 * route string and a composableLambdaInstance-wrapped content object to
 * OrderDetailsNavigation.composableRoute. Article details goes through
 * ArticleDetailsKt.articleDetailsScreen instead, and the no-connection route reuses a shared
 * content value. Many callbacks are small classes whose trailing integer selects a branch, so one
 * class serves several screens.
 */
package app.ui.nav

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.about.AboutNavigation
import app.account.AccountDetailsNavigation
import app.account.ContextHandler
import app.account.ThreeCallbackContent
import app.actions.NoArgNavReference
import app.articles.ArticlesNavigation
import app.articles.ContextAction
import app.articles.NavContextAction
import app.articles.ThreeCallbackScreenContent
import app.cart.CartNavigation
import app.cart.ThreeCallbackRouteContent
import app.checkout.ui.CheckoutScreens
import app.checkout.ui.SixCallbackContent
import app.connection.NoConnectionSingletons
import app.contact.ContactUsNavigation
import app.contact.SingleCallbackContent
import app.core.NavigationCoordinator
import app.links.TwoArgNavReference
import app.menu.sections.DateConverter
import app.menu.sections.TwoCallbackContent
import app.menus.FiveArgNavReference
import app.navactions.NavControllerAction
import app.navactions.NavControllerCallback
import app.navactions.NavControllerReference
import app.orders.OrderDetailsNavigation
import app.orders.PairedCallbackContent
import app.pages.ui.MenusNavigation
import app.place.FourCallbackContent
import app.place.PlaceDetailNavigation
import app.profile.FiveCallbackContent
import app.qr.QrResolverNavigation
import app.qr.ThreeArgNavReference
import app.references.SingleArgNavReference
import app.shared.AppStateCallback
import app.shared.GraphBuilderLambda
import app.shared.NavReference
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsKt

/** Registers the sign-in graph and every composable destination of the app on the nav host. */
class NavGraphRegistrar(
    val navController: NavHostController,
    val context: Context,
    val code: Int,
    val appState: NavigationCoordinator
) : (NavGraphBuilder) -> Unit {

    /**
     * Every callback is created anew on each invocation and holds the same navController, so
     * building the graph twice yields two separate callback sets bound to one controller.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The sign-in graph is declared first, with sign_in_methods_route as its start
        // destination. Its builder lambda receives the nav controller, a ContextCallback, a
        // ContextAction and the constant 12.
        val signInCallback = ContextCallback(context, code, 3)
        val signInContextAction = ContextAction(context, 12)
        val signInGraph = GraphBuilderLambda(navController, signInCallback, signInContextAction, 12)
        builder.navigation(
            startDestination = "sign_in_methods_route",
            route = "sign_in_graph",
            builder = signInGraph
        )

        // The home tab route comes from ListItemModel.HOME. Its AppStateAction with kind 0 behaves
        // exactly like the kind 1 instance made for the QR screen: both send appState to the
        // PLACES destination.
        val homeNavCallback = NavControllerCallback(navController, 11)
        val homeShowPlaces = AppStateAction(appState, 0)
        val homeContextAction = NavContextAction(22, navController, context)
        val homeRoute = ListItemModel.HOME.route
        val homeContent = ThreeCallbackContent(homeNavCallback, homeShowPlaces, homeContextAction, 2)
        // Each screen body is wrapped by composableLambdaInstance with its own fixed key and
        // tracking enabled before it is handed to composableRoute.
        OrderDetailsNavigation.composableRoute(builder, homeRoute, composableLambdaInstance(1017490014, true, homeContent))

        // Each reference's arity is the target's parameter count minus the bound NavController and
        // the trailing NavOptions. For example, navigateToPlaceDetail takes a NavController, four
        // Strings and NavOptions, so its arity is 4; navigateToQrResolver keeps one String, so its
        // arity is 1.
        val toPlaceDetail = NavReference(4, navController, PlaceDetailNavigation::class.java, "navigateToPlaceDetail",
                "navigateToPlaceDetail(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 3)
        val toQrResolver = SingleArgNavReference(1, navController, QrResolverNavigation::class.java, "navigateToQrResolver",
                "navigateToQrResolver(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 4)
        // The places tab gets the two references built just above: place detail and the QR
        // resolver.
        val placesRoute = ListItemModel.PLACES.route
        val placesContent = TwoCallbackContent(toPlaceDetail, toQrResolver, 2)
        OrderDetailsNavigation.composableRoute(builder, placesRoute, composableLambdaInstance(1785699859, true, placesContent))

        val ordersNavCallback = NavControllerCallback(navController, 12)
        // The Z in the signature is the boolean parameter; together with the String it gives arity
        // 2.
        val toOrderDetails = TwoArgNavReference(2, navController, OrderDetailsNavigation::class.java, "navigateToOrderDetails",
                "navigateToOrderDetails(Landroidx/navigation/NavController;Ljava/lang/String;ZLandroidx/navigation/NavOptions;)V",
                1, 1)
        val ordersRoute = ListItemModel.ORDERS.route
        val ordersContent = TwoCallbackContent(ordersNavCallback, toOrderDetails, 1)
        OrderDetailsNavigation.composableRoute(builder, ordersRoute, composableLambdaInstance(-443850279, true, ordersContent))

        // The profile destination receives five callbacks: a NavControllerCallback, a
        // ContextCallback built with code, and references to the about, contact-us and
        // account-details navigations. Their arities, 0, 3 and 0, follow from their signatures.
        val profileNavCallback = NavControllerCallback(navController, 13)
        val profileContextCallback = ContextCallback(context, code, 2)
        val toAbout = NoArgNavReference(0, navController, AboutNavigation::class.java, "navigateToAbout",
                "navigateToAbout(Landroidx/navigation/NavController;)V", 1, 7)
        val toContactUs = ThreeArgNavReference(3, navController, ContactUsNavigation::class.java, "navigateToContactUs",
                "navigateToContactUs(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 2)
        val toAccountDetails = NoArgNavReference(0, navController, AccountDetailsNavigation::class.java, "navigateToAccountDetails",
                "navigateToAccountDetails(Landroidx/navigation/NavController;)V", 1, 8)
        val profileRoute = ListItemModel.PROFILE.route
        val profileContent = FiveCallbackContent(profileNavCallback, profileContextCallback, toAbout, toContactUs, toAccountDetails)
        OrderDetailsNavigation.composableRoute(builder, profileRoute, composableLambdaInstance(-190816394, true, profileContent))

        // The no-connection route takes NoConnectionSingletons.content directly instead of a new
        // wrapped content object, and none of this class's callbacks is given to it.
        OrderDetailsNavigation.composableRoute(builder, "no_connection_route", NoConnectionSingletons.content)

        // The QR resolver screen mixes six callbacks. qrToMenus is RouteNavigator kind 1, which
        // calls navigateToMenus and requires a non-null fifth argument. The two
        // NavControllerHandler instances differ only in kind.
        val qrNavAction = NavControllerAction(navController, 2)
        val qrShowPlaces = AppStateAction(appState, 1)
        val qrNavLambda = NavControllerLambda(navController, 1)
        val qrToMenus = RouteNavigator(navController, 1)
        val qrNavHandler = NavControllerHandler(navController, 1)
        val qrNavHandlerDefault = NavControllerHandler(navController, 0)
        val qrContent = SixCallbackContent(qrNavAction, qrShowPlaces, qrNavLambda, qrToMenus, qrNavHandler, qrNavHandlerDefault)
        OrderDetailsNavigation.composableRoute(builder, "qr_resolver_route", composableLambdaInstance(-943662716, true, qrContent))

        // Every navigateUp reference targets NavController.navigateUp with arity 0 and its own
        // trailing integer. The account screen gets two of them plus a NavControllerCallback.
        val accountNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 4)
        val accountNavigateUpSecond = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 5)
        val accountNavCallback = NavControllerCallback(navController, 3)
        val accountContent = ThreeCallbackContent(accountNavigateUp, accountNavigateUpSecond, accountNavCallback, 0)
        OrderDetailsNavigation.composableRoute(builder, "account_details_route", composableLambdaInstance(33567415, true, accountContent))

        val orderNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 6)
        // The order-details screen pairs a navigateUp reference with a ContextHandler built on
        // context.
        val orderContextHandler = ContextHandler(context, 27)
        val orderContent = PairedCallbackContent(orderNavigateUp, orderContextHandler, 0)
        OrderDetailsNavigation.composableRoute(builder, "order_details_route", composableLambdaInstance(266588530, true, orderContent))

        val aboutNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 7)
        val aboutContent = SingleCallbackContent(aboutNavigateUp, 1)
        OrderDetailsNavigation.composableRoute(builder, "about_route", composableLambdaInstance(220420898, true, aboutContent))

        // The two ArticlesNavFunction instances here share one class: kind 0 dispatches to
        // navigateToArticles and kind 1 to navigateToMenuSections. invoke follows kind, not the
        // owner or name passed alongside, so both must be changed together.
        val placeNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 8)
        val placeToArticles = ArticlesNavFunction(6, navController, ArticlesNavigation::class.java, "navigateToArticles",
                "navigateToArticles(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 0)
        // FiveArgNavReference wraps navigateToMenus, whose five Strings after the receiver give
        // arity 5.
        val placeToMenus = FiveArgNavReference(5, navController, MenusNavigation::class.java, "navigateToMenus",
                "navigateToMenus(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 2)
        val placeToMenuSections = ArticlesNavFunction(6, navController, DateConverter::class.java, "navigateToMenuSections",
                "navigateToMenuSections(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 1)
        val placeContent = FourCallbackContent(placeNavigateUp, placeToArticles, placeToMenus, placeToMenuSections)
        OrderDetailsNavigation.composableRoute(builder, "place_detail_route", composableLambdaInstance(1889655587, true, placeContent))

        // The menus screen uses kinds 2 and 3 of ArticlesNavFunction, which reach
        // navigateToArticles and navigateToMenuSections respectively.
        val menusNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 9)
        val menusToArticles = ArticlesNavFunction(6, navController, ArticlesNavigation::class.java, "navigateToArticles",
                "navigateToArticles(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 2)
        val menusToMenuSections = ArticlesNavFunction(6, navController, DateConverter::class.java, "navigateToMenuSections",
                "navigateToMenuSections(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 3)
        val menusContent = ThreeCallbackRouteContent(menusNavigateUp, menusToArticles, menusToMenuSections, 2)
        OrderDetailsNavigation.composableRoute(builder, "menus_route", composableLambdaInstance(483594842, true, menusContent))

        val sectionNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 10)
        // Kind 4 has no branch of its own in ArticlesNavFunction and falls to the else branch,
        // which calls navigateToArticles and so agrees with the name given here.
        val sectionToArticles = ArticlesNavFunction(6, navController, ArticlesNavigation::class.java, "navigateToArticles",
                "navigateToArticles(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 4)
        val sectionContent = TwoCallbackContent(sectionNavigateUp, sectionToArticles, 0)
        OrderDetailsNavigation.composableRoute(builder, "menu_section_route", composableLambdaInstance(-51891480, true, sectionContent))

        val articlesNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 11)
        // Arity 9 counts two Strings, a nullable String, two booleans (the ZZ in the signature)
        // and four Strings. Kinds 0, 1 and 2, used for articles, cart and upsell, all make the
        // same call.
        val articlesToDetails = ArticleDetailsNavFunction(9, navController, ArticleDetailsKt::class.java,
                "navigateToArticleDetails",
                "navigateToArticleDetails(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 0)
        val articlesToCart = SingleArgNavReference(1, navController, CartNavigation::class.java, "navigateToCart",
                "navigateToCart(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 3)
        // articlesToCart reuses SingleArgNavReference, the class used for the QR resolver, here
        // bound to navigateToCart.
        val articlesContent = ThreeCallbackScreenContent(articlesNavigateUp, articlesToDetails, articlesToCart)
        OrderDetailsNavigation.composableRoute(builder, "articles_route", composableLambdaInstance(1862054005, true, articlesContent))

        // The cart screen leads to checkout through a zero-argument reference and to article
        // details through ArticleDetailsNavFunction kind 1.
        val cartNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 12)
        val cartToCheckout = NoArgNavReference(0, navController, CheckoutScreens::class.java, "navigateToCheckout",
                "navigateToCheckout(Landroidx/navigation/NavController;)V", 1, 9)
        val cartToDetails = ArticleDetailsNavFunction(9, navController, ArticleDetailsKt::class.java,
                "navigateToArticleDetails",
                "navigateToArticleDetails(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 1)
        val cartContent = ThreeCallbackRouteContent(cartNavigateUp, cartToCheckout, cartToDetails, 0)
        OrderDetailsNavigation.composableRoute(builder, "cart_route", composableLambdaInstance(-1638076540, true, cartContent))

        // code is passed only into ContextCallback instances: sign-in (3), profile (2), checkout
        // (0) and article details (1).
        val checkoutNavigateUp = NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 13)
        val checkoutContextCallback = ContextCallback(context, code, 0)
        val checkoutNavLambda = NavControllerLambda(navController, 0)
        val checkoutNavCallback = NavControllerCallback(navController, 4)
        val checkoutNavCallbackSecond = NavControllerCallback(navController, 5)
        val checkoutNavCallbackThird = NavControllerCallback(navController, 6)
        val checkoutContent = SixCallbackContent(checkoutNavigateUp, checkoutContextCallback, checkoutNavLambda,
                checkoutNavCallback, checkoutNavCallbackSecond, checkoutNavCallbackThird)
        OrderDetailsNavigation.composableRoute(builder, "checkout_route", composableLambdaInstance(1075456086, true, checkoutContent))

        // The article-details destination is registered by articleDetailsScreen itself rather than
        // by composableRoute. Its RouteNavigator kind 0 opens upsell_route while popping every
        // entry above articles_route.
        ArticleDetailsKt.articleDetailsScreen(builder,
                NavControllerReference(0, navController, NavController::class.java, "navigateUp", "navigateUp()Z", 8, 14),
                ContextCallback(context, code, 1), NavControllerCallback(navController, 7),
                RouteNavigator(navController, 0))

        // Upsell is the only screen here given a popBackStack reference rather than a navigateUp
        // one.
        val upsellPopBackStack = NavControllerReference(0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 15)
        val upsellNavAction = NavControllerAction(navController, 1)
        val upsellToDetails = ArticleDetailsNavFunction(9, navController, ArticleDetailsKt::class.java,
                "navigateToArticleDetails",
                "navigateToArticleDetails(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                1, 2)
        val upsellContent = ThreeCallbackScreenContent(upsellPopBackStack, upsellNavAction, upsellToDetails)
        OrderDetailsNavigation.composableRoute(builder, "upsell_route", composableLambdaInstance(636293732, true, upsellContent))

        // Confirmation's first callback takes both navController and appState; it is the only
        // AppStateCallback in this graph.
        val confirmationAppStateCallback = AppStateCallback(21, navController, appState)
        val confirmationNavCallback = NavControllerCallback(navController, 8)
        val confirmationNavCallbackSecond = NavControllerCallback(navController, 9)
        val confirmationContent = ThreeCallbackRouteContent(confirmationAppStateCallback, confirmationNavCallback, confirmationNavCallbackSecond)
        OrderDetailsNavigation.composableRoute(builder, "confirmation_route", composableLambdaInstance(2088479995, true, confirmationContent))

        // Unlike the other literal destination routes here, contact_us has no _route suffix, so
        // any navigation by string must use it exactly as written.
        val contactNavCallback = NavControllerCallback(navController, 10)
        val contactContent = SingleCallbackContent(contactNavCallback, 0)
        OrderDetailsNavigation.composableRoute(builder, "contact_us", composableLambdaInstance(-848108877, true, contactContent))
    }
}
