package place

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import navigation.ArticleNavigator
import resource.ResourceProvider
import store.ArticleStore
import telemetry.Telemetry

/** A place's details. */
class PlaceDetailsRepository(val resourceProvider: ResourceProvider, val resources: Resources)

/** The place details screen's view model, with the services its definition hands it. */
class PlaceDetailsViewModel(
    val savedStateHandle: SavedStateHandle,
    val articleStore: ArticleStore,
    val telemetry: Telemetry,
    val articleNavigator: ArticleNavigator,
    val placeDetailsRepository: PlaceDetailsRepository,
) : ViewModel()
