package app.checkout.ui

import app.ui.rows.SheetViewModel

/** Row click handlers of the checkout option lists. Kind 1: a tapped row toggles the option of its id ([toggle]). */
class ToggleLambda(private val kind: Int, private val toggle: Function1<String, Unit>) : (SheetViewModel) -> Unit {
    override fun invoke(row: SheetViewModel) = when (kind) {
        1 -> toggle(row.id)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
