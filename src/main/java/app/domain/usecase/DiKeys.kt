package app.domain.usecase

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias GetArticleUseCase = articles.GetArticleDetailsUseCase
class GetCartUseCase
typealias GetConfigUseCase = config.GetAppConfigUseCase
class GetMenuUseCase
class GetOrdersUseCase
class GetPlaceUseCase
class GetUserUseCase
class PlaceOrderUseCase
class RegisterPushTokenUseCase
class SignInUseCase
typealias SignOutUseCase = app.auth.SignOutUseCase
typealias UpdateCartUseCase = cart.ModifyArticleInCartUseCase
