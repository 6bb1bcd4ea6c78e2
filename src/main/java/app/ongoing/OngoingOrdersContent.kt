package app.ongoing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import se.lordatra.bstl.R

/** The fixed cells of the orders grid. */
object OngoingOrdersSingletons {
    /** The title over the ongoing orders. */
    val header: @Composable LazyGridItemScope.() -> Unit = {
        Text(stringResource(R.string.orders_ongoing_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    }
}

/** The retry cell of the orders grid ([kind] 0): a "Try again" button calling [onRetryClick]. */
class RetryContentLambda(val kind: Int, val onRetryClick: () -> Unit) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = onRetryClick) { Text(stringResource(R.string.generic_try_again)) }
    }
}
