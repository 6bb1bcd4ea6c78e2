package app.text

/**
 * The text before and after the first [delimiter]; without one, the whole text and "".
 */
fun String.splitAtFirst(delimiter: String, ignoreCase: Boolean): Pair<String, String> {
    val index = indexOf(delimiter, ignoreCase = ignoreCase)
    return if (index < 0) this to "" else substring(0, index) to substring(index + delimiter.length)
}

/**
 * The first three parts between [delimiter]s (the third keeps any further delimiters); missing parts are "".
 */
fun String.splitInThree(delimiter: String): Triple<String, String, String> {
    val parts = split(delimiter, limit = 3)
    return Triple(parts[0], parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" })
}
