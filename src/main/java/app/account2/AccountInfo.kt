package app.account2

/** The signed-in person's details that account registration starts from. */
data class AccountInfo(val name: String?, val email: String?, val phone: String?)
