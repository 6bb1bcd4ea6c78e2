package confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ReferenceAction
import app.ui.button.AppButton
import app.ui.navigation.NavigationIcon
import app.ui.topbar.TopBar
import se.lordatra.bstl.R

/** The confirmation's actions: the primary opens the placed order ([openOrder], DispatchLambda kind 21, by its id), the secondary is [onOk]. */
class ConfirmationRouteActions(private val openOrder: (Any?) -> Any?, private val orderId: String, private val onOk: () -> Unit) : ConfirmationActions {
    override fun onPrimaryClick() { openOrder(orderId) }
    override fun onSecondaryClick() = onOk()
}

/**
 * The order confirmation (confirmation_route): the place, the order's number and its ready time (when it has one).
 * The order's row and its button open the order (ReferenceAction kinds 13 and 11), OK the secondary action (kind 12);
 * back opens the order too, as the placed order's checkout is gone.
 */
@Composable
fun ConfirmationScreen(placeName: String, orderNumber: String, readyAt: String?, actions: ConfirmationActions) {
    fun reference(name: String, kind: Int) = ReferenceAction(0, actions, ConfirmationActions::class.java, name, "$name()V", 0, kind)
    val primary = remember(actions) { reference("onPrimaryClick", 11) }
    val secondary = remember(actions) { reference("onSecondaryClick", 12) }
    val order = remember(actions) { reference("onPrimaryClick", 13) }
    BackHandler { order() }
    Column(Modifier.fillMaxWidth()) {
        TopBar(placeName, navigationIcon = NavigationIcon.None)
        Text(stringResource(R.string.confirmation_order_number, orderNumber), Modifier.fillMaxWidth().clickable { order() }.padding(16.dp),
            style = MaterialTheme.typography.titleLarge)
        if (!readyAt.isNullOrEmpty()) Text(stringResource(R.string.checkout_ready_at_time, readyAt), Modifier.padding(horizontal = 16.dp))
        AppButton(stringResource(R.string.confirmation_show_order), Modifier.fillMaxWidth().padding(16.dp)) { primary() }
        AppButton(stringResource(R.string.generic_ok), Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { secondary() }
    }
}
