package app.user

import app.cart.actions.User
import app.data.network.HttpClientProvider
import app.model.ApiError
import app.result.Outcome
import app.data.result.DomainResult
import kotlinx.coroutines.flow.first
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

    /** Keeps [saved], the user as the backend now has it after a save, as a loaded user is kept. */
    fun keep(saved: UserDto) {
        user.value = saved
    }

    /**
     * The user, loaded once, a network failure retried up to [retries] more times. No signed-in user
     * (ENTITY_NOT_FOUND) is no error: the result is then empty.
     */
    fun observe(retries: Long): Flow<DomainResult<UserDto>> = flow {
        var outcome = loadUser(false).first()
        var left = retries
        while (outcome is Outcome.Failure && outcome.error.code == ApiError.NETWORK_ERROR && left-- > 0) outcome = loadUser(false).first()
        emit(if (outcome is Outcome.Failure && outcome.error.code == ApiError.ENTITY_NOT_FOUND) DomainResult(null, null) else DomainResult.of(outcome))
    }
}

/** The loaded user, if any. */
class UserState(val user: UserDto?) {
    val hasUser: Boolean get() = user != null
}
