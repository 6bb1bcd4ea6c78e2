package config

import app.result.Outcome
import com.lordatra.bstl.core.dto.app.AppDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The app config from the backend; a failed load emits nothing. */
class GetAppConfigUseCase(private val repository: ConfigRepository) {
    fun observe(): Flow<AppDto> = flow {
        val config = repository.getAppConfig()
        if (config is Outcome.Success) emit(config.value)
    }
}
