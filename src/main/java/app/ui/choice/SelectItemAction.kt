/*
 * Binds a fixed index to a selection callback so that it can serve as an onClick.
 */
package app.ui.choice

class SelectItemAction(
    val index: Int,
    val onItemSelection: (Int) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onItemSelection(index)
    }
}
