package app.cart

/** The article list's state under the name its top bar reads (the place's name). */
typealias BannerInformation = State

/** The article list's callbacks under the name its top bar's back action uses. */
typealias BannerViewModel = CartRouter
