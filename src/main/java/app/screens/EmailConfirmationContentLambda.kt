package app.screens

/** The email confirmation route content: NavRouteContent (kind 1, the screen with back, back and open-mail). */
internal typealias EmailConfirmationContentLambda = app.account.NavRouteContent
