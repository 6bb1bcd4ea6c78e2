/*
 * Runs onDismiss for any nonzero callbackKind, and navigateToSignUp only when callbackKind is 0.
 */
package auth.signin

internal class CallbackInvoker(
	private val callbacks: SignInMethodsViewModel,
	private val callbackKind: Int
) : () -> Unit {

	override fun invoke() {
		if (this.callbackKind != 0) {
			this.callbacks.onDismiss()
		} else {
			this.callbacks.navigateToSignUp()
		}
	}
}
