package app.errors

import app.checkout.ui.PriceFormatter
import app.model.ApiError

/** The text for an error code. */
fun describeError(formatter: PriceFormatter, code: Int): String = formatter.format(ApiError(code))
