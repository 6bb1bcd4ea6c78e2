package app.shared

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.callbacks.ScreenLambda

/** The registrar's names: the dispatch callbacks, and the route references to a function of the nav controller. */
internal typealias AppStateCallback = app.callbacks.DispatchLambda
typealias NavReference = app.callbacks.ScreenFunctionReference

/** The builder of a nested graph: ScreenLambda of [kind] run on the graph builder. */
fun GraphBuilderLambda(navController: NavController, first: Any?, second: Any?, kind: Int): NavGraphBuilder.() -> Unit =
    { ScreenLambda(navController, first, second, kind).invoke(this) }
