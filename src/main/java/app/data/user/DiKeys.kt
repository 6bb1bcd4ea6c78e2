package app.data.user

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias UserDataSource = app.checkout.ui.CustomerRepository
typealias UserRepository = app.user.UserRepository
