package confirmation

/** The confirmation screen's two buttons. */
interface ConfirmationActions {
    fun onPrimaryClick()
    fun onSecondaryClick()
}
