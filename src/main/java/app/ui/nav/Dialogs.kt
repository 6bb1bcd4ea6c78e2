package app.ui.nav

import app.ui.dialog.ButtonAction
import app.ui.dialog.ButtonStyle

/** The callbacks' name for a screen's error dialog. */
typealias Dialog = app.ui.dialog.Dialog

/** A dialog button labelled [label] that runs [onClick]. */
fun ErrorActionAdapter(label: String, onClick: () -> Any?) = ButtonAction(label, ButtonStyle.PRIMARY) { onClick() }

/** The dialog with a cancel action whose result is ignored (the kind bundles' Function0<Any?>). */
fun Dialog(title: String, message: String, primaryButton: ButtonAction, secondaryButton: ButtonAction?, onCancel: () -> Any?) =
    app.ui.dialog.Dialog(title, message, primaryButton, secondaryButton) { onCancel() }
