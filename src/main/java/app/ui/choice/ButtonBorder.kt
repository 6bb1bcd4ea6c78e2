package app.ui.choice

/** The button size, under the name LabelButtonContent uses. */
typealias ButtonBorder = button.ButtonSize
