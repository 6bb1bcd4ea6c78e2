package app.account

/** The account details screen's header: its title and subtitle. */
data class AccountHeader(@JvmField val title: String?, @JvmField val subtitle: String?)
