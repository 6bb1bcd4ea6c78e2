package app.json

import app.notifications.OrderNotification
import com.google.gson.Gson

/**
 * Reads a notification's "payload" extra (JSON); null for an empty payload.
 */
class PayloadParser {
    fun parse(payload: String): OrderNotification? = Gson().fromJson(payload, OrderNotification::class.java)
}
