/*
 * Re-invokes one of nine screen composables, chosen by kind, with three untyped captured
 * arguments. Each branch casts state, callbacks and content to the parameter types its composable
 * expects, so the meaning of each field depends on kind. For example, in kind 1 callbacks is a tip
 * handler and content a Modifier, while in kind 5 content is a plain callback.
 */
package app.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import app.checkout.BannerText
import com.google.android.gms.maps.model.LatLng

class ScreenContentLambda(
    private val kind: Int,
    private val state: Any?,
    private val callbacks: Any?,
    private val content: Any?,
    private val changed: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    // Re-runs the composable chosen by kind with the captured arguments.
    override fun invoke(composer: Composer, unused: Int) {
        // Kinds 0 to 7 are matched exactly; any other value, including negatives, falls through to
        // the sign-in screen.
        return when (kind) {
            // A field of the wrong class for its kind throws ClassCastException when invoked, not
            // when constructed; generic element types such as List<TipOption> are not checked.
            0 -> runComposable(composer) {
                DeliverySummary(
                    state as State,
                    callbacks as NavigationCallbacks,
                    content as @Composable () -> Unit
                )
            }
            1 -> runComposable(composer) {
                TipSelector(
                    state as List<TipOption>,
                    callbacks as (TipOption) -> Unit,
                    content as Modifier
                )
            }
            // Only this branch accepts a null content slot.
            2 -> runComposable(composer) {
                DeliveryOptions(
                    state as DeliveryOptionsState,
                    callbacks as DeliveryCallbacks,
                    content as (@Composable () -> Unit)?
                )
            }
            // Here state is the banner's text, callbacks its Modifier and content its style.
            3 -> runComposable(composer) {
                BannerText(
                    state as String,
                    callbacks as Modifier,
                    content as BannerStyle
                )
            }
            4 -> runComposable(composer) {
                MainScreenContent(
                    state as ProfileScreenProps,
                    callbacks as ProfileCallbacks,
                    content as @Composable () -> Unit
                )
            }
            5 -> runComposable(composer) {
                LocationMap(
                    state as LatLng,
                    callbacks as Modifier,
                    content as () -> Unit
                )
            }
            6 -> runComposable(composer) {
                CheckoutContent(
                    state as CheckoutState,
                    callbacks as CheckoutCallbacks,
                    content as @Composable () -> Unit
                )
            }
            7 -> runComposable(composer) {
                AccountScreen(
                    state as AccountProfile,
                    callbacks as ProfileScreenCallbacks,
                    content as @Composable () -> Unit
                )
            }
            else -> runComposable(composer) {
                SignInScreen(
                    state as SignInState,
                    callbacks as SignInCallbacks,
                    content as @Composable () -> Unit
                )
            }
        }
    }
}
