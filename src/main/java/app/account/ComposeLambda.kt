/*
 * Re-runs one screen or component composable, picked by kind, as a function of a Composer and an
 * Int, which is the shape Compose uses for restart blocks. The stored values receiver, arg and
 * extra hold that composable's arguments, and each branch casts them back to the types its target
 * expects and passes the composer through. Which slot holds which argument differs from kind to
 * kind, so the value stored in each slot must match what that kind's branch reads. The changed
 * mask handed on is always the stored changedFlags with bit 0 set, rewritten by
 * updateChangedFlags.
 */
package app.account

import accountui.AccountComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.Article
import app.menu.sections.DateConverter
import app.menu.sections.MenuSection
import app.menu.sections.MenuSectionsState
import app.menu.sections.MenuSectionsViewModel
import app.pages.ui.PageMenu
import app.placedetails.DeliveryViewModel
import app.placedetails.ScreenComposables
import app.placedetails.ScreenState
import app.ui.toast.SubmitFeedbackUseCase
import app.ui.toast.ToastHost
import articles.ArticleComposables
import campaignui.CampaignComposables
import campaigns.PromotedCampaign
import cards.SurfaceCard
import checkoutui.TotalComposables
import data.ArticleDetailsPreviewSamples
import delivery.DeliveryFormat
import documents.DeliveryOptions
import documents.DocumentsViewModel
import email.EmailCallbacks
import email.EmailComposables
import historyui.OrderHistoryComposables
import login.EmailLoginViewModel
import maps.compose.places.MapWithPlaceMarkers
import orders.OrderHistoryViewModel
import orders.OrderListModel
import ordersui.OrderListComposables
import places.PlaceListModel
import places.PlaceMapModel
import placesui.PlaceComposables
import pricing.OrderTotal
import profile.AuthCallbacks
import profile.ProfileState
import profile.RegistrationViewModel
import profileui.ProfileComposables
import screens.ScreenContents
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentFallbackActivity
import status.StatusState
import text.FormattedText
import upsell.UpsellCallbacks
import upsell.UpsellState
import upsellui.UpsellComposables

/**
 * changedFlags is the Compose changed mask captured when the instance is built. The casts in
 * invoke throw as soon as a slot holds a value of another type, so kind and the three slots must
 * be set together.
 */
