package app.cart

/**
 * Only closes the eat-here sheet; every other state field is left unchanged.
 */
internal class FlagStateUpdater : (State) -> State {
    override fun invoke(state: State): State =
            state.copy(isEatHereSheetOpen = false)
}
