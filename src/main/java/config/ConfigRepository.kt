package config

import app.data.network.HttpClientProvider
import app.result.Outcome
import com.lordatra.bstl.core.dto.app.AppDto
import com.lordatra.bstl.core.dto.app.AppStartPageDto

/** The app's configuration from the backend: features, theme, links and the start page. */
class ConfigRepository(private val client: HttpClientProvider) {

    suspend fun getAppConfig(): Outcome<AppDto> = client.get<AppDto>("app").outcome()

    /** The start page, or null when the app has none. */
    suspend fun getStartPage(): Outcome<AppStartPageDto?> = when (val o = getAppConfig()) {
        is Outcome.Success -> Outcome.Success(o.value.startPage)
        is Outcome.Failure -> o
    }
}
