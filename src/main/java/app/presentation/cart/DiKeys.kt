package app.presentation.cart

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias CartUiMapper = app.cart.SectionMapper
