package articleview

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import article.ArticleDetails
import article.ArticleLoader
import config.GetAppConfigUseCase
import domain.AccountRepository
import domain.ArticleSource

/** Article texts read from the app's resources. */
class ArticleStringProvider(val resources: Resources)

/** An article view's model, with the services its definition hands it. */
class ArticleDetailsViewModel(
    val articleSource: ArticleSource,
    val accountRepository: AccountRepository,
    val articleDetails: ArticleDetails,
    val strings: ArticleStringProvider,
    val articleLoader: ArticleLoader,
    val getAppConfigUseCase: GetAppConfigUseCase,
) : ViewModel()
