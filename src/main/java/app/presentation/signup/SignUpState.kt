package app.presentation.signup

/** The registration screen's state: the details to register with, and whether it is sending or done. */
data class SignUpState(
    val isRegistered: Boolean = false,
    val isRefreshing: Boolean = false,
    val name: String = "",
    val email: String = "",
    val phone: String? = null,
)
