package model

import kotlinx.serialization.Serializable

/**
 * The ids of the ongoing orders kept for offline mode (offline_mode.pb).
 */
@Serializable
data class JourneyRecord(
    val orderIds: List<String> = emptyList(),
)
