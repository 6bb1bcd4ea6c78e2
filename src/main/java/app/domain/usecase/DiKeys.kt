package app.domain.usecase

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias GetArticleUseCase = articles.GetArticleDetailsUseCase
typealias GetCartUseCase = app.checkout.ui.CheckoutRepository
typealias GetConfigUseCase = config.GetAppConfigUseCase
class GetMenuUseCase
class GetOrdersUseCase
typealias GetPlaceUseCase = app.checkout.ui.CheckoutConfig
typealias GetUserUseCase = app.checkout.ui.UserRepository
class PlaceOrderUseCase
class RegisterPushTokenUseCase
class SignInUseCase
typealias SignOutUseCase = app.auth.SignOutUseCase
typealias UpdateCartUseCase = cart.ModifyArticleInCartUseCase
