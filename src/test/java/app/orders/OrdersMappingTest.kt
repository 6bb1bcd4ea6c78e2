/*
 * Plain JVM tests of OrderDtoMapper, which wraps a DtoMapper, over hand-built backend DTOs.
 * listing and order fill in fixed values: SEK prices in minor units, one paid instant and the
 * Stockholm zone. Each test varies only the fields it checks.
 */
package app.orders

import app.mapper.DtoMapper
import app.model.Currency
import app.model.Money
import app.model.OrderStatus
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.menu.LocalCurrency
import com.lordatra.bstl.core.dto.menu.PriceDto
import com.lordatra.bstl.core.dto.order.OrderArticleDto
import com.lordatra.bstl.core.dto.order.OrderCampaignResponse
import com.lordatra.bstl.core.dto.order.OrderDeliveryStatus
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryListingDto
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import com.lordatra.bstl.core.dto.orderMessage.OrderMessageResponse
import com.lordatra.bstl.core.dto.payment.PaymentStatus
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The orders tab's list, an order's details and status, its receipt and its messages, mapped from the backend's orders. */
class OrdersMappingTest {
    private val mapper = OrderDtoMapper(DtoMapper())
    /**
     * Amounts are given in minor units; price(12950) maps to Money(12950, SEK) with the number
     * unchanged.
     */
    private fun price(cents: Int) = PriceDto(cents, LocalCurrency.SEK)
    private val paid = Instant.parse("2024-05-01T10:00:00Z")

    private fun listing(id: String, status: OrderDeliveryStatus, timezone: String = "Europe/Stockholm") = OrderHistoryListingDto(
        id, 12, 2, PaymentStatus.PAID, status, paid, false, LocalCurrency.SEK, price(12950), "Cafe", null, timezone, "Pickup",
        DeliveryMethod.PICKUP_AT_RESTAURANT,
    )

    /**
     * The order totals 13450, which is 12950 for articles plus a 500 tip, and it carries one
     * campaign discount of 1000.
     */
    private fun order(
        status: OrderDeliveryStatus = OrderDeliveryStatus.PREPARING, receiptId: String? = null,
        items: List<OrderArticleDto> = emptyList(), messages: List<OrderMessageResponse> = emptyList(),
    ) = OrderResponse(
        "o1", 1234, receiptId, PaymentStatus.PAID, status, paid, LocalCurrency.SEK, price(13450), price(12950), price(500),
        "p1", "Cafe", null, "Europe/Stockholm", null, "Pickup", DeliveryMethod.PICKUP_AT_RESTAURANT, items, null,
        listOf(OrderCampaignResponse("Spring", price(1000), "SPRING")), messages, 15,
    )

    @Test
    fun ordersTabListsTheBackendsOrdersInReverseWithTheirStatus() {
        // The input lists old then new, and the output lists new then old, so the history comes
        // out reversed.
        val listed = mapper.mapOrderHistory(OrderHistoryWrapper(listOf(listing("old", OrderDeliveryStatus.DELETED), listing("new", OrderDeliveryStatus.CREATED, "Nowhere/City"))))
        assertEquals(listOf("new", "old"), listed.map { it.orderId })
        // CREATED maps to NEW and DELETED maps to DENIED.
        assertEquals(listOf(OrderStatus.NEW, OrderStatus.DENIED), listed.map { it.deliveryStatus })
        assertEquals(Money(12950, Currency.SEK), listed[0].amount)
        // An unknown timezone falls back to GMT.
        assertEquals("GMT", listed[0].placeTimezone.id)
    }

    @Test
    fun orderDetailsCarryStatusAmountsAndDiscounts() {
        // The burger line is 2 × 6475 = 12950, and READY_TO_DELIVER maps to READY.
        val details = mapper.mapOrder(order(OrderDeliveryStatus.READY_TO_DELIVER, items = listOf(OrderArticleDto("a1", "Burger", 2, price(6475), price(12950), 12.0))))
        assertEquals(OrderStatus.READY, details.deliveryStatus)
        // The numeric order number 1234 becomes the string "1234".
        assertEquals("1234", details.number)
        assertEquals(Money(500, Currency.SEK), details.tipAmount)
        assertEquals(listOf("Burger" to 2), details.articles.map { it.name to it.quantity })
        assertEquals(Money(1000, Currency.SEK), details.campaignDiscounts.single().discount)
    }

    @Test(expected = NullPointerException::class)
    fun anArticleWithoutIdFailsTheMapping() {
        // An article with a null id makes the mapping throw NullPointerException, which the test
        // expects.
        mapper.mapOrder(order(items = listOf(OrderArticleDto(null, "Burger", 1, price(100), price(100), 12.0))))
    }

    @Test
    fun onlyAnOrderWithAReceiptIdHasAReceiptToDownload() {
        // A receipt id of "r1" gives true and a missing receipt id gives false.
        assertEquals(listOf(true, false), listOf(order(receiptId = "r1"), order()).map { mapper.mapOrder(it).hasReceipt })
    }

    @Test
    fun messagesKeepTheirOrderAndFallBackToTheOrdersPlace() {
        val messages = listOf(
            OrderMessageResponse("m1", "Ready", paid, "Your order is ready", null, false),
            OrderMessageResponse("m2", "Hello", paid, "Thanks", "Cafe Centrum", true),
        )
        val mapped = mapper.mapOrder(order(messages = messages)).messages
        // A message without a place takes the order's place "Cafe", while m2 keeps its own "Cafe
        // Centrum"; the list order of m1, m2 is preserved.
        assertEquals(listOf("m1" to "Cafe", "m2" to "Cafe Centrum"), mapped.map { it.id to it.place })
        // hasBeenRead is taken from each message's last flag: false for m1 and true for m2.
        assertEquals(listOf(false, true), mapped.map { it.hasBeenRead })
    }
}
