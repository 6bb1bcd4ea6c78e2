/*
 * Renders two sheet text composables in a Column under a test ExtendedColors value provided
 * through the theme's composition local, then checks that both texts reach the semantics tree.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.test.onNodeWithText
import app.compose.composableAs
import app.theme2.ExtendedColors
import app.theme2.ExtendedColorsLookup
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The sheet texts drawn in the theme's secondary and title styles. */
@RunWith(RobolectricTestRunner::class)
class CheckoutSheetTextTest {
    @get:Rule val host = ComposeHost()

    /**
     * The suppression covers the unchecked cast of the lookup key below, which the test needs in
     * order to provide its own colors.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun secondaryAndTitleTextsAreShown() {
        val colors = ExtendedColors(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24)
        // The key is cast to a providable local so that `provides` can bind the test colors for
        // everything composed inside.
        val local = ExtendedColorsLookup.extendedColorsKey as ProvidableCompositionLocal<ExtendedColors>
        host.compose.setContent {
            CompositionLocalProvider(local provides colors) {
                Column {
                    // composableAs casts each content object to a no-argument composable, which is
                    // then invoked in place within the Column.
                    composableAs<@Composable () -> Unit>(TextStyleContent("Ready in 10 min", 3))()
                    composableAs<@Composable () -> Unit>(TitleTextContent(false, "Choose a tip"))()
                }
            }
        }
        host.compose.onNodeWithText("Ready in 10 min").assertExists()
        host.compose.onNodeWithText("Choose a tip").assertExists()
    }
}
