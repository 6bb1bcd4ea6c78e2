package app.data.remote

import app.data.network.HttpClientProvider
import app.data.result.DomainResult
import app.data.version.AppVersion
import app.data.version.MinVersionResponse
import app.result.Outcome
import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The minimum app version the backend requires (the Android entry). */
class VersionRepository(private val client: HttpClientProvider) {

    suspend fun fetchMinVersion(): DomainResult<MinVersionResponse> =
        when (val o = client.get<RemoteMinimumRequiredVersionDto>("app/minimum-required-version").outcome()) {
            is Outcome.Success -> {
                val android = o.value.toAppMinimumRequiredVersionDto().android
                DomainResult(MinVersionResponse(AppVersion(android.minimumRequiredAppVersion, android.playStoreUrl)), null)
            }
            is Outcome.Failure -> DomainResult.of(o)
        }

    /** A flow that runs [load] once per collection and emits its result. */
    fun <T> resultFlow(load: suspend () -> DomainResult<T>): Flow<DomainResult<T>> = flow { emit(load()) }
}
