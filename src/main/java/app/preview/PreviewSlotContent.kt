/*
 * Lays out one preview slot in one of three ways, chosen by the constructor used: Box content,
 * Column content, or a centred choice label with an optional description. Each public constructor
 * fixes the type code and packs its arguments into the untyped slot1 and slot2 fields. Content
 * casts them back according to that code, so keeping the primary constructor private is what keeps
 * each code paired with matching slot contents. The two Boolean fields mean different things in
 * each layout.
 */
package app.preview

import L.D3_2
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import app.ui.choice.ChoiceLabel
import app.sheet.themeTypography
import app.theme2.themeColors

// type 0 shows the content in a Box, type 1 in a Column, type 2 shows a choice label.
class PreviewSlotContent private constructor(
    private val type: Int,
    private val slot1: Any,
    private val needsBorder: Boolean,
    private val slot2: Any,
    private val active: Boolean
) {

    /**
     * Type 2 puts the label in slot1 and the segmented button colours in slot2, and color becomes
     * needsBorder, which decides whether the description takes its colour from those button
     * colours.
     */
    constructor(
        label: ChoiceLabel,
        color: Boolean,
        active: Boolean,
        color2: SegmentedButtonColors
    ) : this(
        2,
        label,
        color,
        color2,
        active
    )

    /**
     * Type 0 makes other the needsBorder flag, which paints the background, and color2 the active
     * flag, which adds padding.
     */
    constructor(
        modifier: Modifier,
        over: @Composable BoxScope.() -> Unit,
        other: Boolean,
        color2: Boolean
    ) : this(
        0,
        modifier,
        other,
        over,
        color2
    )

    /**
     * Type 1 stores the flags in the same positions, but Content reads them the other way round:
     * active paints the background, and needsBorder adds padding and spacing.
     */
    constructor(
        modifier: Modifier,
        other: Boolean,
        over: @Composable ColumnScope.() -> Unit,
        color2: Boolean
    ) : this(
        1,
        modifier,
        other,
        over,
        color2
    )

    @Composable
    fun Content() {
        when (this.type) {
            0 -> {
                var s1 = this.slot1 as Modifier
                // The background is chained before the padding, so it fills the whole box
                // including the 16dp inset.
                if (this.needsBorder) {
                    // composed defers surfaceFactory until the element is composed, so the colour
                    // comes from the colour scheme in effect at that point.
                    s1 = s1.composed(factory = surfaceFactory)
                }
                if (this.active) {
                    s1 = s1.then(PreviewComponents.defaultPadding)
                }

                val content = this.slot2 as @Composable BoxScope.() -> Unit
                Box(modifier = s1) {
                    content()
                }
            }

            1 -> {
                var s1 = this.slot1 as Modifier
                // Same background-then-padding order as the Box case, but here active controls the
                // background.
                if (this.active) {
                    s1 = s1.composed(factory = surfaceFactory)
                }
                if (this.needsBorder) {
                    s1 = s1.then(PreviewComponents.defaultPadding)
                }
                // For example, needsBorder true gives 16dp padding and 8dp gaps between children,
                // while false stacks them from the top with no gap.
                val arrangement = if (this.needsBorder) PreviewComponents.defaultSpacing else Arrangement.Top

                val content = this.slot2 as @Composable ColumnScope.() -> Unit
                Column(
                    modifier = s1,
                    verticalArrangement = arrangement
                ) {
                    content()
                }
            }

            else -> {
                // Reached for type 2, the only other code the constructors set. The name is always
                // passed, centred, in bodySmall from the current typography.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val choiceLabel = this@PreviewSlotContent.slot1 as ChoiceLabel
                    val name = choiceLabel.name
                    val labelSemibold = LocalTypography.current.bodySmall
                    D3_2.b(
                        text = name,
                        textAlign = TextAlign.Center,
                        style = labelSemibold
                    )
                    val description = choiceLabel.description
                    if (description != null) {
                        val annotation = themeTypography().description
                        // Without needsBorder, an active slot uses the theme text colour and an
                        // inactive one uses that colour at 48% alpha. With needsBorder, slot2 is
                        // cast to SegmentedButtonColors and supplies activeContentColor when
                        // active, or disabledActiveContentColor otherwise.
                        val color = if (!this@PreviewSlotContent.needsBorder && this@PreviewSlotContent.active) {
                            themeColors().text
                        } else if (!this@PreviewSlotContent.needsBorder && !this@PreviewSlotContent.active) {
                            themeColors().text.copy(alpha = 0.48f)
                        } else {
                            if (this@PreviewSlotContent.needsBorder && !this@PreviewSlotContent.active) {
                                (this@PreviewSlotContent.slot2 as SegmentedButtonColors).disabledActiveContentColor
                            } else {
                                (this@PreviewSlotContent.slot2 as SegmentedButtonColors).activeContentColor
                            }
                        }

                        D3_2.b(
                            text = description,
                            color = color,
                            textAlign = TextAlign.Center,
                            style = annotation
                        )
                    }
                }
            }
        }
    }
}
