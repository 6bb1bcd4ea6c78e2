package app.session

import app.result.Outcome
import app.user.User
import app.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** This session's user. */
class SessionRepository(private val users: UserRepository) {
    /** The signed-in user; null when nobody is signed in or the user can't be loaded. */
    val user: Flow<User?>
        get() = users.loadUser(false).map { (it as? Outcome.Success)?.value?.let(::User) }
}
