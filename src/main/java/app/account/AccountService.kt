package app.account

import kotlinx.coroutines.flow.Flow

/** The signed-in account: [store] holds the current user. */
interface AccountService {
    val store: AccountStore
}

/** Emits the signed-in user, null while nobody is signed in. */
interface AccountStore {
    fun observeUser(): Flow<Any?>
}
