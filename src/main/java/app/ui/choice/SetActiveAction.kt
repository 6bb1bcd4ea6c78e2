/*
 * Click handler that reports mode 0 or 1 as that int, and any other mode as true.
 */
package app.ui.choice

class SetActiveAction(
    val mode: Int,
    val onActiveChange: (Any) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> onActiveChange(0)
            1 -> onActiveChange(1)
            else -> onActiveChange(true)
        }
    }
}
