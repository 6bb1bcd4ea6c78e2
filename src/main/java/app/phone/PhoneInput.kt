package app.phone

/**
 * The phone input's names (ScreenLambda kind 13): the registration form, whose phone the view model's [repository]
 * formats with the chosen country code.
 */
typealias PhoneInputState = app.presentation.signup.SignUpState
typealias PhoneInputViewModel = profile.RegistrationViewModel
