package app.account

/** The registrar's names: the three-callback route content and the context actions. */
internal typealias ThreeCallbackContent = NavRouteContent
typealias ContextHandler = ActionHandler
