package app.account

/** The e-mail step of the account screens: the address and whether it is being sent. */
data class EmailState(val email: String, val isLoading: Boolean = false)
