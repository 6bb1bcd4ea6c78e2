package app.account

import app.user.UserRepository
import kotlinx.coroutines.flow.map

/** The signed-in account as the user repository holds it (its user, null while nobody is signed in). */
class UserAccountService(userRepository: UserRepository) : AccountService {
    override val store = object : AccountStore {
        override fun observeUser() = userRepository.userState.map { it.user }
    }
}
