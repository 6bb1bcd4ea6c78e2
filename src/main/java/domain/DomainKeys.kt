package domain

/** Domain services that the DI definitions look up by type; the sign-in view model's parameters fix their meaning. */
typealias AccountRepository = login.LoginEvents
typealias ArticleEditMode = login.LoginFlow
typealias AuthRepository = authentication.AuthRepository
typealias UserPreferences = app.data.prefs.UserPreferences

typealias ArticleDetailsState = app.repository.AccountRepository
typealias ArticleSource = app.data.menu.ArticleDataSource
typealias ProfileRepository = app.user.UserRepository
