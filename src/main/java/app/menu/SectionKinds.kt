package app.menu

import app.checkout.BannerType
import kotlinx.datetime.Instant

/** A section whose articles can be ordered now (checkout allowed). */
interface Orderable : BannerType

object Available : Orderable
object Opened : Orderable
object Closed : BannerType
object Preorder : BannerType

/** Only [value] more may be ordered today. */
data class Limited(val value: Int) : BannerType

data class OpensAt(val time: Instant) : BannerType
data class AvailableFrom(val time: Instant) : BannerType
data class OrderableUntil(val time: Instant) : Orderable
data class ClosesAt(val time: Instant) : Orderable
data class AvailableUntil(val time: Instant) : Orderable
