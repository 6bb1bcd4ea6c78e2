package app.menu.sections

import app.model.menu.Menu
import app.result.Outcome
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the menu and maps it into the sections state with the stored cart. */
class MenuSectionsJob(private val viewModel: MenuSectionsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: Outcome<Menu> = viewModel.menuSource.getMenu(viewModel.menuArgs.menuId)
        val cart = viewModel.repository.store.cart.value
        viewModel.updateState { viewModel.stateUpdate(this, cart, result) }
    }
}

/** Section-state updates by [kind]; 1 takes the selected dish as handled (clears it). */
class SectionStateUpdate(private val viewModel: MenuSectionsViewModel, private val kind: Int) : (MenuSectionsState) -> MenuSectionsState {
    override fun invoke(state: MenuSectionsState) = when (kind) {
        1 -> state.copy(selectedDishId = null)
        else -> throw IllegalArgumentException("SectionStateUpdate kind $kind")
    }
}
