/*
 * Routes one function reference to one of several unrelated operations, chosen by the kind given
 * at construction. These are: marking which eat-here root or child option is selected, looking up
 * menu ids for a delivery method, feeding scroll deltas, building an OkHttp client from timeout
 * settings, handing a throwable on, or checking credential results. Each call reads only the
 * constructor's receiver and its single argument.
 */
package app.placedetails

import androidx.compose.foundation.gestures.ScrollableState
import app.core.StateViewModel
import app.ui.options.OptionRow
import app.ui.rows.SelectionRow
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import io.ktor.client.plugins.HttpTimeoutConfig
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import n9.j0_2

/**
 * One reference whose behaviour is picked by kind; receiver and p1 are cast per
 * case, so a wrong type throws ClassCastException.
 */
class MenuFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
    // Any kind outside 0 to 6 falls through to the credential check.
    return when (kind) {
        0 -> {
            val row = p1 as SelectionRow
            val viewModel = receiver as StateViewModel<ScreenState>
            // Does nothing when no eat-here option is loaded. Otherwise only the root whose id
            // matches is selected and every other root is deselected, so a row with an unknown id
            // clears all root selections.
            viewModel.state.eatHereOption?.rootOptions?.let {
                for (parentSelectionState in it) {
                    val isSelectedChild =
                        parentSelectionState.row.id == row.id
                    parentSelectionState.row.isSelected.value = isSelectedChild
                }
            }
            Unit
        }
        1 -> {
            val row = p1 as OptionRow
            val viewModel = receiver as StateViewModel<ScreenState>
            // Matching runs by id across the children of all roots, so children that share an id
            // under different roots are selected together.
            viewModel.state.eatHereOption?.rootOptions?.let {
                for (parentSelectionState in it) {
                    for (childSelectionState in parentSelectionState.children) {
                        val isSelectedChild =
                            childSelectionState.id == row.id
                        childSelectionState.isSelected.value = isSelectedChild
                    }
                }
            }
            Unit
        }
        2 -> {
            (receiver as PlaceDetailResponse).menuIdsForDeliveryMethod(p1 as DeliveryMethod)
        }
        // Kinds 3 and 4 behave the same; the number becomes a float delta, so 12 becomes 12.0f.
        3 -> {
            (receiver as ScrollableState).dispatchRawDelta((p1 as Number).toFloat())
        }
        4 -> {
            (receiver as ScrollableState).dispatchRawDelta((p1 as Number).toFloat())
        }
        5 -> {
            val timeoutConfig = p1 as HttpTimeoutConfig?
            val engineConfig = (receiver as b8.h).e
            // newBuilder starts from the existing client's settings, so the result keeps them
            // apart from the dispatcher and timeouts set here.
            val builder = (b8.h.B.value as okhttp3.OkHttpClient).newBuilder()
            // Set before the engine configuration's builder block runs, so that block can still override it.
            builder.dispatcher(okhttp3.Dispatcher())
            engineConfig.a.invoke(builder)
            // A null config, or a null individual timeout, leaves the builder's current value in
            // place.
            if (timeoutConfig != null) {
                val connectTimeout = timeoutConfig.connectTimeoutMillis
                if (connectTimeout != null) {
                    val millis = connectTimeout.toLong()
                    // An infinite timeout is expressed as zero
                    builder.connectTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                }
                val socketTimeout = timeoutConfig.socketTimeoutMillis
                if (socketTimeout != null) {
                    val millis = socketTimeout.toLong()
                    // One socket timeout fills both read and write, e.g. 30000 gives 30000 ms for each,
                    // and Long.MAX_VALUE gives 0.
                    builder.readTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    builder.writeTimeout(if (millis != Long.MAX_VALUE) millis else 0L, TimeUnit.MILLISECONDS)
                }
            }
            builder.build()
        }
        6 -> {
            (receiver as j0_2).c(p1 as Throwable?)
            Unit
        }
        else -> {
            (receiver as androidx.credentials.PrepareGetCredentialResponse).hasCredentialResults(p1 as String)
        }
    }
    }
}
