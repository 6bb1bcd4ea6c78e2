package com.lordatra.bstl.core.dto.openingHour

import kotlinx.serialization.Serializable

/**
 * One week day's opening hours ("09:30" to "17:00" spans); [inherited] marks hours taken from the chain.
 */
@Serializable
data class OpeningHoursResponse(
    val weekDay: WeekDay,
    val hours: List<OpeningHourResponse>? = null,
    val inherited: Boolean = false,
) {
    @Serializable
    enum class WeekDay { Mon, Tue, Wed, Thu, Fri, Sat, Sun }
}

@Serializable
data class OpeningHourResponse(
    val opens: String,
    val closes: String,
)
