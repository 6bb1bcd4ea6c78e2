package gateway

import java.util.Locale

/** Who pays: sent when a payment is started. */
data class InitiatePaymentRequest(
    val name: String?,
    val emailId: String?,
    val phoneNumber: String?,
    val locale: Locale,
    val messagingTokens: List<String>,
)

/** The started payment: the order it created and where the user pays it. */
data class InitiatePaymentResult(
    val orderId: String,
    val redirectType: RedirectType,
    val url: String?,
    val paymentStatus: paymentapp.PaymentStatus,
) {
    enum class RedirectType { Web, App, AppCustom }
}
