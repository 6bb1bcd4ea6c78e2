package app.option

/** A selectable option and the value it stands for. */
data class SelectOption(val value: Any?)
