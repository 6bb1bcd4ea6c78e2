package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The screen's view model from Koin, kept in the current owner's store (the navigation entry, whose
 * arguments become the view model's SavedStateHandle).
 */
@OptIn(KoinInternalApi::class)
@Composable
inline fun <reified T : ViewModel> screenViewModel(): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner for ${T::class.simpleName}" }
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    return remember(owner) {
        resolveViewModel(T::class, owner.viewModelStore, null, extras, null, GlobalContext.get().scopeRegistry.rootScope, null)
    }
}
