/*
 * Holds one toast message with its type and duration code; toString prints codes 1 to 3 as Short,
 * Long or Indefinite and any other code as null.
 */
package app.ui.toast

import app.util.HashHelper

data class Toast(
    val message: String,
    val type: ToastType = ToastType.Error,
    val duration: Int = 1,
) {
    init {
        HashHelper.checkParameter(duration, "duration")
    }

    override fun toString(): String {
        val durationStr = when (duration) {
            1 -> "Short"
            2 -> "Long"
            3 -> "Indefinite"
            else -> "null"
        }
        return "Toast(message=$message, type=$type, duration=$durationStr)"
    }
}
