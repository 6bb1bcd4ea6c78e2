package app.ui.dialog

/** A dialog held in a screen's state: title, message, up to two buttons, and what a cancel does. */
data class Dialog(
    val title: String,
    val message: String,
    val primaryButton: ButtonAction,
    val secondaryButton: ButtonAction? = null,
    val onCancel: () -> Unit,
)

data class ButtonAction(val label: String, val style: ButtonStyle, val onClick: () -> Unit)

enum class ButtonStyle { PRIMARY, ERROR }
