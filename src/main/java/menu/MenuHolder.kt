package menu

/** Holds the menu last shown. */
class MenuHolder {
    var menu: Any? = null
}
