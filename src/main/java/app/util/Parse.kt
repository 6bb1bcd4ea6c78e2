package app.util

/** The tip typed in the tips sheet as a whole amount; null when blank or not a number. */
fun parse(text: String): Int? = text.trim().toIntOrNull()
