package app.data.auth

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias AuthRepository = authentication.AuthRepository
