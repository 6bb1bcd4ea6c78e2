/*
 * Decodes wire JSON with the default Json configuration into the core DTOs and checks their
 * contract: optional lists default to empty, required keys are enforced, remote DTOs map onto the
 * app's types, and unknown enum strings fall back to UNKNOWN. Each test builds its JSON inline,
 * and the cart fixture reuses one price object for every amount.
 */
package com.lordatra.bstl.core.dto

import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionDto
import com.lordatra.bstl.core.dto.app.RemoteThemeResponse
import com.lordatra.bstl.core.dto.cart.CampaignCodeResponse
import com.lordatra.bstl.core.dto.cart.CampaignCodeValidationError
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.order.OrderValidationDto
import com.lordatra.bstl.core.dto.payment.PaymentProviderMethod
import com.lordatra.bstl.core.dto.payment.PaymentProviderType
import com.lordatra.bstl.core.dto.user.CardResponse
import com.lordatra.bstl.core.dto.user.CardType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import paymentmethod.PaymentMethod

class DtoSerializationTest {
    private val price = """{"cents":100,"currency":"SEK"}"""
    /**
     * The cart JSON leaves out rows and campaignCodes so their defaults are exercised, and sets
     * message to null explicitly.
     */
    private val cart = """{"cartId":"c1","menuId":"m1","deliveryInfo":{"type":"EAT_AT_RESTAURANT"},
        "tipInfo":{"tipAmount":$price,"maxTipAmountAllowed":$price},"totalAmount":$price,
        "totalAmountForArticleRows":$price,"totalAmountExcludingTip":$price,"message":null,
        "preparationMinutes":15,"preferredReady":{}}"""

    @Test
    fun cartResponseDefaultsItsListsAndNeedsItsRequiredKeys() {
        val response = Json.decodeFromString<CartResponse>(cart)
        assertEquals(emptyList<Any>(), response.rows)
        assertEquals(emptyList<Any>(), response.campaignCodes)
        assertEquals(100, response.totalAmount.cents)
        // The replace needs the exact text including the trailing comma; if the fixture's spacing
        // changed, nothing would be removed and no exception would be thrown.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString<CartResponse>(cart.replace("\"preparationMinutes\":15,", ""))
        }
        assertEquals("", Json.decodeFromString<OrderValidationDto>("{}").message)
    }

    @Test
    fun remoteDtosMapToTheAppShapes() {
        val version = Json.decodeFromString<RemoteMinimumRequiredVersionDto>(
            """{"android":{"minimumRequiredAppVersion":"3.8.0","playStoreUrl":"market://x"},
                "ios":{"minimumRequiredAppVersion":"1.0","appStoreUrl":null}}"""
        ).toAppMinimumRequiredVersionDto()
        assertEquals("3.8.0", version.android.minimumRequiredAppVersion)
        assertEquals("market://x", version.android.playStoreUrl)
        // The !! asserts that v2 was decoded; a null colors value survives the mapping as null.
        assertNull(Json.decodeFromString<RemoteThemeResponse>("""{"v2":{"colors":null}}""").v2!!.toAppV2Dto().colors)
    }

    @Test
    fun unknownEnumStringsBecomeUnknownAndNamesAreCaseSensitive() {
        // Only cardType varies, so each call isolates how one string decodes.
        fun card(type: String) = Json.decodeFromString<CardResponse>(
            """{"maskedPan":"4xxx","token":"t","expDate":"12/30","cardType":"$type"}"""
        ).cardType
        assertEquals(CardType.VISA, card("VISA"))
        // Lowercase differs from the constant's name, so it falls back to UNKNOWN rather than
        // matching VISA.
        assertEquals(CardType.UNKNOWN, card("visa"))
        val code = Json.decodeFromString<CampaignCodeResponse>("""{"code":"X","valid":false,"validationError":"NEW_ONE"}""")
        // NEW_ONE is no known validation error, so it also maps to UNKNOWN instead of failing the
        // decode.
        assertEquals(CampaignCodeValidationError.UNKNOWN, code.validationError)
        // incoming providers are matched by their wire value, not by the constant's name
        fun method(provider: String) = Json.decodeFromString<PaymentProviderMethod>(
            """{"provider":"$provider","paymentMethod":"CARD","sortOrder":1}"""
        )
        assertEquals(PaymentProviderType.REEPAY, method("reepay").provider)
        assertEquals(PaymentProviderType.UNKNOWN, method("REEPAY").provider)
        // paymentMethod, unlike provider, decodes from the uppercase name.
        assertEquals(PaymentMethod.CARD, method("reepay").paymentMethod)
    }
}
