package Fc

import java.io.Serializable

/**
 * The outcome of the hosted card payment, handed back from the payment activities as the "RESULT" extra.
 */
sealed class ReepayResult : Serializable {
    data class Accepted(val sessionId: String, val invoice: String, val customer: String) : ReepayResult()
    data class Declined(val sessionId: String?, val invoice: String?, val customer: String?) : ReepayResult()
    data class Failed(val message: String?) : ReepayResult()
}
