package app.ui.toast

/** An error toast of [text], under the account screens' parameter name. */
fun Toast(text: String): Toast = Toast(message = text)
