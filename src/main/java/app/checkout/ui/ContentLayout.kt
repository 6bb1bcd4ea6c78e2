/*
 * Holds the composable bodies of several screen sections in one three-argument function, and kind
 * chooses which body runs: a checkout feedback form, three screens that each switch between error,
 * loading and content, and a row of navigation bar items. Each body reads p1 as its scope or
 * padding, p2 as the Composer and p3 as change bits, and it skips itself when those bits and
 * composer.skipping allow. Callbacks built from the view model, scope and sheet state are cached
 * with rememberedValue and are rebuilt only when an input changed or the slot is still
 * Composer.Empty. Group starts and ends are paired on every path.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import app.checkout.components.CheckoutSheets
import app.cart.ClickAction
import app.common.ViewModelAction
import app.account.ComposableAction
import app.placedetails.DeliveryViewModel
import app.placedetails.ScreenState
import app.delivery.ui.DeliveryOptions
import app.pages.ui.MainState
import app.ui.nav.ListItemModel
import app.ui.nav.NavRouteMap
import app.navigation.tabs.ItemClickAction
import app.navigation.ui.NavBarItem
import app.offers.OffersState
import app.offers.OffersViewModel
import app.offers.ui.OfferList
import app.sheet.SheetSubmitAction
import app.ui.progress.UiHelpers
import app.ui.bottomsheet.AppModalBottomSheet
import app.ui.error.ErrorMessage
import app.ui.sheet.SheetContent
import kotlinx.coroutines.CoroutineScope
import se.lordatra.bstl.model.delivery.DeliveryMethod

// Composable content bodies of several screens; kind selects the screen.
class ContentLayout(
    val state: Any?,
    val viewModel: Any?,
    val dataSource: Any?,
    val sheetState: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every kind returns Unit. The four constructor fields change meaning per kind, so the caller
     * must pass the types that the chosen branch casts to, or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kind 0 reads state as a CheckoutState, viewModel as a SheetViewModel, dataSource as
            // a CoroutineScope and sheetState as a SheetState.
            0 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // This branch never calls changed() on the ColumnScope, so the incoming bits are
                // used unchanged as dirty.
                val dirty = bits
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and
                // composer.skipping is true. For example, 0x10 & 0x11 = 0x10 can skip, but 0x11 &
                // 0x11 = 0x11 always runs.
                if ((dirty and 0x11) != 0x10 || !composer.skipping) {
                    val state: CheckoutState = this.state as CheckoutState
                    val subtotal = state.subtotal
                    // Each cached callback sits in its own replaceable group with a fixed key, so
                    // the next composition finds it at the same slot.
                    composer.startReplaceableGroup(2010478481)
                    val viewModel = this.viewModel as SheetViewModel
                    val changed = composer.changedInstance(viewModel)
                    val fn =
                        composer.rememberedValue()
                    var fn2 = fn
                    // The bound reference viewModel::updateTipInput is rebuilt only when the view
                    // model instance differs or nothing is stored yet. Otherwise the stored
                    // reference is reused, which keeps the callback identity stable for
                    // FeedbackForm.
                    if (changed || fn == Composer.Empty) {
                        fn2 = viewModel::updateTipInput
                        composer.updateRememberedValue(fn2)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(2010481071)
                    val scope = this.dataSource as CoroutineScope
                    val sheetState = this.sheetState as SheetState
                    // The non-short-circuit or makes every changed call run and record its input
                    // for the next comparison. With ||, a true first term would skip the later
                    // checks.
                    val cl = (
                            composer.changedInstance(viewModel) or composer.changedInstance(scope) or composer.changed(sheetState))
                    val any2 =
                        composer.rememberedValue()
                    var any3 = any2
                    if (cl || any2 == Composer.Empty) {
                        any3 = SheetSubmitAction(viewModel, scope, sheetState, 4)
                        composer.updateRememberedValue(any3)
                    }
                    composer.endReplaceableGroup()
                    val fn4 = any3
                    composer.startReplaceableGroup(2010495629)
                    // The hide action has its own group and cache because it depends on the same
                    // three inputs but is a separate callback.
                    val cl2 = (
                            composer.changedInstance(scope) or composer.changed(sheetState) or composer.changedInstance(viewModel))
                    val any5 = composer.rememberedValue()
                    var any6 = any5
                    if (cl2 || any5 == Composer.Empty) {
                        any6 = SheetHideAction(scope, sheetState, viewModel, 2)
                        composer.updateRememberedValue(any6)
                    }
                    composer.endReplaceableGroup()
                    val fn3 = any6
                    // FeedbackForm receives the subtotal, the tip error text, the tip-input
                    // setter, the submit action and the hide action.
                    CheckoutSheets.FeedbackForm(
                        subtotal,
                        state.tipErrorText,
                        fn2 as Function1<String, Unit>,
                        fn4 as Function1<Unit, Unit>,
                        fn3 as Function0<Unit>,
                        null,
                        composer,
                        0
                    )
                } else {
                    // On a skip, the whole group is passed over and the UI emitted last time stays
                    // in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1 renders a MainState. viewModel here is a retry Function0, dataSource is a
            // Function0 and sheetState is a one-argument function.
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                var dirty = bits
                // If bits 1–2 of the incoming value are both clear, 4 or 2 is added depending on
                // composer.changed(paddingValues). For example, bits = 0x10 with no change gives dirty =
                // 0x12.
                if ((bits and 6) == 0) {
                    dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
                }
                // The body is skipped only when dirty & 0x13 equals 0x12 and composer.skipping is true.
                // With dirty = 0x12 it depends on skipping; with dirty = 0x14 it always runs.
                if ((dirty and 0x13) != 0x12 || !composer.skipping) {
                    // Error is tested before isLoading, so an error message wins even while
                    // loading is true.
                    val state: MainState = this.state as MainState
                    val paddingValues2 = paddingValues
                    if (state.error != null) {
                        // Each of the three outcomes opens a group with a different key, so
                        // switching between error, loading and content replaces the old subtree
                        // instead of reusing its slots.
                        composer.startReplaceableGroup(-2024112513)
                        // The retry callback is viewModel itself, passed straight through without
                        // being remembered.
                        ErrorMessage.Content(Modifier.padding(paddingValues2), null, null, null, null, null, this.viewModel as Function0<Unit>, composer, 12582912, 62)
                        composer.endReplaceableGroup()
                    } else if (state.isLoading) {
                        composer.startReplaceableGroup(-2024107747)
                        UiHelpers.Loading(true, null, null, composer, 6, 6)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1677270717)
                        // The item content is a composableLambda that wraps ComposableAction
                        // around the state and the sheetState function.
                        val fn = composableLambda(composer, -542058529, true, ComposableAction(8, state, this.sheetState as Function1<*, *>))
                        val sheetContentModifier = Modifier.fillMaxSize().padding(paddingValues2)
                        // The content fills the size and applies the padding, whereas the error
                        // path only pads and the loading path ignores the padding.
                        SheetContent.Layout(state.items, this.dataSource as Function0<Unit>, sheetContentModifier, false, 0.0f, 0.0f, fn, composer, 1572864)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 renders the offers screen: OffersState, OffersViewModel, dataSource as a
            // Function0 and sheetState as a two-argument function.
            2 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                var dirty = bits
                // The dirty bits are derived the same way as in kind 1. For example, bits = 0x14
                // already has bit 0x04 set, so no changed check runs and the body is not skipped.
                if ((bits and 6) == 0) {
                    dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((dirty and 0x13) != 0x12 || !composer.skipping) {
                    val state: OffersState = this.state as OffersState
                    val paddingValues2 = paddingValues
                    if (state.errorMessage != null) {
                        composer.startReplaceableGroup(966692597)
                        val modifier = Modifier.padding(paddingValues2)
                        // A nested group inside the error group holds the cached
                        // viewModel::reload, so the cache exists only while the error is shown.
                        composer.startReplaceableGroup(966694642)
                        val viewModel = this.viewModel as OffersViewModel
                        val changed = composer.changedInstance(viewModel)
                        val block = composer.rememberedValue()
                        var fn = block
                        if (changed || block == Composer.Empty) {
                            fn = viewModel::reload
                            composer.updateRememberedValue(fn)
                        }
                        composer.endReplaceableGroup()
                        ErrorMessage.Content(modifier, null, null, null, null, null, fn as Function0<Unit>, composer, 12582912, 62)
                        composer.endReplaceableGroup()
                    } else if (state.isLoading) {
                        composer.startReplaceableGroup(966696248)
                        UiHelpers.Loading(true, null, null, composer, 6, 6)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-97128110)
                        val childModifier = Modifier.padding(paddingValues2)
                        val viewModel = this.viewModel as OffersViewModel
                        // OfferList receives the offer data from the state together with the view
                        // model and the two callbacks taken from dataSource and sheetState.
                        OfferList.Content(state.offers, state.filters, state.details, state.selection, state.footer, viewModel, this.dataSource as Function0<Unit>, this.sheetState as Function2<*, *, *>, childModifier, composer, 0)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3 renders the delivery screen: ScreenState, DeliveryViewModel, dataSource as a
            // CoroutineScope and sheetState as a SheetState.
            3 -> {
                val paddingValues = p1 as PaddingValues
                val composer3 = p2 as Composer
                val bits = (p3 as Number).toInt()
                var dirty = bits
                if ((bits and 6) == 0) {
                    dirty = dirty or if (composer3.changed(paddingValues)) 4 else 2
                }
                if ((dirty and 0x13) != 0x12 || !composer3.skipping) {
                    val state2: ScreenState = this.state as ScreenState
                    val paddingValues2 = paddingValues
                    if (state2.errorMessage != null) {
                        composer3.startReplaceableGroup(512437210)
                        val params = Modifier.padding(paddingValues2)
                        composer3.startReplaceableGroup(512440265)
                        // The reload reference in the error path is cached separately from the one
                        // used by the content path.
                        val viewModel = this.viewModel as DeliveryViewModel
                        val changed = composer3.changedInstance(viewModel)
                        val actionTrigger = composer3.rememberedValue()
                        var viewModelCopy = actionTrigger
                        if (changed || actionTrigger == Composer.Empty) {
                            viewModelCopy = viewModel::reload
                            composer3.updateRememberedValue(viewModelCopy)
                        }
                        composer3.endReplaceableGroup()
                        ErrorMessage.Content(params, null, null, null, null, null, viewModelCopy as Function0<Unit>, composer3, 12582912, 62)
                        composer3.endReplaceableGroup()
                    } else if (state2.isLoading) {
                        composer3.startReplaceableGroup(512442639)
                        UiHelpers.Loading(true, null, null, composer3, 6, 6)
                        composer3.endReplaceableGroup()
                    } else {
                        composer3.startReplaceableGroup(-1294039741)
                        val optionsListModifier = Modifier.fillMaxSize().padding(paddingValues2)
                        // Two consecutive groups cache the option-click and refresh references.
                        // Both are rebuilt only when the view model instance changes.
                        composer3.startReplaceableGroup(512452284)
                        val viewModel = this.viewModel as DeliveryViewModel
                        val changed = composer3.changedInstance(viewModel)
                        val fn2 = composer3.rememberedValue()
                        var callback = fn2
                        if (changed || fn2 == Composer.Empty) {
                            callback = viewModel::onDeliveryRootOptionClick
                            composer3.updateRememberedValue(callback)
                        }
                        composer3.endReplaceableGroup()
                        composer3.startReplaceableGroup(512454506)
                        val changed2 = composer3.changedInstance(viewModel)
                        val fn3 = composer3.rememberedValue()
                        var refreshCallback = fn3
                        if (changed2 || fn3 == Composer.Empty) {
                            refreshCallback = viewModel::refresh
                            composer3.updateRememberedValue(refreshCallback)
                        }
                        composer3.endReplaceableGroup()
                        val stateCopy2 = this.state
                        // OptionList is given the ScreenState again by casting the field, which is
                        // the same object as state2.
                        DeliveryOptions.OptionList(stateCopy2 as ScreenState, callback as Function1<DeliveryMethod, Unit>, refreshCallback as Function0<Unit>, optionsListModifier, composer3, 0)
                        composer3.startReplaceableGroup(512457454)
                        val scope = this.dataSource as CoroutineScope
                        val sheetState = this.sheetState as SheetState
                        // The hide action is remembered whether or not the sheet is visible, so
                        // its slot stays at the same position in both cases.
                        val cl = (
                                composer3.changedInstance(scope) or composer3.changed(sheetState) or composer3.changedInstance(viewModel))
                        val fn4 = composer3.rememberedValue()
                        var sheetCallback = fn4
                        if (cl || fn4 == Composer.Empty) {
                            sheetCallback = SheetHideAction(scope, sheetState, viewModel, 5)
                            composer3.updateRememberedValue(sheetCallback)
                        }
                        composer3.endReplaceableGroup()
                        // The bottom sheet is composed only while isSheetVisible is true. When it
                        // becomes false, its group and cached dismiss action leave the
                        // composition.
                        if (state2.isSheetVisible) {
                            composer3.startReplaceableGroup(512472060)
                            val changed3 = composer3.changedInstance(viewModel)
                            val fn5 = composer3.rememberedValue()
                            var viewModelCopy4 = fn5
                            if (changed3 || fn5 == Composer.Empty) {
                                // The dismiss callback is a ViewModelAction built on the view
                                // model and cached until the view model changes.
                                viewModelCopy4 = ViewModelAction(viewModel, 9)
                                composer3.updateRememberedValue(viewModelCopy4)
                            }
                            composer3.endReplaceableGroup()
                            // The sheet body receives the state, the cached hide action, the view
                            // model, the scope and the sheet state. AppModalBottomSheet also
                            // receives the same SheetState.
                            AppModalBottomSheet(viewModelCopy4 as Function0<Unit>, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, null, composableLambda(composer3, -206545086, true, SheetContentLambda(this.state as ScreenState, sheetCallback as Function0<Unit>, viewModel, scope, sheetState)), composer3, 0, 3072)
                        }
                        // This call closes the content group. The sheet's own group was already
                        // closed inside the visibility check.
                        composer3.endReplaceableGroup()
                    }
                } else {
                    composer3.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any other kind draws one navigation item per entry of state, read as a
                // List<ListItemModel>. viewModel is the current NavDestination or null, dataSource
                // is the click handler and sheetState is a nullable Int badge.
                val defaultScrollContainer = p1 as RowScope
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                var dirty = bits
                if ((bits and 6) == 0) {
                    // In this branch the change check is made on the RowScope itself.
                    dirty = dirty or if (composer.changed(defaultScrollContainer)) 4 else 2
                }
                if ((dirty and 0x13) != 0x12 || !composer.skipping) {
                    var i = 0
                    val list = this.state as List<ListItemModel>
                    while (i < list.size) {
                        val item = list.get(i)
                        // A null destination, or one without a route, leaves selectedTab null, and
                        // then isSelected is null as well.
                        val destination = this.viewModel as NavDestination?
                        var selectedTab: String? = null
                        if (destination != null) {
                            val name = destination.route
                            if (name != null) {
                                selectedTab = name
                            }
                        }
                        val screenTabRoute = selectedTab
                        // Looks up the tab key whose route matches the current destination.
                        val isSelected = if (screenTabRoute != null) {
                            val stringToScreenTabMap = NavRouteMap.routes
                            val apiString = stringToScreenTabMap.entries
                            // Every entry whose route equals the current one is copied into a
                            // LinkedHashMap, which keeps the iteration order, and the first key is
                            // taken. For example, routes {a→"x", b→"x"} with route "x" give "a".
                            val lookupTable = LinkedHashMap<Any?, Any?>()
                            val items = apiString.iterator()
                            while (items.hasNext()) {
                                val itemMap = items.next()
                                val routeName = itemMap.value as String?
                                if (routeName == screenTabRoute) {
                                    lookupTable.put(itemMap.key, itemMap.value)
                                }
                            }
                            val ordinalSet = lookupTable.keys
                            // If no entry matches, the key set is empty and firstOrNull yields
                            // null.
                            ordinalSet.firstOrNull() as String?
                        } else {
                            null
                        }
                        // The item is selected when the matched key equals item.key.
                        val isSelected2 = isSelected == item.key
                        // Every item uses the same group key, so cached click actions are matched
                        // by position. After a reorder, each item is compared with whatever sat at
                        // that index before.
                        composer.startReplaceableGroup(1599338410)
                        val onClick = this.dataSource as Function1<ListItemModel, Unit>
                        // The click action is rebuilt when the handler or this item compares
                        // unequal to the stored values.
                        val cl2 = composer.changed(onClick) or composer.changed(item)
                        val fn4 = composer.rememberedValue()
                        var nextRoute = fn4
                        if (cl2 || fn4 == Composer.Empty) {
                            nextRoute = ClickAction(21, onClick, item)
                            composer.updateRememberedValue(nextRoute)
                        }
                        composer.endReplaceableGroup()
                        val badge = this.sheetState as Int?
                        NavBarItem(defaultScrollContainer, isSelected2, nextRoute as Function0<Unit>, composableLambda(composer, 499052964, true, ArticleDetailsState(item, badge, isSelected2)), null, false, composableLambda(composer, 37733799, true, ItemClickAction(item, 5)), false, composer, (dirty and 14) or 0x180c00)
                        i += 1
                    }
                } else {
                    // A skip leaves every item emitted last time unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
