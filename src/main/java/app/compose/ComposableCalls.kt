package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] on an explicit [composer], the way the explicit-composer code calls composables: at run
 * time a `@Composable () -> Unit` is a `(Composer, Int) -> Unit`. The changed flags passed are 1
 * (force), so the content always runs and the composables inside compare their own arguments.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer!!, 1)
}

/**
 * Passes on a composable lambda held as Any (often a ComposableLambda, which is a function of every arity)
 * as the function type a real composable expects; a Kotlin `as` cast to a function type would check one
 * arity and fail.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any?): T = lambda as T
