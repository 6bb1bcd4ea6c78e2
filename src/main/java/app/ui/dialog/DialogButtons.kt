package app.ui.dialog

/** A dialog button as the account screens name it: its text and what a tap does. */
data class Button(val text: String, val onClick: () -> Unit)

/** The account screens' names for [Dialog]: a positive and a negative button, and what a dismiss does. */
fun Dialog(title: String, message: String, positiveButton: Button, negativeButton: Button?, onDismiss: () -> Unit): Dialog =
    Dialog(
        title,
        message,
        ButtonAction(positiveButton.text, ButtonStyle.PRIMARY, positiveButton.onClick),
        negativeButton?.let { ButtonAction(it.text, ButtonStyle.PRIMARY, it.onClick) },
        onDismiss,
    )
