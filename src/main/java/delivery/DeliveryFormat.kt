package delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** The delivery methods' formats: the root options of a place's delivery methods. */
object DeliveryFormat {
    /** One row per delivery method (compiled form); a tap hands its option to [onClick]. */
    @Suppress("UNCHECKED_CAST")
    fun DeliveryRootOptions(methods: Map<*, *>, modifier: Modifier, onClick: Function1<*, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) { methods.forEach { (k, v) -> Text(k.toString(), Modifier.clickable { (onClick as (Any?) -> Unit)(v) }.padding(8.dp)) } }
        }
}
