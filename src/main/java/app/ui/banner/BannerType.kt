package app.ui.banner

/** The main screen's banner: offline, or online but data failed to load. */
enum class BannerType { NO_CONNECTION, FAILED_TO_LOAD_DATA }
