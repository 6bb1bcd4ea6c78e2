package app.ui.choice

/** A choice's label (name and description) under the name the previews use. */
typealias ChoiceLabel = Label
