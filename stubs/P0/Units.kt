// Stand in for R8 names of androidx.compose.ui.unit: a_2 the Constraints (a value class; its static getters g maxHeight, h maxWidth, i minHeight, j minWidth of a packed value are
// in app/ui/progress/UiHelpersShims.kt, the one caller's package).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints
