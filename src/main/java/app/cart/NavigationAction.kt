/*
 * Runs one of thirteen branches, chosen by an integer kind, against one captured target, so a
 * single class can serve as many zero-argument callbacks. invoke casts target to the type its
 * branch needs. It then either causes an effect, such as going back, dismissing, finishing an
 * activity or opening an email app, or returns a computed value. A target of the wrong class
 * throws ClassCastException only when invoked, not when constructed.
 */
package app.cart

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import app.callbacks.DismissEvent
import app.callbacks.MainViewModel
import app.ui.toast.SubmitFeedbackUseCase
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serialization.descriptors.hashCodeImpl
import serialization.descriptors.typeParametersDescriptors
import app.account.ActionHandler
import app.placedetails.DeliveryCallbacks
import app.placedetails.DeliveryViewModel
import app.placedetails.SheetClosing
import app.util.Version as VersionHolder
import Fc.ReepayResult
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentFallbackActivity

class NavigationAction(
    private val kind: Int,
    private val target: Any?,
) : Function0<Any?> {

    // kind selects which action runs against the captured target.
    override fun invoke(): Any? {
        // The branch's last expression is returned; for kinds 4, 7, 10 and 11 that is a
        // descriptor, a hash, an index or a list.
        return when (kind) {
            0 -> run {
                val callbacks = target as NavigationCallbacks
                callbacks.goBack()
            }
            1 -> run {
                val callbacks = target as CartCallbacks
                callbacks.sendEvent(CartEvent.Dismiss)
            }
            2 -> run {
                val viewModel = target as MainViewModel
                viewModel.sendEvent(DismissEvent)
            }
            3 -> run {
                val activity = target as PaymentFallbackActivity
                // The declined result, with all three details null, is set before finish is
                // called.
                activity.setReepayResult(ReepayResult.Declined(null, null, null))
                activity.finish()
            }
            4 -> run {
                // Builds an open polymorphic descriptor filled by the ActionHandler builder, then
                // pairs it with the serializer's base class.
                val serializer = target as PolymorphicSerializer<*>
                @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = { ActionHandler(serializer, 5)(this) },
                )
                ContextDescriptor(descriptor, serializer.baseClass)
            }
            5 -> run {
                val state = target as SubmitFeedbackUseCase
                state.repository.currentSnackbarData?.dismiss()
            }
            6 -> run {
                val callbacks = target as DeliveryCallbacks
                callbacks.onRetry()
            }
            7 -> run {
                val descriptor = target as SerialDescriptor
                descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }
            8 -> run {
                val viewModel = target as DeliveryViewModel
                viewModel.updateState(SheetClosing(3))
            }
            9 -> run {
                val viewModel = target as DeliveryViewModel
                viewModel.setLoading(false)
            }
            10 -> run {
                val state = target as LazyListState
                state.firstVisibleItemIndex
            }
            11 -> run {
                val version = target as VersionHolder
                // Keeps the text before the first hyphen and splits it on dots, and any part that
                // is not a number becomes 0, so "2.14.1-beta" gives [2, 14, 1], "3.x" gives [3, 0]
                // and an empty value gives [0].
                version.value.split("-")[0].split(".").map { it.toIntOrNull() ?: 0 }
            }
            else -> run {
                // Any other kind, including negative ones, opens the device's email app.
                val context = target as Context
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_EMAIL)
                    // NEW_TASK is needed because the context may not be an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}
