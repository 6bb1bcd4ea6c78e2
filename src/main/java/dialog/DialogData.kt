package dialog

/** A dialog held in a screen's state: one or two buttons, and what dismissing does. */
data class DialogData(
    val title: String,
    val message: String,
    val button: DialogButton,
    val secondButton: DialogButton?,
    val onDismiss: () -> Unit,
)

data class DialogButton(val text: String, val onClick: () -> Unit)

typealias Dialog = DialogData
