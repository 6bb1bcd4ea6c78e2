package sheet

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import article.ArticleDetailsActions
import article.ArticleFilter
import article.ArticleFlow
import article.ArticleLoader
import article.ArticleSaver
import cache.MemoryCache
import data.DownloadRepository
import place.PlaceDetailsRepository
import resource.ResourceProvider
import store.ArticleStore

/** The sheet's data. */
class SheetRepository(
    val resources: Resources,
    val memoryCache: MemoryCache,
    val resourceProvider: ResourceProvider,
    val placeDetailsRepository: PlaceDetailsRepository,
)

/** The sheet's view model, with the services its definition hands it. */
class SheetViewModel(
    val savedStateHandle: SavedStateHandle,
    val articleFlow: ArticleFlow,
    val sheetRepository: SheetRepository,
    val articleFilter: ArticleFilter,
    val articleDetailsActions: ArticleDetailsActions,
    val articleStore: ArticleStore,
    val articleSaver: ArticleSaver,
    val downloadRepository: DownloadRepository,
    val articleLoader: ArticleLoader,
) : ViewModel()
