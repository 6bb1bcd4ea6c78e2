/*
 * Adapts navigateToArticleDetails into a nine-parameter function whose bound receiver is cast to
 * NavController on each call. The nine parameters pass through unchanged and in order, and the
 * NavOptions slot is left out. The kind value picks a branch, yet all three branches make the
 * identical call.
 */
package app.ui.nav

import androidx.navigation.NavController
import jvm.internal.AdaptedFunctionReference
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsKt

/**
 * Bound reference to navigateToArticleDetails (two strings, one optional string, two booleans, four strings).
 * Every kind makes the same call with the default nav options.
 */
class ArticleDetailsNavFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function9<String, String, String?, Boolean, Boolean, String?, String?, String, String?, Unit> {

    override operator fun invoke(
        p1: String,
        p2: String,
        p3: String?,
        p4: Boolean,
        p5: Boolean,
        p6: String?,
        p7: String?,
        p8: String,
        p9: String?
    ) {
        // NavGraphRegistrar creates kinds 0, 1 and 2, for the articles, cart and upsell screens.
        // Any other value takes the else branch with the same result.
        when (kind) {
            0 -> {
                ArticleDetailsKt.navigateToArticleDetails(receiver as NavController, p1, p2, p3, p4, p5, p6, p7, p8, p9)
            }
            1 -> {
                ArticleDetailsKt.navigateToArticleDetails(receiver as NavController, p1, p2, p3, p4, p5, p6, p7, p8, p9)
            }
            else -> {
                ArticleDetailsKt.navigateToArticleDetails(receiver as NavController, p1, p2, p3, p4, p5, p6, p7, p8, p9)
            }
        }
    }
}
