package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The article details screen's bottom bar and its banner. */
object AllergyComposables {

    /** Shows the banner's text (a warning in the error colour); nothing when there is no banner. */
    @Composable
    fun ShowBannerInformation(bannerInformation: BannerInformation?, modifier: Modifier = Modifier) {
        if (bannerInformation == null) return
        val color = when (bannerInformation.bannerType) {
            BannerType.INFO -> MaterialTheme.colorScheme.onSurface
            BannerType.WARNING -> MaterialTheme.colorScheme.error
        }
        Text(text = bannerInformation.bannerText, modifier = modifier, color = color)
    }

    /** The bottom bar with an explicit composer: hands on to [BottomBarContent] on the given composer. */
    fun ArticleDetailsBottomBar(
        actionsEnabled: Boolean,
        editMode: EditMode,
        totalPrice: String,
        bannerInformation: BannerInformation?,
        quantity: Int,
        updateQuantity: (Int) -> Unit,
        proceed: () -> Unit,
        composer: Composer?,
        changed: Int = 0,
    ) = BottomBarContent(actionsEnabled, bannerInformation, editMode, totalPrice, quantity, updateQuantity, proceed)
        .invoke(composer!!, changed)

    /**
     * The allergy information (its order: text, link callback, dismiss, modifier, then the flags and the
     * composer): [text], which a tap hands to [onLinkClick], and a close button calling [onDismiss].
     */
    @Suppress("UNCHECKED_CAST")
    fun Content(text: String?, onLinkClick: Function1<*, *>?, onDismiss: Function0<*>?, modifier: Modifier?, flags: Int, defaults: Int, composer: Composer?, changed: Int): Any? =
        app.compose.runComposable(composer) {
            androidx.compose.foundation.layout.Column(modifier ?: Modifier) {
                text?.let { info ->
                    Text(info, Modifier.clickable(enabled = onLinkClick != null) { (onLinkClick as (String) -> Any?).invoke(info) })
                }
                onDismiss?.let { dismiss -> androidx.compose.material3.TextButton({ dismiss() }) { Text(androidx.compose.ui.res.stringResource(app.R.string.close)) } }
            }
        }
}
