/*
 * Builds an OfflineModeData snapshot from the first value of three sources: shared orders, the
 * session user and the loyalty setting. Each first() suspends until its flow emits, and the three
 * reads run one after another.
 */
package pb

import app.orders.OrderRepository
import app.session.SessionRepository
import app.data.remote.SettingsRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.first

class OfflineModeUseCase(
    private val source: OrderRepository,
    private val repository: SettingsRepository,
    private val sessionSource: SessionRepository
) : UseCase(1) {
    suspend operator fun invoke(): OfflineModeData {
        val ongoingOrders = source.sharedOrders.first()

        val user = sessionSource.user.first()

        val isLoyaltyEnabled = repository.observeSettings().first().features.loyaltyEnabled

        return OfflineModeData(
            ongoingOrders = ongoingOrders,
            user = user,
            isLoyaltyEnabled = isLoyaltyEnabled
        )
    }
}
