/*
 * Applies one of many fixed state changes chosen by symbol, across account, edit, list, refresh
 * and details states. Each branch casts its input to the state type it expects, so passing the
 * wrong type throws ClassCastException. Most branches return a modified copy, but some return a
 * constant, Unit or a field of the input instead.
 */
package app.account

import app.details.DetailsState
import app.edit.EditState
import app.flow.InitialFlowState
import app.list.ListState
import app.option.SelectOption
import app.refresh.RefreshState

internal class StateUpdater(private val symbol: Int) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        return when (symbol) {
            // Symbols 0 to 4 act on AccountState. For example, 3 turns isLoading from true to
            // false and keeps every other field; it is used when account deletion fails.
            0 -> (state as AccountState).copy(isLoading = true, deleteAccountDialog = null)
            1 -> (state as AccountState).copy(deleteAccountDialog = null)
            2 -> (state as AccountState).copy(deleteAccountDialog = null)
            3 -> (state as AccountState).copy(isLoading = false)
            4 -> (state as AccountState).copy(isLoading = true, signOutDialog = null)
            5 -> (state as EditState).copy(message = null)
            6 -> (state as EditState).copy(message = null)
            7 -> (state as EditState).copy(isLoading = true, dialog = null)
            8 -> (state as EditState).copy(isSaved = true)
            9 -> (state as ListState).copy(isLoading = true, error = null)
            10 -> (state as RefreshState).copyWithRefreshing(refreshing = true)
            11 -> (state as RefreshState).copyWithRefreshing(refreshing = false)
            // Symbol 12 ignores its input and always returns InitialFlowState, while 13 returns
            // Unit.
            12 -> InitialFlowState
            13 -> Unit
            14 -> (state as SelectOption).value
            15 -> (state as SelectOption).value
            16 -> (state as DetailsState).copy(isNavigationRequested = false)
            17 -> (state as DetailsState).copy(pendingMessage = null)
            18 -> (state as DetailsState).copy(pendingMessage = null)
            19 -> (state as DetailsState).header
            20 -> (state as DetailsState).copy(isNavigationRequested = false)
            21 -> (state as DetailsState).copy(isErrorVisible = false)
            22 -> (state as DetailsState).copy(isNavigationRequested = true)
            23 -> (state as DetailsState).copy(isReloadRequested = true)
            24 -> (state as DetailsState).copy(isShareRequested = true)
            // The nested header is copied with isCollapsed set to true and placed on a new
            // DetailsState copy.
            25 -> (state as DetailsState).copy(header = state.header.copy(isCollapsed = true))
            26 -> (state as DetailsState).copy(isCloseRequested = true)
            27 -> (state as DetailsState).copy(isFinishRequested = true)
            28 -> (state as DetailsState).copy(isNavigationRequested = false)
            else -> (state as DetailsState).copy(isNavigationRequested = false)
        }
    }
}
