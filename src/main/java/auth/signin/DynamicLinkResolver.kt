package auth.signin

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Signs in from a pending sign-in link: the link is resolved and its "token" parameter signs the user in. */
internal class DynamicLinkResolver(
    private val viewModel: SignInMethodsViewModel,
    private val link: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(isLoggingIn = true) }
        val uri = Uri.parse(link)
        val result = viewModel.signInHandler.resolveDynamicLink(uri, uri.getQueryParameter("token").orEmpty())
        HandleLoginResult(result, viewModel)()
    }
}
