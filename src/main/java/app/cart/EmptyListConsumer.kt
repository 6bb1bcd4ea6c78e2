/*
 * Function object shaped like a composable taking a list, composer and change flags; its body is
 * empty, so it renders nothing.
 */
package app.cart

import androidx.compose.runtime.Composer

object EmptyListConsumer : (List<*>, Composer, Int) -> Unit {
    override fun invoke(list: List<*>, composer: Composer, changed: Int) {
    }
}
