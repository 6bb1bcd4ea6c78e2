package auth.signin

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in from a pending sign-in link. An email sign-in link (mode=signIn) goes through the account check:
 * with no account loaded, EmailConfirmationHandler signs the stored login email in with the link
 * (ProcessDeepLink). Any other link is resolved as a dynamic link and its "token" parameter signs the user in.
 */
internal class DynamicLinkResolver(
    private val viewModel: SignInMethodsViewModel,
    private val link: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(isLoggingIn = true) }
        val uri = Uri.parse(link)
        if (uri.getQueryParameter("mode") == "signIn") {
            val confirmation = EmailConfirmationHandler(viewModel, link)
            viewModel.repository.load().collect { confirmation(it) }
            return
        }
        val result = viewModel.signInHandler.resolveDynamicLink(uri, uri.getQueryParameter("token").orEmpty())
        HandleLoginResult(result, viewModel)()
    }
}
