/*
 * Adapts one of two six-string navigation functions into a Function6 whose bound receiver is cast
 * to NavController on each call. Only kind decides which function is called. The owner and name
 * given to the constructor are not read by invoke.
 */
package app.ui.nav

import androidx.navigation.NavController
import app.articles.ArticlesNavigation
import app.menu.sections.DateConverter
import jvm.internal.AdaptedFunctionReference

/**
 * Bound reference to a navigation function taking six string arguments.
 * Kinds 1 and 3 open the menu sections; every other kind opens the articles.
 */
class ArticlesNavFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function6<String, String?, String, String?, String, String?, Unit> {

    override operator fun invoke(
        p1: String,
        p2: String?,
        p3: String,
        p4: String?,
        p5: String,
        p6: String?
    ) {
        // Kinds as NavGraphRegistrar creates them: 0 and 2 reach navigateToArticles, and 1 and 3
        // reach navigateToMenuSections. Kind 4 falls to the else branch, so it also opens
        // articles. The trailing null fills the NavOptions argument.
        when (kind) {
            0 -> {
                ArticlesNavigation.navigateToArticles(receiver as NavController, p1, p2, p3, p4, p5, p6, null)
            }
            1 -> {
                DateConverter.navigateToMenuSections(receiver as NavController, p1, p2, p3, p4, p5, p6, null)
            }
            2 -> {
                ArticlesNavigation.navigateToArticles(receiver as NavController, p1, p2, p3, p4, p5, p6, null)
            }
            3 -> {
                DateConverter.navigateToMenuSections(receiver as NavController, p1, p2, p3, p4, p5, p6, null)
            }
            else -> {
                ArticlesNavigation.navigateToArticles(receiver as NavController, p1, p2, p3, p4, p5, p6, null)
            }
        }
    }
}
