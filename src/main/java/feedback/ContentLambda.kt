/*
 * Runs one of three composable bodies, chosen by a fixed variant, and each body reads its Composer
 * from the third argument. Variants 0 and 1 draw FeedbackScreen or DestinationScreen and pass the
 * captured value as a no-argument callback. Any other variant draws one delivery option. The
 * option is picked from a captured list by the index in the second argument, and the change bits
 * come from the fourth. The first argument is never read.
 */
package feedback

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import delivery.DeliveryOptions
import destination.DestinationScreen
import options.DeliveryOptionItem
import theme.ThemeColor

// Several composable content lambdas sharing one class; the variant selects which one runs.
internal class ContentLambda(
    private val variant: Int,
    private val captured: Any?
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(
        scope: Any?,
        argument: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        when (this.variant) {
            0 -> {
                val composer = composerArg as Composer
                FeedbackScreen(
                    captured as () -> Unit,
                    null,
                    composer,
                    0
                )
            }

            1 -> {
                val composer = composerArg as Composer
                DestinationScreen(captured as () -> Unit, null, composer, 0)
            }

            else -> {
                // The index must lie within the captured list, or the lookup below throws.
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                // When bits 0x30 are unset, the index state is filled in from changed(index): 32 if
                // true, 16 if false.
                if ((changed and 0x30) == 0) {
                    // For example, with changed 0 and an index the composer reports as changed,
                    // dirty becomes 32.
                    dirty = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skip the item when nothing changed and the composer is skipping
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.wrapContentHeight()
                    DeliveryOptions(
                        (captured as List<DeliveryOptionItem>)[index].option,
                        modifier,
                        ThemeColor.Background,
                        null,
                        composer,
                        48,
                        8
                    )
                }
            }
        }
    }
}
