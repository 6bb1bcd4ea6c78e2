package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui.nav.ArticleDetailsNavFunction

/** The search screen's view model: the DI's search view model. */
typealias ArticleSearchViewModel = app.presentation.search.SearchViewModel

/** The article search (explicit composer): back, and a search field whose text goes to [onSearch] as it changes. */
fun ArticleSearchScreen(
    onBackClick: () -> Unit,
    navigateToArticleDetails: ArticleDetailsNavFunction,
    onSearch: (Any?) -> Unit,
    viewModel: ArticleSearchViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    var query by rememberSaveable { mutableStateOf("") }
    Column {
        TextButton(onClick = onBackClick) { Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.appbar_back)) }
        OutlinedTextField(query, { query = it; onSearch(it) }, Modifier,
            placeholder = { Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.article_search_placeholder)) })
    }
}
