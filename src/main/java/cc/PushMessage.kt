package cc

/** A push message's `payload` (JSON, read with Gson): what happened, and to which order. */
data class PushMessage(val type: PushMessageType?, val orderId: String?)
