package app.ui.colors

/** Which colour a top bar sits on. */
enum class TopBarBackground { Surface, Background }
