package se.lordatra.bstl.data.common.result

import app.model.ApiError

/** The backend refused a change as conflicting with the current state (HTTP 409, e.g. a daily limit reached). */
data class Conflict(val error: ApiError)
