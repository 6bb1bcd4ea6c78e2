package app.checkout.ui

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.nav.ListItemModel

/** A bottom tab's icon (composable lambda body), on the orders tab with the [badge] count when there is one. */
class ArticleDetailsState(val item: ListItemModel, val badge: Int?, val isSelected: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = runComposable(p1 as Composer) {
        BadgedBox(badge = { if (item == ListItemModel.ORDERS && badge != null && badge > 0) Badge { Text("$badge") } }) {
            Icon(CheckoutScreens.tabIcons.getValue(item), contentDescription = item.name)
        }
    }
}
