package app.result

/** An error from the backend, as the screens log it. */
typealias AppError = app.model.ApiError
