package app.user

import app.cart.actions.User
import app.data.network.HttpClientProvider
import app.model.ApiError
import app.result.Outcome
import com.lordatra.bstl.core.dto.user.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's profile from the backend. [userId] gives the signed-in user's id, null when
 * nobody is signed in (then loading fails with ENTITY_NOT_FOUND, which sends the user to sign in).
 */
class UserRepository(private val client: HttpClientProvider, private val userId: () -> String?) {

    private val user = MutableStateFlow<UserDto?>(null)

    /** Whether a user is loaded, as it changes. */
    val userState: Flow<UserState> get() = user.map { UserState(it) }

    /** The last loaded user, first the cached one unless [forceRefresh]. */
    fun loadUser(forceRefresh: Boolean): Flow<Outcome<UserDto>> = flow {
        val cached = user.value
        if (!forceRefresh && cached != null && cached.userId == userId()) {
            emit(Outcome.Success(cached))
            return@flow
        }
        val id = userId()
        if (id == null) {
            emit(Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NOT_SIGNED_IN")))
            return@flow
        }
        val outcome = client.get<UserDto>(User(id).path()).outcome()
        if (outcome is Outcome.Success) user.value = outcome.value
        emit(outcome)
    }
}

/** The loaded user, if any. */
class UserState(val user: UserDto?) {
    val hasUser: Boolean get() = user != null
}
