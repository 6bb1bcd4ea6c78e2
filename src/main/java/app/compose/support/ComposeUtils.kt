package app.compose.support

/** The layout helper object a [ComposeScope] is called with. */
object ComposeUtils
