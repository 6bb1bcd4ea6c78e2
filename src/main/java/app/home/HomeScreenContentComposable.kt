package app.home

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.home.viewmodel.HomeViewModel
import app.ui.nav.ArticleDetailsNavFunction
import startpage.StartPageScreen

/** The home route's content: the start page, whose sign-in goes to [onSignInClick]. */
fun HomeScreenContentComposable(
    onSignInClick: () -> Unit,
    onOpen: (Any?) -> Unit,
    navigateToArticleDetails: ArticleDetailsNavFunction,
    viewModel: HomeViewModel?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) { StartPageScreen(onSignInClick) { onOpen(null) } }
