package app.cart

import androidx.lifecycle.SavedStateHandle
import app.cart.data.CartRepository
import app.checkout.CheckoutRepository
import app.menu.MenuRepository
import app.pricing.PricingSource
import config.GetAppConfigUseCase
import resource.ResourceProvider

/** The DI definition's form: prices from the resource provider's resources, a checkout repository of its own. */
fun CartViewModel(
    savedStateHandle: SavedStateHandle,
    menuRepository: MenuRepository,
    getAppConfigUseCase: GetAppConfigUseCase,
    cartRepository: CartRepository,
    sectionMapper: SectionMapper,
    resourceProvider: ResourceProvider,
): CartViewModel = CartViewModel(savedStateHandle, menuRepository, CheckoutRepository(), cartRepository, sectionMapper, PricingSource(resourceProvider.resources))
