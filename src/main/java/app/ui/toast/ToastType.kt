package app.ui.toast

/** How a toast looks. */
enum class ToastType { Error }
