package app.verification

/** What the verification screen's buttons do. */
interface VerificationActions {
    fun onContinue()
}
