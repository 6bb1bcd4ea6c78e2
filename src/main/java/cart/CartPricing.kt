package cart

/** The cart's section pricing: the cart screen's section mapper. */
typealias CartPricing = app.cart.SectionMapper
