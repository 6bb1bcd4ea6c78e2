// updateChangedFlags is a @PublishedApi internal function of the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda: `kind` selects which composable is recomposed with the captured arguments.
class DialogLambda private constructor(
    private val kind: Int,
    private val firstText: String?,
    private val secondText: String?,
    private val modifier: Modifier,
    private val changedPrimary: Int,
    private val onCallback: (String) -> Unit,
    private val changedSecondary: Int,
) : (Composer, Int) -> Unit {
    /**
     * Fixes kind to 1, so invoke recomposes ActiveChangeRow. Both texts must then be non-null,
     * because that branch applies !! and a null would throw at recomposition rather than here.
     */
    constructor(
        firstText: String?,
        secondText: String?,
        modifier: Modifier,
        changedPrimary: Int,
        onCallback: (String) -> Unit,
        changedSecondary: Int,
    ) : this(
        kind = 1,
        firstText = firstText,
        secondText = secondText,
        modifier = modifier,
        changedPrimary = changedPrimary,
        onCallback = onCallback,
        changedSecondary = changedSecondary,
    )

    /**
     * Takes the kind as variant: 0 selects ActionRow, 1 ActiveChangeRow, and any other value
     * InputRow. Unlike the other constructor, onCallback comes before the two masks, so positional
     * calls must follow this order.
     */
    constructor(
        firstText: String?,
        secondText: String?,
        modifier: Modifier,
        onCallback: (String) -> Unit,
        changedPrimary: Int,
        changedSecondary: Int,
        variant: Int,
    ) : this(
        kind = variant,
        firstText = firstText,
        secondText = secondText,
        modifier = modifier,
        changedPrimary = changedPrimary,
        onCallback = onCallback,
        changedSecondary = changedSecondary,
    )

    /**
     * Ignores the incoming p2 and rebuilds the mask from captured values. The or 1 sets bit 0,
     * which the Compose runtime reads as a forced recomposition.
     */
    override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
        // Only ActionRow takes the texts without !!, so null texts are allowed just for kind 0.
        0 -> ActionRow(
            firstText,
            secondText,
            modifier,
            onCallback,
            p1,
        updateChangedFlags(changedPrimary or 1),
        changedSecondary,
    )
        // Here the masks trade roles: changedSecondary gets the forced bit and changedPrimary
        // passes unchanged. For example, changedPrimary 4 and changedSecondary 0 give
        // updateChangedFlags(1) and then 4.
        1 -> ActiveChangeRow(
            firstText!!,
            secondText!!,
            modifier,
            onCallback,
            p1,
        updateChangedFlags(changedSecondary or 1),
        changedPrimary,
    )
        else -> InputRow(
            firstText!!,
            secondText!!,
            modifier,
            onCallback,
            p1,
        updateChangedFlags(changedPrimary or 1),
        changedSecondary,
    )
    }
}
