/*
 * Calls onSignedIn or onRetry depending on which login event arrives.
 */
package app.signin

suspend fun LoginEventHandler(
    event: LoginEvent,
    onSignedIn: () -> Unit,
    onRetry: () -> Unit
) {
    when(event) {
        LoginEvent.Retry -> onRetry()
        LoginEvent.SignedIn -> onSignedIn()
    }
}
