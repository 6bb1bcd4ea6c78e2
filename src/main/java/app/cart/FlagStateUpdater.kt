package app.cart

/**
 * Closes the eat-here sheet while busy and lets it show again when not; every other state field
 * is left unchanged.
 */
internal class FlagStateUpdater(private val busy: Boolean) : (State) -> State {
    override fun invoke(state: State): State =
            state.copy(isEatHereSheetOpen = !busy)
}
