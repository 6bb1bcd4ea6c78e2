/*
 * Translates DTOs from the core library into the app's own model types, one stateless method per
 * kind of value. No method keeps state, so they can be called in any order. The only cross-calls
 * are mapPrice using mapCurrency and mapOffers using mapImage for each offer's image. The enum
 * conversions are when expressions with no else branch, so a new DTO constant stops compilation
 * until it is mapped here.
 */
package app.mapper

import app.common.LambdaGroup
import app.delivery.DeliveryMethod2
import app.model.Currency
import app.model.ImageMap
import app.model.Money
import app.model.OrderStatus
import app.offers.ArticleUiMapper
import app.offers.OfferState
import app.openinghours.OpeningHourSpan
import app.openinghours.OpeningHours
import app.openinghours.TimeOfDay
import app.payment.PaymentState
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.image.ImageMapDto
import com.lordatra.bstl.core.dto.menu.LocalCurrency
import com.lordatra.bstl.core.dto.menu.PriceDto
import com.lordatra.bstl.core.dto.offers.OfferListingResponse
import com.lordatra.bstl.core.dto.offers.OfferStatus
import com.lordatra.bstl.core.dto.openingHour.OpeningHoursResponse
import com.lordatra.bstl.core.dto.order.OrderDeliveryStatus
import com.lordatra.bstl.core.dto.payment.PaymentStatus
import java.time.LocalTime

class DtoMapper : Mapper {
    fun mapOrderDeliveryStatus(dto: OrderDeliveryStatus): OrderStatus {
        // The mapping is lossy: CREATED becomes NEW, READY_TO_DELIVER folds into READY and DELETED
        // into DENIED, so the DTO state cannot be recovered from the result.
        return when (dto) {
            OrderDeliveryStatus.CREATED -> OrderStatus.NEW
            OrderDeliveryStatus.PREPARING -> OrderStatus.PREPARING
            OrderDeliveryStatus.READY -> OrderStatus.READY
            OrderDeliveryStatus.READY_TO_DELIVER -> OrderStatus.READY
            OrderDeliveryStatus.DENIED -> OrderStatus.DENIED
            OrderDeliveryStatus.DELETED -> OrderStatus.DENIED
            OrderDeliveryStatus.UNKNOWN -> OrderStatus.UNKNOWN
        }
    }

    /**
     * The two variants are passed by position, ONE_BY_ONE then SIXTEEN_BY_NINE, so their order
     * must match ImageMap's parameters.
     */
    fun mapImage(dto: ImageMapDto) = ImageMap(dto.ONE_BY_ONE, dto.SIXTEEN_BY_NINE)

    fun mapCurrency(dto: LocalCurrency) = when (dto) {
        LocalCurrency.SEK -> Currency.SEK
        LocalCurrency.NOK -> Currency.NOK
        LocalCurrency.DKK -> Currency.DKK
        LocalCurrency.EUR -> Currency.EUR
        LocalCurrency.GBP -> Currency.GBP
        LocalCurrency.USD -> Currency.USD
    }

    /**
     * The amount stays in cents with no scaling, so a PriceDto of 12950 cents in SEK becomes
     * Money(12950, Currency.SEK).
     */
    fun mapPrice(dto: PriceDto) = Money(dto.cents, mapCurrency(dto.currency))

    fun mapDeliveryMethod(dto: DeliveryMethod) = when (dto) {
        DeliveryMethod.DELIVERY_TO_ADDRESS -> DeliveryMethod2.DELIVERY_TO_ADDRESS
        DeliveryMethod.PICKUP_AT_RESTAURANT -> DeliveryMethod2.PICKUP_AT_RESTAURANT
        DeliveryMethod.EAT_AT_RESTAURANT -> DeliveryMethod2.EAT_AT_RESTAURANT
    }

    fun mapOffers(dto: OfferListingResponse): List<ArticleUiMapper> {
        // Offers map one to one in listing order, so an empty listing gives an empty list. A
        // missing image stays null and the status is translated name for name.
        return dto.offers.map { item ->
            ArticleUiMapper(
                id = item.id,
                name = item.name,
                description = item.description,
                image = item.image?.let { mapImage(it) },
                sortOrder = item.sortOrder,
                toDate = item.toDate,
                status = when (item.status) {
                    OfferStatus.ACTIVE -> OfferState.ACTIVE
                    OfferStatus.INACTIVE -> OfferState.INACTIVE
                    OfferStatus.LOCKED_BY_OTHER -> OfferState.LOCKED_BY_OTHER
                    OfferStatus.UNKNOWN -> OfferState.UNKNOWN
                },
                lockExpirationDate = item.lockExpirationDate
            )
        }
    }

    fun mapPaymentStatus(dto: PaymentStatus): PaymentState {
        return when (dto) {
            PaymentStatus.CREATED -> PaymentState.CREATED
            PaymentStatus.PAYMENT_INITIALIZED -> PaymentState.PAYMENT_INITIALIZED
            PaymentStatus.PAID -> PaymentState.PAID
            PaymentStatus.CANCELED -> PaymentState.CANCELED
            PaymentStatus.REFUNDED -> PaymentState.REFUNDED
            PaymentStatus.UNKNOWN -> PaymentState.UNKNOWN
        }
    }

    /**
     * A null list yields OpeningHours with no spans. Otherwise each day's hours become spans
     * tagged with that day and its inherited flag, and all of them are flattened into one list.
     */
    fun mapOpeningHours(list: List<OpeningHoursResponse>?): OpeningHours {
        return OpeningHours(
            list?.map {
                val day = when (it.weekDay) {
                    OpeningHoursResponse.WeekDay.Mon -> java.time.DayOfWeek.MONDAY
                    OpeningHoursResponse.WeekDay.Tue -> java.time.DayOfWeek.TUESDAY
                    OpeningHoursResponse.WeekDay.Wed -> java.time.DayOfWeek.WEDNESDAY
                    OpeningHoursResponse.WeekDay.Thu -> java.time.DayOfWeek.THURSDAY
                    OpeningHoursResponse.WeekDay.Fri -> java.time.DayOfWeek.FRIDAY
                    OpeningHoursResponse.WeekDay.Sat -> java.time.DayOfWeek.SATURDAY
                    OpeningHoursResponse.WeekDay.Sun -> java.time.DayOfWeek.SUNDAY
                }
                // A day with null hours adds nothing. LocalTime.parse takes ISO text such as
                // "17:30" and throws DateTimeParseException on anything else. Seconds are dropped,
                // so opens "08:00" and closes "17:30:45" on Mon give TimeOfDay(8, 0) to
                // TimeOfDay(17, 30) on MONDAY.
                it.hours?.map { hour ->
                    val opens = LocalTime.parse(hour.opens)
                    // Closing time is not compared with opening time, so a span such as 22:00 to
                    // 02:00 is kept exactly as given.
                    val closes = LocalTime.parse(hour.closes)
                    OpeningHourSpan(
                        TimeOfDay(opens.hour, opens.minute),
                        TimeOfDay(closes.hour, closes.minute),
                        day,
                        it.inherited
                    )
                } ?: emptyList()
            }?.flatten() ?: emptyList(),
            LambdaGroup(3)
        )
    }
}
