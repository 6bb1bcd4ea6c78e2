/*
 * Stores the arguments of one of three composable calls so that the call can be repeated with
 * them. Each secondary constructor fixes a variant (0 for LabeledButton, 1 for IconActionButton, 2
 * for renderSegmentedButtonRow) and maps its parameters onto shared generic fields. invoke() casts
 * those fields back and calls the matching composable with the Composer it receives. The change
 * and default masks captured at construction are passed along on every call.
 */
package app.cart

import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.offer.OfferList
import app.ui.choice.SegmentedButtonRow
import app.ui.components.ComposeUtils

/** Re-invokes one of three composables with the arguments captured when it was first composed. */
internal class RecomposeAction(
    private val variant: Int,
    private val capturedFirst: Any?,
    private val capturedModifier: Modifier?,
    private val capturedFlag: Boolean,
    private val capturedSecond: Any?,
    private val capturedCallback: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Labels go into capturedSecond and the selection callback into capturedCallback, which are
     * the fields invoke() reads them back from.
     */
    constructor(
        segmentedButtonRow: SegmentedButtonRow,
        labels: List<*>,
        onItemSelection: (Any?) -> Unit,
        modifier: Modifier?,
        flag: Boolean,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(2, segmentedButtonRow, modifier, flag, labels, onItemSelection, changedFlags, defaultFlags)

    /**
     * The icon colors are stored in capturedSecond, so invoke() must cast that field back to
     * IconButtonColors.
     */
    constructor(
        imageVector: ImageVector,
        modifier: Modifier?,
        flag: Boolean,
        style: IconButtonColors?,
        onClick: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, imageVector, modifier, flag, style, onClick, changedFlags, defaultFlags)

    /**
     * The flag comes first here, while the label is stored in capturedFirst and the text in
     * capturedSecond.
     */
    constructor(
        flag: Boolean,
        label: String,
        modifier: Modifier?,
        text: String?,
        onClick: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, label, modifier, flag, text, onClick, changedFlags, defaultFlags)

    /**
     * The Int parameter is ignored, and the stored changedFlags are used instead.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Bit 0 is ORed into the stored mask before updateChangedFlags runs. For example, a stored
        // mask of 6 becomes 7 first.
        val changed = updateChangedFlags(changedFlags or 1)
        val lowerMask = defaultFlags

        // Any variant other than 0 or 1 takes the segmented-row branch, which uses capturedFirst
        // as the receiver.
        when (variant) {
            0 -> OfferList.LabeledButton(
                capturedFlag,
                capturedFirst as String,
                capturedModifier,
                capturedSecond as String?,
                capturedCallback as () -> Unit,
                composer,
                changed,
                lowerMask,
            )
            1 -> ComposeUtils.IconActionButton(
                capturedFirst as ImageVector,
                capturedModifier,
                capturedFlag,
                capturedSecond as IconButtonColors?,
                capturedCallback as () -> Unit,
                composer,
                changed,
                lowerMask,
            )
            else -> (capturedFirst as SegmentedButtonRow).renderSegmentedButtonRow(
                capturedSecond as List<*>,
                capturedCallback as (Any?) -> Unit,
                capturedModifier,
                capturedFlag,
                composer,
                changed,
                lowerMask,
            )
        }
    }
}
