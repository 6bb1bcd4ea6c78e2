package app.usecase

/** Base of the app's use cases, each one operation run through `invoke`; [arity] is the number of arguments `invoke` takes (a suspend `invoke` counts its continuation). */
abstract class UseCase(@JvmField val arity: Int)
