package startpage

import account.UpdatesProvider
import account.UserRepository
import config.ConfigRepository
import app.core.StateViewModel
import data.common.result.DomainResult
import domain.GetAppConfigUseCase
import domain.ResultMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import model.config.AppConfig

class StartPageViewModel(
   private val userRepository: UserRepository,
   private val configRepository: ConfigRepository,
   private val resultMapper: ResultMapper,
   private val resources: Resources,
   getAppConfigUseCase: GetAppConfigUseCase,
   updates: UpdatesProvider
) : StateViewModel<State>(), StartPageCallbacks {

   /**
    * replay 1 with DROP_OLDEST keeps only the newest result. Emits never suspend, and late
    * collectors get it.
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
    * Each user emission first fetches and emits a fresh app config, then passes downstream.
    */
   override val stateFlow: StateFlow<State> = stateFlowOf(
      State(true, null, null, null, false, false, false, emptyList(), null),
      updates.observeUser().onEach { appConfigUpdates.emit(getAppConfigUseCase()) },
      appConfigUpdates,
      startPageResults,
      ::stateUpdate
   )

   fun selectPromotedCampaign(id: String) {
      // An unknown id returns without touching state.
      val campaign = state.promotedCampaigns.firstOrNull { it.id == id } ?: return
      updateState { it.copy(sheetPromotedCampaign = resources.sheetPromotedCampaign(campaign)) }
   }
}
