package account

import app.data.result.DomainResult
import app.user.UserRepository
import com.lordatra.bstl.core.dto.user.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest

/** The signed-in user's result, loaded again whenever a user is loaded, saved or signed out elsewhere. */
class UpdatesProvider(private val userRepository: UserRepository) {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun observeUser(): Flow<DomainResult<UserDto>> =
        userRepository.userState.distinctUntilChangedBy { it.user }.flatMapLatest { userRepository.observe(0L) }
}
