// Kept beside app.cart.ClickAction/NavigationAction (outside the build until they compile); package app.articles as the registrar imports it.
package app.articles

import android.content.Context
import androidx.navigation.NavHostController
import app.cart.ClickAction

/** Back, or finish the activity when nothing is left to pop (ClickAction kind 22). */
internal fun NavContextAction(kind: Int, navController: NavHostController, context: Context): () -> Unit =
    { ClickAction(kind, navController, context).invoke() }

/** The context actions of app.cart.NavigationAction: kind 12 opens the mail app. */
fun ContextAction(context: Context, kind: Int) = app.cart.NavigationAction(kind, context)
