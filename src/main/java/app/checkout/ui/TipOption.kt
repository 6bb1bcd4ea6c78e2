/*
 * Describes one tip choice: whether it is fixed, its amount, its position and its display label.
 */
package app.checkout.ui

import app.ui.choice.ChoiceLabel
import app.model.Money

data class TipOption(
    val isFixed: Boolean,
    val value: Money?,
    val index: Int,
    val presentation: ChoiceLabel,
)
