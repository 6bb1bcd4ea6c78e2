package app.placedetails

import app.ui.options.OptionRow
import app.ui.rows.SelectionRow

/** The eat-here choice of a place: its root options (areas), each with its sub-options. */
data class EatHereOption(val id: String, val name: String, val rootOptions: List<RootOptionState>)

/**
 * One root option's row and its children's rows; [isOnlyOneOptionWithNoChild] when it is the
 * place's only root option and has no children (nothing to choose).
 */
data class RootOptionState(val row: SelectionRow, val children: List<OptionRow>, val isOnlyOneOptionWithNoChild: Boolean)

/** A navigation the place-details screen asks for. */
abstract class BaseNavigation
