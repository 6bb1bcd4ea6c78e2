package app.presentation.signup

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias SignUpViewModel = profile.RegistrationViewModel
