/*
 * Drives the article details screen: it loads one article, either to add it from a menu or to edit
 * an existing cart row, and lets the user change quantity and addons before writing the choice to
 * the cart. The loaded result goes into a replaying shared flow, which stateFlowOf joins with the
 * app config, and updateStateWithArticle turns them into State. The working copy of the article is
 * stored as JSON in SavedStateHandle. The first successful load stores it, and each later load,
 * quantity change or addon tap reads it, copies it, remaps it into State and writes it back.
 * proceed reads that same copy to remove the row or send it to the cart, while going back and
 * toasts go out through sendEvent.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.lifecycle.SavedStateHandle
import app.callbacks.DispatchLambda
import appconfig.AllergyInfo
import appconfig.AppConfig
import articles.Article
import articles.ArticleGroup
import articles.GetArticleDetailsUseCase
import cart.ModifyArticleInCartUseCase
import config.GetAppConfigUseCase
import delivery.DeliveryMethod
import dialog.DialogButton
import dialog.DialogData
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import login.FirebaseLoginManager
import results.ArticleResult
import results.Failure
import results.ResultError
import results.Success
import app.ui.rows.SelectionRow
import se.lordatra.bstl.R
import app.ui.toast.Toast
import util.lazyFast
import app.core.StateViewModel

/**
 * State reaches the screen through stateFlow, and action methods change it with updateState. Cart
 * calls run in launchMain coroutines that report back through updateState and sendEvent.
 */
class ArticleDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getArticleDetails: GetArticleDetailsUseCase,
    val modifyArticleInCart: ModifyArticleInCartUseCase,
    private val mapper: ArticleDetailsMapper,
    private val getAppConfigUseCase: GetAppConfigUseCase
) : StateViewModel<State>(), ArticleDetailsActions {

    companion object {
        /**
         * Same text as the literal key that getArticleFromSavedState and saveArticleToSavedState
         * use for the JSON-encoded working article.
         */
        const val ARTICLE_KEY = "ARTICLE_KEY"

        /**
         * Pure State reducers: each returns a copy and leaves every field it does not name
         * untouched.
         */
        fun showLoading(state: State): State = state.copy(isLoading = true)
        fun hideLoading(state: State): State = state.copy(isLoading = false)
        /** The article is in the cart: loading ends and the actions stay off until the screen closes. */
        fun showAddedToCart(state: State): State = state.copy(isLoading = false, actionsEnabled = false)
        fun clearError(state: State): State = state.copy(error = null)
    }

    /**
     * Lazy, but it is first read during construction, by stateFlow's initial State and by
     * fetchArticles in articlesFlow's initializer.
     */
    val editMode by lazyFast {
        getEditMode(savedStateHandle)
    }

    internal val arguments = ArticleDetailsArguments(savedStateHandle)
    /**
     * Enum valueOf throws IllegalArgumentException when the argument string matches no
     * DeliveryMethod name, so a bad argument fails construction. This must be set before
     * articlesFlow, whose initializer reads it through fetchArticles.
     */
    internal val deliveryMethod = DeliveryMethod.valueOf(arguments.deliveryMethodValue)

    /**
     * Its placeholder Job() is assigned before articlesFlow's initializer runs, and that
     * initializer then overwrites it with the collection job. If it were declared after
     * articlesFlow, the placeholder would overwrite that job. reload replaces it again.
     */
    internal var articlesJob: Job = Job()

    // Keeps only the latest result so that new collectors get it right away
    private val articlesFlow = MutableSharedFlow<ArticleResult>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).also {
        // Starts collecting the fetch into this flow while the view model is being built, so
        // loading begins at once.
        articlesJob = fetchArticles().collectOnMain(it)
    }

    /**
     * Starts with isLoading true until an article result arrives. updateStateWithArticle builds
     * each next State from the current State, an article result and an AppConfig.
     */
    override val stateFlow = stateFlowOf(
        State(editMode = editMode, isLoading = true),
        articlesFlow,
        getAppConfigUseCase.observe(),
        ::updateStateWithArticle
    )

    /**
     * Example: cartRowId "r1" gives EditArticle("r1") whatever the menu and article ids are. With
     * cartRowId null, menuId "m" and articleId "a" give AddArticle("m", "a").
     */
    private fun getEditMode(savedStateHandle: SavedStateHandle): EditMode {
        val detailsArguments = ArticleDetailsArguments(savedStateHandle)
        return detailsArguments.cartRowId?.let {
            EditArticle(it)
        } ?: run {
            detailsArguments.let {
                AddArticle(it.menuId, it.articleId)
            }
        }
    }

    /**
     * Both branches pass deliveryMethod. Only the adding branch passes menu and article ids; the
     * editing branch passes just the cart row id.
     */
    private fun fetchArticles() = editMode.let { editMode ->
        when (editMode) {
            is AddArticle -> getArticleDetails(
                menuId = editMode.menuId,
                articleId = editMode.articleId,
                deliveryMethod = deliveryMethod
            )

            is EditArticle -> getArticleDetails(
                cartRowId = editMode.cartRowId,
                deliveryMethod = deliveryMethod
            )
        }
    }

    /**
     * Example: groups A with x selected and y unselected, and B with z selected, give [x, z], in
     * group order and then addon order. Empty groups give an empty list.
     */
    fun flattenSelectedIds(groups: List<ArticleGroup>) = groups.flatMap { it.addons }.filter {
        it.selected
    }.map {
        it.id
    }

    /**
     * Returns null until a successful load has stored something. The nullable serializer also
     * turns a stored JSON null into null, while malformed JSON makes decodeFromString throw.
     */
    private fun getArticleFromSavedState(): Article? {
        return savedStateHandle.get<String>("ARTICLE_KEY")?.let {
            Json.decodeFromString(Article.serializer().nullable, it)
        }
    }

    /**
     * Overwrites the whole working copy on each call, so callers copy the article first and save
     * the result.
     */
    private fun saveArticleToSavedState(article: Article) {
        savedStateHandle["ARTICLE_KEY"] = Json.encodeToString(Article.serializer(), article)
    }

    /**
     * Clears the error and shows loading, then starts a new fetch into the same articlesFlow.
     * Because updateArticle prefers the saved article, a successful reload keeps the user's edits.
     */
    override fun reload() {
        updateState { copy(isLoading = true, error = null) }

        articlesJob = fetchArticles().collectOnMain(articlesFlow)
    }

    override fun updateQuantity(quantity: Int) {
        // Does nothing until a load has saved an article.
        var stashedArticle = getArticleFromSavedState() ?: return

        stashedArticle = stashedArticle.copy(quantity = quantity)
        updateState {
            copy(
                article = mapper.map(stashedArticle)
            )
        }
        // Saving keeps the new quantity for later reads by selectAddon, proceed and any reload.
        saveArticleToSavedState(stashedArticle)
    }

    override fun selectAddon(groupId: String, selectionRow: SelectionRow) {
        var stashedArticle = getArticleFromSavedState() ?: return

        val selectedId = selectionRow.id
        // Single-select: in the matching group, only the tapped addon ends up selected and all
        // others are cleared. Example: addons x and y with y selected; tapping x gives x true and
        // y false, and tapping x again keeps x true.
        if (stashedArticle.singleSelectGroups.any { it.id == groupId }) {
            stashedArticle = stashedArticle.copy(
                singleSelectGroups = stashedArticle.singleSelectGroups.map { group ->
                    if (group.id == groupId) {
                        group.copy(addons = group.addons.map {
                            it.copy(
                                selected = it.id == selectedId
                            )
                        })
                    } else {
                        group
                    }
                })
        }
        // Multi-select: only the tapped addon changes, to the opposite of the row's shown selected
        // value, and the others keep their state. Example: row x shown as selected turns x off. A
        // groupId found in neither list leaves the article as it was, but it is still remapped and
        // saved.
        if (stashedArticle.multiSelectGroups.any { it.id == groupId }) {
            stashedArticle = stashedArticle.copy(
                multiSelectGroups = stashedArticle.multiSelectGroups.map { group ->
                    if (group.id == groupId) {
                        group.copy(addons = group.addons.map {
                            if (it.id == selectedId) {
                                it.copy(
                                    selected = !selectionRow.selected.value
                                )
                            } else {
                                it
                            }
                        })
                    } else {
                        group
                    }
                })
        }
        updateState {
            copy(
                article = mapper.map(stashedArticle)
            )
        }
        saveArticleToSavedState(stashedArticle)
    }

    /**
     * Only the ids for the current mode are non-null in the log: menuId and articleId when adding,
     * cartRowId when editing.
     */
    private fun showGetArticleDetailsError(state: State, error: ResultError): State {
        val editMode = state.editMode
        val menuId = (editMode as? AddArticle)?.menuId
        val articleId = (editMode as? AddArticle)?.articleId
        val cartRowId = (editMode as? EditArticle)?.cartRowId

        getTroggler().logError(
            "Unable to get Article Details",
            error,
            Pair("menuId", menuId),
            Pair("articleId", articleId),
            Pair("cartRowId", cartRowId)
        )

        // Builds "<connection error>. <try reloading>." from two string resources.
        val errorMessage = getResources().getString(R.string.error_connection) +
                ". ${getResources().getString(R.string.error_try_reloading)}."

        // The copy keeps article and the other fields, so a failed reload after an earlier success
        // still shows that article beside the error.
        return state.copy(
            isLoading = false,
            error = errorMessage
        )
    }

    fun showRemoveFromCartError() {
        val errorUpdatingCart = getResources().getString(R.string.error_updating_cart)

        sendEvent(ShowToast(Toast(errorUpdatingCart)))
    }

    fun showUpdateCartErrorToast(articleName: String, editMode: EditMode) {
        // Adding puts the article name into the message. Editing always shows the remove-article
        // message, whatever change failed.
        val errorUpdatingCart = when (editMode) {
            is AddArticle ->
                getResources().getString(R.string.error_add_article, articleName)

            is EditArticle ->
                getResources().getString(R.string.error_remove_article)
        }

        sendEvent(ShowToast(Toast(errorUpdatingCart)))
    }

    override fun showAllergenDialog() {
        // Only clears dialog. The same lambda is passed both as the button's action and as
        // DialogData's last argument.
        val close: () -> Unit = {
            updateState {
                copy(dialog = null)
            }
        }
        updateState {
            val title = getResources().getString(R.string.allergen_info_title)
            val message = getResources().getString(R.string.allergen_info_message)
            val closeText = getResources().getString(R.string.close)
            copy(dialog = DialogData(title, message, DialogButton(closeText, close), null, close))
        }
    }

    private fun updateAllergyInfo(state: State, info: AllergyInfo): State {
        // Replaces allergyInfo with the config's details on each call.
        return state.copy(allergyInfo = info.details)
    }

    private fun updateArticle(state: State, result: ArticleResult): State {
        return when (result) {
            is Success -> {
                // The cast throws ClassCastException if the success carries something other than
                // an Article.
                val articleResult: Article = result.article as Article
                val savedArticle = getArticleFromSavedState()
                // Saved edits win over the fetched article, so a reload or a config change does
                // not undo quantity or addon changes. On the first load nothing is saved yet, so
                // the fetched article is used.
                val fetchedArticle = savedArticle ?: articleResult

                val articleDetails = mapper.map(fetchedArticle)

                // actionsEnabled needs both the navigation flag and an empty restrictions list.
                // Example: flag true with one restriction gives false.
                val updatedState = state.copy(
                    isLoading = false,
                    error = null,
                    actionsEnabled = arguments.actionsEnabled && fetchedArticle.restrictions.isEmpty(),
                    article = articleDetails,
                    bannerInformation = mapper.mapBannerInformation(
                        arguments.bannerMessage,
                        fetchedArticle.restrictions,
                    )
                )

                // Stores the chosen article, so the first load seeds the working copy that the
                // action methods read.
                saveArticleToSavedState(fetchedArticle)
                // Its upsell groups' articles (DispatchLambda kind 25), which decide whether an add offers the upsell.
                DispatchLambda(25, this, this).invoke(updatedState) as State
            }

            is Failure -> showGetArticleDetailsError(state, result.error)
        }
    }

    internal fun updateStateWithArticle(
        state: State,
        result: ArticleResult,
        appConfig: AppConfig
    ): State {
        // Applies the article first and the allergy info on top, for both success and failure.
        val withArticle = updateArticle(state, result)
        return updateAllergyInfo(withArticle, appConfig.allergyInfo)
    }

    /**
     * Loads the articles frequently bought with the shown article (its upsell groups) into the state;
     * [state] is handed back as it is (none of [actions] is needed), and a failed load leaves it so.
     */
    fun loadFrequentlyBoughtArticles(actions: ArticleDetailsActions, state: ArticleDetailsState): ArticleDetailsState {
        // Without a saved article nothing is launched. The lookup uses the argument menuId and the
        // saved articleId, and the ids reach the state through updateState later, after this has
        // returned.
        val article = getArticleFromSavedState() ?: return state
        launchMain {
            runCatching { getArticleDetails.frequentlyBought(arguments.menuId, article.articleId) }
                .onSuccess { ids -> updateState { copy(frequentlyBoughtArticleIds = ids) } }
        }
        return state
    }

    override fun goBack() = sendEvent(Effect.Back)

    override fun onAbortedLogin() {
        // Each call starts another collection of the config flow, and each emission rewrites
        // allergyInfo.
        getAppConfigUseCase.observe().collectOnMain { appConfig ->
            updateState {
                updateAllergyInfo(this, appConfig.allergyInfo)
            }
        }
    }

    fun onSignInResult(loginResult: FirebaseLoginManager.LoginResult?) {
        // A null result, or any value not listed, does nothing.
        when (loginResult) {
            FirebaseLoginManager.LoginResult.LOGIN_COMPLETED,
            FirebaseLoginManager.LoginResult.ALREADY_LOGGED_IN -> proceed()

            FirebaseLoginManager.LoginResult.CANCELLED,
            FirebaseLoginManager.LoginResult.FAILED -> {
                // Cancel and failure make no cart call: they reapply the allergy info and clear
                // loading.
                onAbortedLogin()
                updateState { copy(isLoading = false) }
            }

            else -> Unit
        }
    }

    /**
     * Quantity 0 with no addons removes the row. On success the screen closes, so loading is not
     * cleared; a failure clears it.
     */
    private fun removeFromCart(cartRowId: String?, articleId: String) {
        updateState { copy(isLoading = true) }

        launchMain {
            // Quantity 0 with no addon ids is the removal request. cartRowId may be null and is
            // passed on as it is.
            val result = modifyArticleInCart(
                articleId = articleId,
                cartRowId = cartRowId,
                quantity = 0,
                selectedAddonIds = emptyList()
            )

            when (result) {
                is Success -> sendEvent(Effect.Back)
                is Failure -> {
                    updateState { copy(isLoading = false) }
                    showRemoveFromCartError()
                }
            }
        }
    }

    override fun proceed() {
        val articleFromSavedState = getArticleFromSavedState()

        articleFromSavedState?.let {
            // Only editing with quantity 0 removes the row, while adding with quantity 0 still
            // takes the modify path. Without a saved article, nothing happens.
            if (editMode is EditArticle && it.quantity == 0) {
                launchMain { removeFromCartCoroutine(it.cartRowId, arguments.menuId) }
            } else {
                // Upsell follows an add when the article has articles frequently bought with it (its upsell groups).
                launchMain { modifyArticleInCartCoroutine(article.Article(arguments.menuId, it.articleId, it.name, it.quantity,
                    it.cartRowId, it.singleSelectGroups, it.multiSelectGroups, state.frequentlyBoughtArticleIds.isNotEmpty())) }
            }
        }
    }

    /** The add or update through the use case's single call, going back on success (no upsell). */
    private fun modifyInCartAndGoBack(it: Article) {
                launchMain {
                    updateState {
                        copy(isLoading = true)
                    }

                    // Addon ids come single-select first, then multi-select. Example: [x] and [z,
                    // w] send [x, z, w].
                    val result = modifyArticleInCart(
                        articleId = it.articleId,
                        cartRowId = it.cartRowId,
                        quantity = it.quantity,
                        selectedAddonIds = flattenSelectedIds(it.singleSelectGroups) +
                                flattenSelectedIds(it.multiSelectGroups)
                    )

                    when (result) {
                        is Success -> {
                            sendEvent(Effect.Back)
                        }

                        is Failure -> showUpdateCartErrorToast(
                            articleName = it.name,
                            editMode = editMode
                        )
                    }

                    // Runs after both outcomes, so loading ends even after Back was sent or the
                    // toast was shown.
                    updateState {
                        copy(isLoading = false)
                    }
                }
    }
}
