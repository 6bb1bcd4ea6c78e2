package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader
import coil.request.ImageRequest
import se.lordatra.bstl.R

/** The article's image (16:9, when there is one), its name and the allergens link. */
@Composable
fun ArticleHeader(articleName: String, articleImage: String?, onAllergensClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        if (articleImage != null) {
            // Loaded through the app's Coil image loader; nothing is drawn until (or unless) it arrives.
            val context = LocalContext.current
            val image by produceState<ImageBitmap?>(null, articleImage) {
                val result = context.imageLoader.execute(ImageRequest.Builder(context).data(articleImage).allowHardware(false).build())
                value = (result.drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
            }
            image?.let { Image(it, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop) }
        }
        Text(articleName, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        TextButton(onClick = onAllergensClick, modifier = Modifier.padding(horizontal = 4.dp)) {
            Text(stringResource(R.string.allergen_info_title))
        }
    }
}

/** The allergen information: the advice text, the chain's allergy page when it has one ([onOpenUrl]), and close. */
@Composable
fun ColumnScope.AllergyInfo(allergyInfoUrl: String?, onOpenUrl: (String) -> Unit, onDismiss: () -> Unit) {
    Text(stringResource(R.string.allergen_info_title), style = MaterialTheme.typography.titleLarge)
    Text(stringResource(R.string.allergen_info_message), modifier = Modifier.padding(vertical = 8.dp))
    if (allergyInfoUrl != null) {
        TextButton(onClick = { onOpenUrl(allergyInfoUrl) }) { Text(allergyInfoUrl) }
    }
    TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.close)) }
}

/** Preview frames: the content on the theme's surface. */
@Composable
fun PreviewBox(content: @Composable BoxScope.() -> Unit) {
    Surface { Box(content = content) }
}

@Composable
fun PreviewColumn(content: @Composable ColumnScope.() -> Unit) {
    Surface { Column(content = content) }
}

/** The previews' article details screen: a view state, its sample values and the scrolling content. */
object ArticleDetailsPreviewSamples {
    /** What the details content shows; [isReadOnly] hides the add-on choices' actions. */
    data class ViewState(
        val editMode: EditMode,
        val isReadOnly: Boolean,
        val articleDetails: ArticleDetailsUIModel,
        val banner: BannerInformation? = null,
        val allergyInfo: String? = null,
    )

    val previewArticleDetails: ArticleDetailsUIModel get() = ArticleDetailsUIModel.preview

    val previewState: ViewState get() = ViewState(AddArticle("", ""), isReadOnly = true, articleDetails = previewArticleDetails)

    /**
     * The details screen for [state] (its order: state, link callback, actions, snackbar host, then the flags and
     * the composer): the scrolling content once the article is loaded (read-only while actions are off), else a
     * progress indicator; [snackbarHost] is a composable lambda or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun Preview(state: State?, dispatcher: Function1<*, *>?, actions: ArticleDetailsActions?, snackbarHost: Function2<*, *, *>?, flags: Int, defaults: Int, composer: androidx.compose.runtime.Composer?, changed: Int): Any? =
        app.compose.runComposable(composer) {
            androidx.compose.material3.Scaffold(
                // The quantity and the add / update button under the loaded article (the banner alone while actions are off).
                bottomBar = {
                    val article = state?.article
                    if (article != null && actions != null) AllergyComposables.ArticleDetailsBottomBar(state.actionsEnabled, state.editMode,
                        article.totalPrice, state.bannerInformation, article.quantity, actions::updateQuantity, actions::proceed, androidx.compose.runtime.currentComposer)
                },
                snackbarHost = app.compose.composableAs(snackbarHost ?: { _: androidx.compose.runtime.Composer, _: Int -> }),
            ) { padding ->
                val article = state?.article
                // The state's dialog (the allergen information), closed by its button or by dismissing it.
                state?.dialog?.let { dialog ->
                    androidx.compose.material3.AlertDialog(onDismissRequest = dialog.onDismiss, title = { Text(dialog.title) }, text = { Text(dialog.message) },
                        confirmButton = { TextButton(onClick = dialog.button.onClick) { Text(dialog.button.text) } })
                }
                if (article == null && state?.error != null && actions != null) {
                    // A failed load: its message, and reload.
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        Text(state.error)
                        TextButton(onClick = actions::reload) { Text(stringResource(R.string.error_try_reloading)) }
                    }
                } else if (article == null || actions == null) {
                    androidx.compose.material3.CircularProgressIndicator(Modifier.padding(padding))
                } else {
                    val open = dispatcher as ((String) -> Any?)?
                    Content(ViewState(state.editMode, !state.actionsEnabled, article, state.bannerInformation, state.allergyInfo), { open?.invoke(it) }, actions, Modifier.padding(padding))
                }
            }
        }

    /** Header, description, base price, the option and extra groups, the allergy page link ([dispatcher] opens it) and the banner. */
    @Composable
    fun Content(viewState: ViewState, dispatcher: (String) -> Unit, actions: ArticleDetailsActions, modifier: Modifier = Modifier) {
        val article = viewState.articleDetails
        Column(modifier.verticalScroll(rememberScrollState())) {
            ArticleHeader(article.title, article.image, actions::showAllergenDialog)
            article.description?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp)) }
            article.basePrice?.let { Text(it, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp)) }
            for (group in article.optionGroups + article.extraGroups) {
                group.label?.let { Text(it, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp)) }
                for (row in group.selections) {
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = !viewState.isReadOnly && row.enabled) { actions.selectAddon(group.id, row) }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = row.selected.value, onClick = null, enabled = !viewState.isReadOnly && row.enabled)
                        Text(row.title, modifier = Modifier.weight(1f).padding(start = 8.dp))
                        row.detail?.let { Text(it) }
                    }
                }
            }
            viewState.allergyInfo?.let { url -> TextButton(onClick = { dispatcher(url) }) { Text(url) } }
            viewState.banner?.let { Text(it.bannerText, modifier = Modifier.padding(16.dp)) }
        }
    }
}
