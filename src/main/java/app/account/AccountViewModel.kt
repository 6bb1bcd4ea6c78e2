package app.account

import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.StateViewModel
import app.repository.AccountRepository
import app.result.Outcome
import com.lordatra.bstl.core.dto.user.UserDto
import app.model.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.ui.dialog.Button
import app.ui.dialog.Dialog
import app.ui.toast.Toast
import authentication.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import model.SavedDeliveryState
import profile.AuthCallbacks
import app.account2.AccountView
import app.account2.UserLoadCollector
import app.callbacks.ScreenFunctionReference
import app.checkout.mapping.PaymentGateway
import app.model.Customer
import checkout.PaymentView
import config.GetAppConfigUseCase
import config.accountConfig
import data.ArticleEditMode
import data.BannerInformation
import data.SheetViewModel
import kotlinx.coroutines.flow.combine
import nav.TitleStateUpdate
import results.Result
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsDispatcher
import app.config.AppConfig as AccountConfig

/**
 * The account (profile) view model: the signed-in user, the customer and the app config folded into the account
 * state, reloads and the title (the app.account2 callers), the sign-out and delete-account
 * confirmations and their flows, and the details form: saving it and its saved input errors (the account lambdas).
 */
class AccountViewModel(
    val authRepository: AuthRepository,
    val accountRepository: AccountRepository,
    val savedState: SavedStateHandle,
    val userRepository: ArticleEditMode,
    val configRepository: SheetViewModel,
    val view: PaymentView,
    getAppConfigUseCase: GetAppConfigUseCase,
    bannerInformation: BannerInformation,
) : StateViewModel<AccountState>(), AuthCallbacks, AccountView {

    private val reloads = MutableStateFlow(0)

    /** The user, loaded on start, on every sign-in and sign-out and on [reload], folded in by [applyResult]. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override val stateFlow: MutableStateFlow<AccountState> = stateFlowOf(
        AccountState(isLoading = true, isLoyaltyAvailable = true), reloads.flatMapLatest { authRepository.userLoads() },
        ScreenLambdaReference(3, 0, AccountViewModel::class.java, this, "applyResult", APPLY_RESULT) as suspend (AccountState, Outcome<*>) -> AccountState,
    )

    init {
        // The customer and the app config, folded in by updateUiState whenever either changes.
        val updateUiState = ScreenFunctionReference(4, this, AccountViewModel::class.java, "updateUiState", UPDATE_UI_STATE, 4, 4)
            as suspend (AccountState, Customer?, AccountConfig) -> AccountState
        launchMain {
            combine(bannerInformation.userFlow(), getAppConfigUseCase.observe(), ::Pair).collect { (customer, config) ->
                // The contact row (the app's name, where the app takes feedback) and the document links go beside them.
                val app = config.app
                stateFlow.value = updateUiState(stateFlow.value, customer, config.accountConfig()).let {
                    it.copy(showContactEmail = app?.features?.general?.sendFeedbackEnabled == true, contactEmail = app?.appName.orEmpty(),
                        primaryLinkUrl = it.termsUrl, secondaryLinkUrl = it.privacyUrl)
                }
            }
        }
        // First user load; UserLoadCollector turns its result into state changes or a sign-in event.
        collectOnMain(userRepository.loadUser(true), UserLoadCollector(this, null) as suspend (Result) -> Unit)
    }

    /** Loads the user again (a sign-in handed back to the account route): loading first, then the load. */
    override fun reload() {
        updateState(ArticleDetailsDispatcher(15) as AccountState.() -> AccountState)
        collectOnMain(userRepository.loadUser(true), UserLoadCollector(this, null) as suspend (Result) -> Unit)
        reloads.value++
    }

    /** The title for the order's delivery info: none yet, or one. */
    override fun updateTitle() {
        val title = if ((view as PaymentGateway).deliveryInfoFlow.value == null) R.string.your_details_title else R.string.delivery_details_title
        updateState(TitleStateUpdate(this, title, 4))
    }

    /** Sign-out results: loading ends; a success tells the screen, a failure is logged. */
    val signOutResults = FlowCollector<Outcome<Unit>> { result ->
        updateState { copy(isLoading = false) }
        when (result) {
            is Outcome.Success -> sendEvent(SignedOutEvent)
            is Outcome.Failure -> troggler.error("Unable to sign out", result.error)
        }
    }

    fun showSignOutDialog() {
        val close = { updateState { copy(signOutDialog = null) } }
        val dialog = Dialog(
            title = resources.getString(R.string.sign_out),
            message = resources.getString(R.string.account_sign_out_dialog_desc),
            positiveButton = Button(resources.getString(R.string.sign_out)) { launchMain { signOut(this@AccountViewModel) } },
            negativeButton = Button(resources.getString(R.string.general_cancel), close),
            onDismiss = close,
        )
        updateState { copy(signOutDialog = dialog) }
    }

    fun showDeleteAccountDialog() = updateState(ScreenStateUpdater(this, 0))

    /** Saves the user's name and phone (the country code before the number; a blank number is none). */
    override fun onSaveDetails(name: String, phoneNumber: String, countryCode: String) {
        updateState { copy(isLoading = true) }
        launchMain {
            val phone = phoneNumber.trim().takeIf { it.isNotEmpty() }?.let { countryCode.trim() + it }
            when (val result = accountRepository.updateUser(name.trim(), phone)) {
                is Outcome.Success -> (UpdateTrogglerCoroutine(this@AccountViewModel, null) as suspend (SavedDeliveryState) -> Unit)(SavedDeliveryState(result.value))
                is Outcome.Failure -> {
                    troggler.error("Unable to update user", result.error)
                    sendEvent(ShowToastEvent(Toast(text = resources.getString(R.string.error_generic_message))))
                }
            }
            updateState { copy(isLoading = false) }
        }
    }

    /**
     * The user's load [result] folded into [state]: a loaded user is shown as signed in (name, phone, email);
     * no user (ENTITY_NOT_FOUND) offers sign-in instead; other failures leave the state as it is.
     */
    suspend fun applyResult(state: AccountState, result: Outcome<*>): AccountState = when (result) {
        is Outcome.Success -> (result.value as? UserDto)?.let {
            state.copy(isSignedIn = true, userName = it.name, userPhone = it.phoneNumber, userEmail = it.emailAddress, showSignIn = false)
        } ?: state
        is Outcome.Failure -> if (result.error.code == ApiError.ENTITY_NOT_FOUND) {
            state.copy(isSignedIn = false, userName = null, userPhone = null, userEmail = null, showSignIn = true)
        } else state
    }

    companion object {
        private const val UPDATE_UI_STATE = "updateUiState(Lse/lordatra/bstl/presentation/screen/account/State;Lse/lordatra/bstl/model/account/User;Lse/lordatra/bstl/model/config/AppConfig;)Lse/lordatra/bstl/presentation/screen/account/State;"
        private const val APPLY_RESULT = "applyResult(Lapp/account/AccountState;Lapp/result/Outcome;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"

        /** [applyResult] of [viewModel] as its bound function reference calls it (the continuation last). */
        fun applyResult(viewModel: AccountViewModel, state: AccountState, result: Outcome<*>, continuation: Continuation<AccountState>): Any? =
            suspend { viewModel.applyResult(state, result) }.startCoroutineUninterceptedOrReturn(continuation)

        /** The suspend load that [LoadContinuation] re-enters: a loaded user is applied as a saved one ("User updated"). */
        @JvmStatic
        suspend fun load(viewModel: AccountViewModel, header: AccountHeader?, saved: SavedDeliveryState?) {
            if (saved != null) (UpdateTrogglerCoroutine(viewModel, null) as suspend (SavedDeliveryState) -> Unit)(saved)
        }
    }

    /** Shows the name and phone input errors saved with the screen. */
    fun restoreInputErrors() {
        updateState(ScreenStateUpdater(this, 1))
        updateState(ScreenStateUpdater(this, 2))
    }
}

/** The value stored under [key], if any. */
fun SavedStateHandle.read(key: String): Any? = get<Any?>(key)
