/*
 * Holds the menu-sections screen state. It reads the menu arguments from saved state, starts in a
 * loading state showing the argument's menu name, and feeds cart updates and the menu load result
 * through stateUpdate to produce each new state. A successful load fills sorted section items and
 * the cart count, while a failure sets a generic error message. StateReducer and StateUpdateAction
 * act on this state through updateState.
 */
package app.menu.sections

import androidx.lifecycle.SavedStateHandle
import app.R
import app.args.MenuArgs
import app.core.StateViewModel
import app.data.cart.CartSource
import app.data.cart.Repository
import app.data.menu.MenuRequest
import app.data.menu.MenuSource
import app.model.cart.Cart
import app.model.common.ImageAspectRatio
import app.model.common.ImageSize
import app.model.menu.Menu
import app.navigation.Navigator
import app.result.Outcome as ResultBase
import app.result.Outcome.Failure as ResultError
import app.result.Outcome.Success as ResultSuccess
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge

class MenuSectionsViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: Repository,
    val menuSource: MenuSource,
    val cartSource: CartSource,
    val navigator: Navigator
) : StateViewModel<MenuSectionsState>() {

    /**
     * Built once at construction; it supplies the initial menu name and the menu id used for the
     * menu request.
     */
    val menuArgs = MenuArgs(savedStateHandle, 1)

    override val stateFlow: StateFlow<MenuSectionsState>

    init {
        val initialState = MenuSectionsState(
            isLoading = true,
            menuName = menuArgs.menuName
        )
        // Carts come from both the store and the repository's flow for these arguments; merge
        // forwards whichever emits, so the latest cart from either source is used.
        val cartFlow = merge(repository.store.cart, repository.cartFlow(menuArgs))
        val menuId = menuArgs.menuId
        // stateOf receives stateUpdate as the reducer, which takes the previous state, the latest
        // cart and the latest menu result.
        this.stateFlow = stateFlowOf(
            initialState,
            cartFlow,
            menuSource.resultFlow(MenuRequest(menuSource, menuId, null)),
            ::stateUpdate
        )
    }

    fun stateUpdate(
        state: MenuSectionsState,
        cart: Cart?,
        result: ResultBase<Menu>
    ): MenuSectionsState {
        return when (result) {
            is ResultSuccess -> {
                val menu = result.data
                // Sections in display order, each with a large square image
                val sections = menu.sections
                    .sortedWith(SectionComparator())
                    .map { section ->
                        val imageUrl = section.image.url(
                            ImageAspectRatio.ONE_BY_ONE,
                            ImageSize.LARGE
                        ) ?: ""
                        MenuSectionItem(
                            section.id,
                            section.name,
                            imageUrl
                        )
                    }
                // cartItemCount stays null while no cart is known.
                state.copy(
                    isLoading = false,
                    menuName = menu.name,
                    sections = sections,
                    cartItemCount = cart?.itemCount
                )
            }

            is ResultError -> {
                // On failure the previous menu name and sections are kept by copy; only loading,
                // error and cart count change.
                state.copy(
                    isLoading = false,
                    error = resources.getString(R.string.error_generic_message),
                    cartItemCount = cart?.itemCount
                )
            }
        }
    }

    /** Applies a [StateReducer] kind that maps a menu-sections state to a new one. */
    fun updateState(reducer: StateReducer) = updateState { reducer(this) as MenuSectionsState }
}
