package ui.components

import app.checkout.ui.TipOption

/** The text a tip option's chip shows. */
val TipOption.label: String get() = presentation.name
