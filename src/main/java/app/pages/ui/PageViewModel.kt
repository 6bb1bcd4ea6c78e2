package app.pages.ui

import app.core.StateViewModel
import app.data.cart.Repository
import app.result.Outcome
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The main page: connectivity, readiness and the cart badge, loaded from the cart. */
class PageViewModel(val repository: Repository) : StateViewModel<MainState>() {
    override val stateFlow: StateFlow<MainState> = MutableStateFlow(MainState())
}

/** Reloads the cart: success sets the badge and clears offline; a failure marks the page offline. */
class PageLoadJob(private val viewModel: PageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val outcome = viewModel.repository.refresh()) {
            is Outcome.Success -> viewModel.updateState { copy(isOffline = false, cartBadgeCount = outcome.value?.itemCount) }
            is Outcome.Failure -> viewModel.updateState { copy(isOffline = true) }
        }
    }
}
