package app.errors

/** A backend error as the view models report it (the API layer's error). */
typealias AppError = app.model.ApiError
