package delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** The delivery methods' formats: the root options of a place's delivery methods. */
object DeliveryFormat {
    /**
     * One row per delivery method (explicit composer), as the place details hold them (the method's type to its label); the
     * row shows the label, and a tap hands the method's type to [onClick].
     */
    @Suppress("UNCHECKED_CAST")
    fun DeliveryRootOptions(methods: Map<*, *>, modifier: Modifier, onClick: Function1<*, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                methods.forEach { (type, label) ->
                    Text(label as String, Modifier.fillMaxWidth().clickable { (onClick as (Any?) -> Unit)(type) }.padding(16.dp))
                }
            }
        }
}
