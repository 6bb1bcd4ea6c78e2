package app.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.orders.model.ErrorStatus

/** An error status: its message and retry ([rows] is typed to hold nothing, so none is drawn). */
fun CartScreenContentComposable(status: ErrorStatus, rows: List<Nothing>, onRetry: () -> Unit, modifier: Modifier,
                                composer: Composer?, changed: Int) = runComposable(composer) {
    Column(modifier) {
        Text(status.value)
        TextButton(onClick = onRetry) { Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.generic_try_again)) }
    }
}
