/*
 * Maps the main screen's dialog names onto Dialog and ButtonAction, passing every argument through
 * unchanged.
 */
package app.ui.dialog

/** The main screen's names for [Dialog] and [ButtonAction]. */
fun DialogModel(
    title: String,
    message: String,
    actionButton: ButtonAction,
    negativeActionButton: ButtonAction? = null,
    onDismiss: () -> Unit,
) = Dialog(title, message, actionButton, negativeActionButton, onDismiss)

/**
 * The style defaults to PRIMARY.
 */
fun DialogButton(text: String, style: ButtonStyle = ButtonStyle.PRIMARY, onClick: () -> Unit) = ButtonAction(text, style, onClick)
