/*
 * Bundles many small UI callbacks and lazily built values into one function object. Each instance
 * holds an integer case and two captured values, and invoke() casts those values to the types that
 * case expects and runs the matching branch. Many cases pass a clicked item, or a field of it, to
 * a stored callback. Others build kotlinx.serialization descriptors, build a name-to-index map
 * from a descriptor and a Json configuration, open a map, load an order, or handle back
 * navigation. The case and the captured values are fixed at construction, so one instance runs the
 * same branch on every call.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.cart

import androidx.compose.ui.focus.FocusManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.compose.runtime.MutableState
import app.modules.FeedbackCallbacks
import app.account.ActionHandler
import app.articles.ArticleRef
import app.checkout.DeliveryOption
import app.checkout.PickupPoint
import app.delivery.DeliveryMethod2
import app.help.HelpUiState
import app.callbacks.MainViewModel
import app.callbacks.OpenUrlEvent
import app.ui.nav.ListItemModel
import app.network.NetworkStateCallback
import app.order.OrderCallbacks
import app.order.OrderDetails
import app.order.OrderViewModel
import app.orderlist.OrderItemModel
import app.profile.SheetContentType
import app.sections.SectionEntry
import app.store.StoreItemModel
import app.util.ContextUtils
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/** Click handlers and lazily built values, selected by [caseId]. */
internal class ClickAction(
    private val caseId: Int,
    private val capturedB: Any?,
    private val capturedA: Any?,
) : () -> Any? {

    /**
     * This constructor selects case 5 with the serial name "kotlin.Unit", so invoke() builds an
     * object-kind descriptor under that name.
     */
    constructor(owner: K9.Z_2) : this(5, "kotlin.Unit", owner)

    /**
     * A captured value of the wrong type for its case fails with ClassCastException at the cast
     * inside this method, not at construction. Branches that end in a Unit-returning call return
     * Unit as their result.
     */
    override fun invoke(): Any = when (caseId) {
        0 -> (capturedB as (Article) -> Unit).invoke(capturedA as Article)
        1 -> (capturedB as (Section) -> Unit).invoke(capturedA as Section)
        2 -> (capturedB as MainViewModel).sendEvent(OpenUrlEvent(capturedA as String))
        // capturedB supplies the serial name and capturedA supplies the sealed serializer that the
        // builder is created from.
        3 -> buildSerialDescriptor(capturedB as String, PolymorphicKind.SEALED, builder = G9.e_2(capturedA as SealedClassSerializer<*>, 0))
        4 -> {
            val owner = capturedB as K9.z_2
            val name = capturedA as String
            val values = owner.a
            // The size comes from owner.a, and k is then called once per entry with that entry's
            // name and false. For example, three entries give a size of 3 and three calls to k.
            val descriptor: K9.e0_2 = K9.y_2(name, values.size)
            for (entry in values) {
                descriptor.k(entry.name, false)
            }
            descriptor
        }
        // The builder passes the captured owner to ActionHandler case 11 and applies the result to
        // the descriptor builder receiver.
        5 -> buildSerialDescriptor(capturedB as String, StructureKind.OBJECT, builder = { ActionHandler(capturedA as K9.Z_2, 11)(this) })
        // Only the entry's id is passed, not the entry itself.
        6 -> (capturedB as (Any?) -> Unit).invoke((capturedA as SectionEntry).id)
        7 -> {
            val descriptor = capturedB as SerialDescriptor
            val json = capturedA as Json
            val indices = mutableMapOf<String, Int>()
            // Names are lowercased only when the configuration flag is set and the descriptor has the matching kind.
            val caseInsensitive = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            M9.m_2.p(descriptor, json)

            // For example, element "Red" at index 0 with JsonNames("crimson") and case-insensitive
            // decoding gives g the keys "crimson" then "red", both with index 0. When
            // caseInsensitive is false, only aliases are added and plain element names are not.
            for (idx in 0 until descriptor.elementsCount) {
                val annotations = descriptor.getElementAnnotations(idx)
                // Only a single JsonNames annotation on an element is read; with more than one,
                // none is.
                val jsonNames = annotations.filterIsInstance<JsonNames>().singleOrNull()

                jsonNames?.names?.forEach { alias ->
                    val key = if (caseInsensitive) alias.lowercase() else alias
                    M9.m_2.g(indices, descriptor, key, idx)
                }

                if (caseInsensitive) {
                    M9.m_2.g(indices, descriptor, descriptor.getElementName(idx).lowercase(), idx)
                }
            }
            // An empty result is replaced by emptyMap(), so the mutable map is only returned when
            // it holds at least one key.
            if (indices.isEmpty()) emptyMap<String, Int>() else indices
        }
        8 -> {
            val launcher = capturedB as androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>
            val target = capturedA as OrderCallbacks
            // On API 30 and later the receipt is opened directly. Older versions instead launch a
            // request for the external-storage write permission.
            if (Build.VERSION.SDK_INT >= 30) {
                target.viewReceipt()
            } else {
                launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        9 -> (capturedB as OrderCallbacks).openOrder((capturedA as OrderDetails).id)
        10 -> {
            val viewModel = capturedB as OrderViewModel
            val orderId = capturedA as String
            // Loading runs inside the launchMain block, and this branch returns Unit without
            // waiting for it.
            viewModel.launchMain { viewModel.loadOrder(orderId) }
            Unit
        }
        11 -> (capturedB as (Any?) -> Unit).invoke(capturedA as OrderItemModel)
        // The captured value is a map entry, and only its key, cast to DeliveryMethod2, reaches
        // the callback.
        12 -> (capturedB as (DeliveryMethod2) -> Unit).invoke((capturedA as Map.Entry<*, *>).key as DeliveryMethod2)
        13 -> {
            val option = capturedA as DeliveryOption
            val callback = capturedB as (Any?) -> Unit
            // Only the first address whose selection reports selected is passed. When none is
            // selected, the callback is not called.
            val address = option.addresses.firstOrNull { it.selection.isSelected() }
            if (address != null) {
                callback(address)
            }
            Unit
        }
        14 -> {
            val mode = capturedA as PickupPoint
            val context = capturedB as Context
            // The map opens at the pickup point's latitude and longitude.
            val latLng = mode.latLng
            ContextUtils.openMap(context, latLng.latitude, latLng.longitude)
        }
        15 -> {
            // The store's id and name are passed as two separate arguments.
            val markerData = capturedA as StoreItemModel
            (capturedB as (Any?, Any?) -> Unit).invoke(markerData.id, markerData.name)
        }
        // The text callback receives an empty string first, and focus is cleared after it.
        16 -> {
            (capturedB as (String) -> Unit)("")
            (capturedA as FocusManager).clearFocus()
        }
        17 -> (capturedB as FeedbackCallbacks).submitEmail((capturedA as MutableState<String>).value)
        18 -> {
            // The callback runs only while the captured flag is false.
            if (!(capturedA as MutableState<Boolean>).value) {
                (capturedB as () -> Unit)()
            }
            Unit
        }
        // USER_ID is chosen as the sheet content before the second callback runs.
        19 -> {
            (capturedB as (Any?) -> Unit)(SheetContentType.USER_ID)
            (capturedA as () -> Unit)()
        }
        20 -> (capturedB as ConnectivityManager).unregisterNetworkCallback(capturedA as NetworkStateCallback)
        21 -> (capturedB as (ListItemModel) -> Unit).invoke(capturedA as ListItemModel)
        22 -> {
            val controller = capturedB as androidx.navigation.NavHostController
            val context = capturedA as Context
            // The activity is finished only when popBackStack() is false and an activity is found for the
            // context.
            if (!controller.popBackStack()) {
                ContextUtils.findActivity(context)?.finish()
            }
            Unit
        }
        // receiptId and articleId are read from the same ArticleRef. Any case above 23 falls to
        // the else branch, which passes the help state's topic, subject and message in that order.
        23 -> (capturedB as (Any?, Any?) -> Unit).invoke((capturedA as ArticleRef).receiptId, (capturedA as ArticleRef).articleId)
        else -> (capturedB as (Any?, Any?, Any?) -> Unit).invoke((capturedA as HelpUiState).topic, (capturedA as HelpUiState).subject, (capturedA as HelpUiState).message)
    }
}
