/*
 * Adapts a done-click callback into a one-argument function that ignores its argument and always
 * runs the callback.
 */
package app.checkout.ui

class KeyboardDoneAction(
    val id: Int,
    val onDoneClick: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> onDoneClick()
            1 -> onDoneClick()
            2 -> onDoneClick()
            3 -> onDoneClick()
            else -> onDoneClick()
        }
    }
}