class ComposeLambda(
    val changedFlags: Int,
    val kind: Int, // selects which composable invoke() restarts
    val receiver: Any?,
    val arg: Any?,
    val extra: Any?,
) : (Composer?, Int) -> Unit {

    /**
     * Puts the Modifier into extra and the function into arg, which suits the branches that cast
     * extra to Modifier. Kinds 4 and 21 read an Int or a String from arg, and neither is a
     * Function, so they cannot be built through this constructor.
     */
    constructor(receiver: Any?, modifier: Modifier?, arg: Function<*>?, changedFlags: Int, kind: Int) :
        this(changedFlags, kind, receiver, arg, modifier)

    override fun invoke(composer: Composer?, changedInt: Int) {
        when (kind) {
            0 -> {
                val state = receiver as AccountHeader
                val callbacks = arg as ReloadListener
                val modifier = extra as Modifier
                // Setting bit 0 before updateChangedFlags means a stored mask of 4 goes in as 5
                // and a mask of 0 goes in as 1. Every branch repeats this step on the stored mask.
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                AccountComposables.AccountScreen(state, callbacks, modifier, composer, updatedChanged)
            }

            1 -> {
                val article = receiver as Article
                val onArticleSelect = arg as (Article) -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                // ArticleRow expects the Modifier ahead of the selection callback, so the call
                // order differs from the slot order.
                ArticleComposables.ArticleRow(article, modifier, onArticleSelect, composer, updatedChanged)
            }

            2 -> {
                // These casts check only that receiver is some List and arg is some one-argument
                // function. Element and parameter types are not checked here.
                val sections = receiver as List<*>
                val onSectionSelect = arg as Function1<*, Unit>
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ArticleComposables.SectionTabs(sections, modifier, onSectionSelect, composer, updatedChanged)
            }

            3 -> {
                val upsellArticle = receiver as ArticleDetailsPreviewSamples
                val callbacks = arg as UpsellCallbacks
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                UpsellComposables.UpsellArticleCard(upsellArticle, callbacks, modifier, composer, updatedChanged)
            }

            4 -> {
                val callbacks = receiver as UpsellCallbacks
                // The Int is nullable, so a null arg is accepted and passed on to the quantity bar
                // as null.
                val child = arg as Int?
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                UpsellComposables.UpsellQuantityBar(callbacks, child, modifier, composer, updatedChanged)
            }

            5 -> {
                val state = receiver as UpsellState
                val callbacks = arg as UpsellCallbacks
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                // Kind 5 uses the same callbacks type as kinds 3 and 4, but the screen itself
                // comes from ScreenContents rather than UpsellComposables.
                ScreenContents.UpsellScreen(state, callbacks, modifier, composer, updatedChanged)
            }

            6 -> {
                val total = receiver as OrderTotal
                val onProceedClick = arg as () -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                // TotalBar, like ArticleRow, takes the Modifier before its proceed callback.
                TotalComposables.TotalBar(total, modifier, onProceedClick, composer, updatedChanged)
            }

            7 -> {
                // In this kind receiver is the activity whose Content member is re-run, arg may be
                // null and extra is the back callback, so no Modifier is stored.
                val permissionRequestString = arg as String?
                val onBackClick = extra as () -> Unit
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                val paymentActivity = receiver as PaymentFallbackActivity
                paymentActivity.Content(permissionRequestString, onBackClick, composer, updatedChanged)
            }

            8 -> {
                // receiver is the ToastHost whose own Content is re-run with the state from arg
                // and the Modifier from extra.
                val state = arg as SubmitFeedbackUseCase
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                val toastHost = receiver as ToastHost
                toastHost.Content(state, modifier, composer, updatedChanged)
            }

            9 -> {
                val state = receiver as StatusState
                val onRetryClick = arg as () -> Unit
                // Kind 9 stores two callbacks and no Modifier, and the one in extra is called with
                // a Boolean for sheet visibility.
                val onSheetVisibilityChange = extra as (Boolean) -> Unit
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ScreenContents.StatusScreen(state, onRetryClick, onSheetVisibilityChange, composer, updatedChanged)
            }

            10 -> {
                val menu = receiver as PageMenu
                val onMenuClick = arg as () -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                // MenuCard and the SectionRow of kind 11 both take the Modifier ahead of their
                // click callback.
                SurfaceCard.MenuCard(menu, modifier, onMenuClick, composer, updatedChanged)
            }

            11 -> {
                val section = receiver as MenuSection
                val onSectionClick = arg as (Int) -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                DeliveryOptions.SectionRow(section, modifier, onSectionClick, composer, updatedChanged)
            }

            12 -> {
                val onBackClick = receiver as () -> Unit
                // navigateToArticles is checked only as some Function, with no arity. The view
                // model sits in extra, so this kind carries no Modifier.
                val navigateToArticles = arg as Function<*>
                val viewModel = extra as MenuSectionsViewModel
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                DateConverter.MenuSectionsScreen(onBackClick, navigateToArticles, viewModel, composer, updatedChanged)
            }

            13 -> {
                val state = receiver as MenuSectionsState
                val onSectionClick = arg as (String) -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ScreenComposables.SectionList(state, modifier, onSectionClick, composer, updatedChanged)
            }

            14 -> {
                // Same layout as kind 12: back callback in receiver, a screen-specific callback in
                // arg and the view model in extra. A null arg fails the cast here because the type
                // is non-null.
                val onBackClick = receiver as () -> Unit
                val onShowPdf = arg as (String) -> Unit
                val viewModel = extra as DocumentsViewModel
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                DeliveryOptions.DocumentsScreen(onBackClick, onShowPdf, viewModel, composer, updatedChanged)
            }

            15 -> {
                val model = receiver as OrderListModel
                // OrderList takes its Modifier before the item callback, and only the callback's
                // arity is checked, not its parameter type.
                val onItemClick = arg as Function1<*, Unit>
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                OrderListComposables.OrderList(model, modifier, onItemClick, composer, updatedChanged)
            }

            16 -> {
                val onSignInClick = receiver as () -> Unit
                // Function2<*, *, Unit> checks that arg takes two parameters but not their types.
                // The view model comes from extra.
                val onOrderClick = arg as Function2<*, *, Unit>
                val viewModel = extra as OrderHistoryViewModel
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                OrderHistoryComposables.OrderHistoryScreen(onSignInClick, onOrderClick, viewModel, composer, updatedChanged)
            }

            17 -> {
                val deliveryMethodsMap = receiver as Map<*, *>
                // The map's key and value types are erased in this cast, so only the Map type
                // itself is checked.
                val onDeliveryRootOptionClick = arg as Function1<*, Unit>
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                DeliveryFormat.DeliveryRootOptions(deliveryMethodsMap, modifier, onDeliveryRootOptionClick, composer, updatedChanged)
            }

            18 -> {
                val placeDetailsState = receiver as ScreenState
                // The screen receives the DeliveryViewModel itself as its callbacks argument, and
                // the back callback sits in extra rather than a Modifier.
                val callbacks = arg as DeliveryViewModel
                val onBackClick = extra as () -> Unit
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                DeliveryOptions.PlaceDetailsScreen(placeDetailsState, callbacks, onBackClick, composer, updatedChanged)
            }

            19 -> {
                val model = receiver as PlaceListModel
                val onItemClick = arg as Function2<*, *, Unit>
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                // PlaceList takes the click callback before the Modifier, the reverse of OrderList
                // in kind 15.
                PlaceComposables.PlaceList(model, onItemClick, modifier, composer, updatedChanged)
            }

            20 -> {
                // receiver may be null here, and marker clicks report two Double values to the
                // callback in arg.
                val osmConfiguration = receiver as PlaceMapModel?
                val onPlaceMarkerClick = arg as (Double, Double) -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                MapWithPlaceMarkers(osmConfiguration, modifier, onPlaceMarkerClick, composer, updatedChanged)
            }

            21 -> {
                val callbacks = receiver as EmailCallbacks
                // email is cast to a non-null String, so a null arg throws before the screen is
                // re-run.
                val email = arg as String
                val modifier = extra as Modifier
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                EmailComposables.EmailSentScreen(callbacks, email, modifier, composer, updatedFlags)
            }

            22 -> {
                // Kind 22 follows the layout of kinds 12 and 14, with the email login view model
                // in extra.
                val onBackClick = receiver as () -> Unit
                val navigateToEmailConfirmation = arg as Function1<*, Unit>
                val viewModel = extra as EmailLoginViewModel
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                PlaceComposables.EmailLoginScreen(onBackClick, navigateToEmailConfirmation, viewModel, composer, updatedChanged)
            }

            23 -> {
                // Both sign-in listeners are zero-argument callbacks passed in slot order,
                // receiver first, then arg.
                val googleClickListener = receiver as () -> Unit
                val emailClickListener = arg as () -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ScreenContents.SignInOptions(googleClickListener, emailClickListener, modifier, composer, updatedChanged)
            }

            24 -> {
                // Here the policies callback sits in receiver rather than arg, the result callback
                // in arg and the registration view model in extra.
                val onOpenPoliciesClick = receiver as Function1<*, Unit>
                val onRegistrationResult = arg as Function2<*, *, Unit>
                val viewModel = extra as RegistrationViewModel
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ScreenComposables.RegistrationScreen(onOpenPoliciesClick, onRegistrationResult, viewModel, composer, updatedChanged)
            }

            25 -> {
                val state = receiver as ProfileState
                val callbacks = arg as AuthCallbacks
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ProfileComposables.ProfileForm(state, callbacks, modifier, composer, updatedChanged)
            }

            26 -> {
                // PromotedCampaignCard takes the Modifier before its click callback.
                val promotedCampaign = receiver as PromotedCampaign
                val onClick = arg as () -> Unit
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                CampaignComposables.PromotedCampaignCard(promotedCampaign, modifier, onClick, composer, updatedChanged)
            }

            27 -> {
                val onCloseClick = arg as () -> Unit
                val modifier = extra as Modifier
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // content may be null, and it is read from receiver only after the flags are
                // computed.
                val content = receiver as String?
                DateConverter.CloseableBanner(content, modifier, onCloseClick, composer, updatedFlags)
            }

            28 -> {
                val format = arg as DeliveryFormat
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                // receiver is the FormattedText whose Render member draws it with the format from
                // arg, and this kind has no callback.
                val formattedText = receiver as FormattedText
                formattedText.Render(format, modifier, composer, updatedChanged)
            }

            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 28, so receiver and arg must then be a swipe callback and a three-argument
                // content function for the casts to pass.
                val onSwipe = receiver as () -> Unit
                val content = arg as Function3<*, *, *, Unit>
                val modifier = extra as Modifier
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                ScreenComposables.SwipeToDismiss(onSwipe, modifier, content, composer, updatedChanged)
            }
        }
    }
}
