package app.repository

import app.auth.AuthProvider
import app.cart.actions.User
import app.data.network.HttpClientProvider
import app.model.ApiError
import app.result.Outcome
import app.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.lordatra.bstl.core.dto.user.CreateUserRequest
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.user.UserDto
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CancellationException

/** The signed-in user's account on the backend: creating, updating and deleting it; a saved user is kept in [users]. */
class AccountRepository(private val client: HttpClientProvider, private val auth: FirebaseAuth, private val users: UserRepository) {

    /** Runs [call]; an exception it throws becomes a failure. */
    suspend fun <T> execute(call: suspend () -> Outcome<T>): Outcome<T> = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Outcome.Failure(ApiError(ApiError.UNKNOWN, e, null, e.message))
    }

    /** Deletes the signed-in user's profile, then signs out; answers the provider the user had signed in with. */
    suspend fun deleteAccount(): Outcome<AuthProvider> {
        val user = auth.currentUser ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NOT_SIGNED_IN"))
        val deleted = client.delete<Unit>(User(user.uid).path()).outcome()
        if (deleted is Outcome.Failure) return deleted
        val provider = if (user.providerData.any { it.providerId == "google.com" }) AuthProvider.GOOGLE else AuthProvider.EMAIL
        auth.signOut()
        return Outcome.Success(provider)
    }

    /** Saves the signed-in user's [name] and [phoneNumber] (none when null); answers the updated user, kept as the signed-in one. */
    suspend fun updateUser(name: String, phoneNumber: String?): Outcome<UserDto> {
        val user = auth.currentUser ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NOT_SIGNED_IN"))
        val path = User(user.uid).path()
        val current = client.get<UserDto>(path).outcome()
        if (current !is Outcome.Success) return current
        val request = UpdateUserRequest(name, current.value.emailAddress, phoneNumber, current.value.userLocale)
        val saved = client.send<UpdateUserRequest, Unit>(HttpMethod.Put, path, request).outcome()
        if (saved is Outcome.Failure) return saved
        return Outcome.Success(current.value.copy(name = name, phoneNumber = phoneNumber).also(users::keep))
    }

    /** Creates the signed-in user's profile. */
    suspend fun createUser(request: CreateUserRequest): Outcome<Unit> {
        val user = auth.currentUser ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NOT_SIGNED_IN"))
        return client.send<CreateUserRequest, Unit>(HttpMethod.Post, User(user.uid).path(), request).outcome()
    }
}
