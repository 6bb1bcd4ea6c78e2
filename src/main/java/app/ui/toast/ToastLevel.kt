package app.ui.toast

/** What a toast reports: its level picks how it is shown. */
enum class ToastLevel { Info, Error }

/** The same level under the name Toast uses. */
typealias ToastType = ToastLevel
