package account

import app.result.Outcome
import app.user.UserRepository
import com.lordatra.bstl.core.dto.user.UserDto
import kotlinx.coroutines.flow.Flow

/** The signed-in user's account, fresh from the backend. */
class AccountRepository(private val users: UserRepository) {
    fun load(): Flow<Outcome<UserDto>> = users.loadUser(true)
}
