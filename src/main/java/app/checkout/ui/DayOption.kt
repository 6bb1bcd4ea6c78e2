package app.checkout.ui

import androidx.compose.runtime.MutableState
import kotlinx.datetime.Instant

/** One pre-order day: its start [instant], its key ([daysFromToday]) and whether it is selected. */
data class DayOption(val instant: Instant, val daysFromToday: String, val label: String, val selected: MutableState<Boolean>)
