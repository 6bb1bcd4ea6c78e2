package app.account

/** Events of the account details screen. */
sealed interface AccountEvent {
    companion object {
        /** The user's details were saved. */
        @JvmField
        val UPDATED: AccountEvent = DetailsUpdated
    }
}

/** The user's details were saved. */
object DetailsUpdated : AccountEvent
