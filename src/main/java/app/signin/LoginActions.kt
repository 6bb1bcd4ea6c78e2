package app.signin

/** What the "check your inbox" screen can ask of its view model. */
interface LoginActions {
    fun onSubmit()
    fun onRetry()
}
