package data

import app.model.Customer
import app.result.Outcome
import app.user.UserRepository
import com.lordatra.bstl.core.dto.user.UserDto
import config.ConfigRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import results.CancelledError
import results.Failure
import results.Result
import results.ResultError
import results.Success

/** The account screen's user loads, as results: a load stopped by cancellation fails with [CancelledError]. */
class ArticleEditMode(private val users: UserRepository) {
    fun loadUser(forceRefresh: Boolean): Flow<Result> = users.loadUser(forceRefresh).map { outcome ->
        when (outcome) {
            is Outcome.Success -> Success(outcome.value)
            is Outcome.Failure ->
                Failure(if (outcome.error.cause is CancellationException) CancelledError(outcome.error) else ResultError(outcome.error))
        }
    }
}

/** The account screen's customer: the last loaded user, or null while none is loaded; again on every load. */
class BannerInformation(private val users: UserRepository) {
    fun userFlow(): Flow<Customer?> = users.userState.map { it.user?.customer() }
}

/** The user as the profile shows the customer: first name, the rest of the name, the phone. */
fun UserDto.customer(): Customer {
    val names = name?.trim()?.split(" ", limit = 2)
    return Customer(names?.getOrNull(0), names?.getOrNull(1), phoneNumber)
}

/** The account screen's app config source. */
class SheetViewModel(val configRepository: ConfigRepository)
