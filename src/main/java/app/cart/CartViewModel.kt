/*
 * Drives the cart screen by loading articles for the arguments' menu and delivery method.
 * ArticlesLoadContinuation handles the loaded articles, and ArticlesErrorContinuation is passed as
 * the second handler. Loaded sections go through applySections into CartContentUpdater. The
 * selection lives in each Section's isSelected flag and is mirrored in selectedSectionId, and the
 * selected kind sets the checkout and add-to-cart permissions. Going back first fetches checkout
 * options.
 */
package app.cart

import androidx.lifecycle.SavedStateHandle
import app.cart.CartStateUpdater as StateUpdater
import app.cart.data.CartRepository
import app.checkout.CheckoutRepository
import app.core.StateViewModel
import app.delivery.DeliveryMethod
import app.menu.Limited
import app.menu.MenuRepository
import app.menu.Orderable
import app.pricing.PricingSource
import kotlinx.coroutines.flow.StateFlow

class CartViewModel(savedStateHandle: SavedStateHandle,
                    val menuRepository: MenuRepository,
                    val checkoutRepository: CheckoutRepository,
                    val cartRepository: CartRepository,
                    val sectionMapper: SectionMapper,
                    val pricing: PricingSource
                                   ) :
        StateViewModel<State>(),
        CartRouter {
    /**
     * Remembers the last applied selection, so fresh, unselected sections from a reload get the
     * same section back.
     */
    private var selectedSectionId: String? = null
    private var allowsCheckout: Boolean = false
    private var canAddToCart = true
    val args = ArticlesArguments(savedStateHandle, 0)
    override val stateFlow: StateFlow<State> =
            stateFlowOf(State(true, null, null, false, args.placeName, null, null, null, null, null, 0, false))

    init {
        // stateFlow is initialized above this block, so the load started here can already update
        // state.
        loadArticles()
    }

    fun loadArticles() {
        val deliveryMethod = DeliveryMethod.valueOf(args.deliveryMethodValue)
        collectOnMain(menuRepository.getArticles(args.menuId, deliveryMethod),
                ArticlesLoadContinuation(this),
                ArticlesErrorContinuation(this))
    }

    /**
     * Picks the selected section (already selected, last selected, preselected or first one)
     * and pushes [sections] together with [itemUpdate] into the state.
     */
    fun applySections(sections: List<Section>, itemUpdate: CartUpdate?) {
        // Order of choice: an already flagged section, then the remembered id, then the
        // preselected id, then the first section. With fresh sections and a remembered "b", "b" is
        // chosen. An empty list gives a null selection.
        val currentSelection = if (sections.any()) {
            sections.firstOrNull { it.isSelected.value }
                    ?: (sections.firstOrNull { it.id == selectedSectionId }?.apply { isSelected.value = true })
                    ?: ((sections.firstOrNull { it.id == args.preselectedSectionId } ?: sections.first()).apply {
                        isSelected.value = true
                    })
        } else null
        selectedSectionId = currentSelection?.id
        val kind = currentSelection?.kind
        // Checkout is allowed for Orderable or Limited kinds and when there is no kind at all.
        allowsCheckout = kind is Orderable || kind is Limited || kind == null
        // Adding to the cart is blocked only for Limited; a null selection allows it.
        canAddToCart = currentSelection?.kind !is Limited

        updateState(CartContentUpdater(sections, currentSelection, this, itemUpdate))
    }

    override fun onRetry() {
        updateState(StateUpdater(8))
        loadArticles()
    }

    override fun onArticleClick(article: Article) {
        sendEvent(GoToArticle(article.id,
                args.menuId,
                if (canAddToCart) state.information else null,
                args.deliveryMethodValue,
                args.eatHereNodeResourceId,
                null,
                allowsCheckout))
    }

    override fun goBack() {
        // Back navigation waits for the checkout options; GoBackContinuation then chooses between
        // leaving, the dialog and clearing.
        collectOnMain(checkoutRepository.getCheckoutOptions(), GoBackContinuation(this))
    }

    override fun reload() {
        updateState(StateUpdater(7))
        loadArticles()
    }

    override fun onInfoClick() {
        sendEvent(GoToCart(args.eatHereNodeResourceId))
    }

    override fun setBusy(busy: Boolean) {
        updateState(FlagStateUpdater(busy))
    }

    override fun selectSection(section: Section) {
        // Does nothing until sections have reached state.
        val currentSections = state.sections ?: return
        // All flags are reset so only the tapped section stays flagged, and applySections then
        // picks it as the first flagged one.
        currentSections.forEach { it.isSelected.value = it.id == section.id }
        applySections(currentSections, null)
    }
}
