package app.ui.toast

/** The kind of a toast, which decides how it is drawn. */
enum class ToastType { Error }
