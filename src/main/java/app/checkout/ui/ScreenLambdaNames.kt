package app.checkout.ui

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// The checkout pieces under the names ScreenLambda gives them.

/** The checkout screen's callbacks (the view model's side of the sheets and rows). */
typealias CheckoutCallbacks = CheckoutSheetViewModelCallbacks

/** A callbacks action by id (CheckoutCallbackAction). */
typealias CheckoutCallbackLambda = CheckoutCallbackAction

/** One offered day with its slots by hour and minute. */
typealias DeliveryDay = DaySlotUi

/** Formats the checkout's texts for the device: [resources] for the strings, [context] for its 24-hour setting. */
class CheckoutFormatter(val context: Context) {
    val resources: Resources get() = context.resources
}

/** The span of a single cell of the orders grid ([kind] 20 status, 21 retry, 22 header): the whole line. */
class GridSpanLambda(val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
