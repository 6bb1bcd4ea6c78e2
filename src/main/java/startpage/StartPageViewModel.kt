/*
 * Holds the start page screen state. reload fetches the start page into a replayed result flow.
 * Each user update first re-fetches the app config into its own flow. stateFlowOf combines user,
 * config and page results through stateUpdate, starting from a loading State.
 */
package startpage

import account.UpdatesProvider
import app.user.UserRepository
import config.ConfigRepository
import app.core.StateViewModel
import app.data.result.DomainResult
import config.GetAppConfigUseCase
import domain.ResultMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import com.lordatra.bstl.core.dto.user.UserDto
import model.SavedDeliveryState
import appconfig.AppConfig

class StartPageViewModel(
   private val userRepository: UserRepository,
   private val configRepository: ConfigRepository,
   private val resultMapper: ResultMapper,
   private val startPageResources: Resources,
   getAppConfigUseCase: GetAppConfigUseCase,
   updates: UpdatesProvider
) : StateViewModel<State>(), StartPageCallbacks {

   /**
    * replay = 1 hands late collectors the latest result; DROP_OLDEST means emit never suspends.
    */
   private val startPageResults = MutableSharedFlow<DomainResult<StartPage>>(
      replay = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
   )

   private val appConfigUpdates = MutableSharedFlow<AppConfig>(
      replay = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
   )

   /**
    * onEach emits the fresh config before the user value moves on, so the config flow gets that
    * value ahead of the user.
    */
   override val stateFlow: StateFlow<State> = stateFlowOf(
      State(true, null, null, null, false, false, false, emptyList(), null),
      updates.observeUser().onEach { appConfigUpdates.emit(getAppConfigUseCase()) },
      appConfigUpdates,
      startPageResults,
      ::stateUpdate
   )

   fun selectPromotedCampaign(id: String) {
      // An id not among the loaded campaigns does nothing.
      val campaign = state.promotedCampaigns.firstOrNull { it.id == id } ?: return
      updateState { copy(sheetPromotedCampaign = startPageResources.sheetPromotedCampaign(campaign)) }
   }

   /**
    * Runs after the flows and stateFlow above are initialised, since initialisers run in
    * declaration order.
    */
   init {
      reload()
   }

   /** Loads the start page again (the first load too); the screen shows loading until it is back. */
   fun reload() {
      // Reads the old values. Example: first load (isLoading true) stays loading. A loaded page
      // (false, no error) becomes refreshing with content kept. After an error, both flags become
      // true and the error clears.
      updateState { copy(isLoading = error != null || isLoading, error = null, isRefreshing = !isLoading) }
      launchMain {
         val page = DomainResult.of(configRepository.getStartPage())
         // Campaigns are left empty here; a failed load emits null data with its error.
         startPageResults.emit(DomainResult(page.dataOrNull?.let { StartPage(it.startPageImage, it.strings.title, it.strings.subtitle, emptyList()) }, page.error))
      }
   }

   /**
    * The user, app config and start page combined into the screen state. A missing user (an empty
    * result: nobody signed in, or not found) is no error; a failed load shows the error message.
    */
   private fun stateUpdate(current: State, user: DomainResult<UserDto>, config: AppConfig, page: DomainResult<StartPage>): State {
      user.error?.let { troggler.e("Unable to get User", it) }
      // Loyalty is on only when every link in the config chain is present and true.
      val loyalty = config.app?.features?.general?.loyaltyEnabled == true
      val signedIn = user.dataOrNull?.let { SavedDeliveryState(it) }
      // A page error takes precedence over a user error. A failed page keeps the previous page,
      // while a loaded page's campaign list replaces the old one.
      return current.copy(
         isLoading = false,
         error = resultMapper.errorText(page) ?: resultMapper.errorText(user),
         startPage = page.dataOrNull ?: current.startPage,
         user = signedIn,
         isLoyaltyEnabled = loyalty,
         showIdEnabled = loyalty && signedIn != null,
         isRefreshing = false,
         promotedCampaigns = page.dataOrNull?.promotedCampaigns ?: current.promotedCampaigns
      )
   }
}
