package app.terminal

/** How a terminal takes orders. */
enum class TerminalMode { EAT_HERE, TAKE_AWAY }

/** The terminal screen's state: the chosen mode, or none. */
data class TerminalState(val isNoModeEnabled: Boolean = true, val mode: TerminalMode? = null)

/** The terminal screen's actions. */
interface TerminalCallbacks {
    /** The user confirmed the terminal dialog. */
    fun onConfirm()
}
