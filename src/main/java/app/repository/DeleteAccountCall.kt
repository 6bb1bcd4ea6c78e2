package app.repository

import app.auth.AuthProvider
import app.result.Outcome
import kotlin.coroutines.Continuation

/** The delete-account request, handed to [AccountRepository.execute]; answers how the deleted user had signed in. */
class DeleteAccountCall(private val repository: AccountRepository, completion: Continuation<*>?) : suspend () -> Outcome<AuthProvider> {
    override suspend fun invoke(): Outcome<AuthProvider> = repository.deleteAccount()
}
