/*
 * Shows a Toast through a ToastHostState rendered by ToastHost.Content. It checks that the message
 * appears and that duration 2 maps to SnackbarDuration.Long.
 */
package app.ui.toast

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class ToastHostTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun aShownToastAppearsInTheHostWithItsDuration() {
        val state = ToastHostState()
        host.compose.setContent { ToastHost.Content(state) }
        val scope = MainScope()
        // show is launched rather than called in place, so the test goes on while it runs; the
        // scope is cancelled at the end.
        scope.launch { state.show(Toast("Saved", ToastLevel.Info, 2)) }
        host.compose.onNodeWithText("Saved").assertExists()
        assertEquals(SnackbarDuration.Long, state.hostState.currentSnackbarData?.visuals?.duration)
        scope.cancel()
    }
}
