/*
 * Builds the checkout screen: a pull-to-refresh box holds a lazy list filled by
 * checkoutListBuilder, an indicator and at most one modal bottom sheet. The tips sheet is driven
 * by view-model state, and the offers sheet by the caller's isVisible flag. A loading background
 * and the current dialog are emitted after the box. All visible data comes from CheckoutState, and
 * refresh, sheet closing and retry go back through the view model or the callbacks.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composableAs
import app.motion.animation.ControllerRef
import app.ui.progress.UiHelpers
import app.theme2.TokenColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun OrderStatusScreen(
    paddingValues: PaddingValues,
    state: CheckoutState,
    viewModel: SheetViewModel,
    sheetState: LazyListState,
    isVisible: MutableState<Boolean>,
    scrollState: ControllerRef,
    onRetry: () -> Unit,
    topBarContent: SheetState,
    bottomBarContent: SheetState,
    items: List<Any>,
    selectedTime: MutableState<Any>,
    scope: CoroutineScope
) {
    // Swiping calls viewModel.refresh, while the spinner follows state.isRefreshing; the same
    // object feeds both the modifier and the indicator, so they stay in step.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, viewModel::refresh)
    // The amount is appended once it is known
    val orderNowText = "${stringResource(R.string.checkout_cart_order_now)} ${state.totalAmount?.format().orEmpty()}"
    // Padding comes before fillMaxSize, so the box and its pull area fill only the space inside
    // paddingValues.
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .contentInsetsPadding()
    ) {
        // The scroll position lives in the caller's LazyListState, so it survives recomposition;
        // there is no top padding, only 16dp at the sides and bottom.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = sheetState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        ) {
            checkoutListBuilder(items, state, viewModel, isVisible, scrollState, selectedTime, onRetry, orderNowText)
        }

        // The tips sheet takes precedence: while isTipsSheetOpen is true, the offers sheet stays
        // hidden even if isVisible is set.
        if (state.isTipsSheetOpen) {
            // Dismissing the sheet calls closeTipsSheet, so the open flag is cleared in view-model
            // state rather than locally.
            ModalBottomSheet(
                onDismissRequest = {
                    viewModel.closeTipsSheet()
                },
                sheetState = topBarContent,
                content = composableAs(ContentLayout(state, viewModel, scope, topBarContent, 0))
            )
        } else if (isVisible.value && state.userOffers != null) {
            // The sheet needs both isVisible and non-null userOffers; dismissing it only resets
            // the local flag.
            ModalBottomSheet(
                onDismissRequest = {
                    isVisible.value = false
                },
                sheetState = bottomBarContent,
                content = { PopulateContentLambda(state, selectedTime as MutableState<String?>, scope, bottomBarContent, isVisible)(this) }
            )
        }
        // It is declared last in the box so it draws above the list, centred at the top.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
        )
    }
    UiHelpers.BackgroundBox(state.loading, backgroundColor = TokenColor.Background)
    ShowDialog(state.dialog)
}
