// updateChangedFlags is a @PublishedApi internal function of the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkout.ui.TypedSelectItem as SelectItem

// Restart lambda: `kind` selects which composable is recomposed with the captured arguments.
class PickerLambda private constructor(
    private val kind: Int,
    private val title: Any?,
    private val model: Any?,
    private val modifier: Modifier,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val onSelectTime: Any?,
    private val onSelectDate: Any?,
    private val allowsNull: Boolean,
    private val enabled: Boolean,
    private val changedPrimary: Int,
    private val changedSecondary: Int,
) : (Composer, Int) -> Unit {
    /**
     * Kind 0 form for DateTimePicker. Typed arguments are kept in Any? slots: the two lists go in
     * firstArg and secondArg, and the time and date callbacks go in onSelectTime and onSelectDate.
     * Invoke casts each one back.
     */
    constructor(
        title: String,
        model: SelectItem<String>,
        firstArg: List<String>,
        secondArg: List<String>,
        onSelectTime: (String) -> Unit,
        onSelectDate: (String) -> Unit,
        modifier: Modifier,
        allowsNull: Boolean,
        enabled: Boolean,
        changedPrimary: Int,
        changedSecondary: Int,
    ) : this(
        kind = 0,
        title = title,
        model = model,
        modifier = modifier,
        firstArg = firstArg,
        secondArg = secondArg,
        onSelectTime = onSelectTime,
        onSelectDate = onSelectDate,
        allowsNull = allowsNull,
        enabled = enabled,
        changedPrimary = changedPrimary,
        changedSecondary = changedSecondary,
    )

    /**
     * Kind 1 form, which reuses the same slots for other types. Title holds the
     * SelectionRowComponent receiver, firstArg and onSelectTime both hold RowStyle values,
     * secondArg holds RowColors and onSelectDate holds onRowClick. Renaming or reordering slots
     * must keep each slot paired with its cast in invoke.
     */
    constructor(
        title: SelectionRowComponent,
        allowsNull: Boolean,
        model: SelectionRow<String>,
        modifier: Modifier,
        firstArg: RowStyle,
        secondArg: RowColors,
        onSelectTime: RowStyle,
        enabled: Boolean,
        onRowClick: () -> Unit,
        changedPrimary: Int,
        changedSecondary: Int,
    ) : this(
        kind = 1,
        title = title,
        model = model,
        modifier = modifier,
        firstArg = firstArg,
        secondArg = secondArg,
        onSelectTime = onSelectTime,
        onSelectDate = onRowClick,
        allowsNull = allowsNull,
        enabled = enabled,
        changedPrimary = changedPrimary,
        changedSecondary = changedSecondary,
    )

    /**
     * Casts to generic types such as List<String> or SelectItem<String> are not checked at runtime
     * for their type arguments, so a mismatched element type fails later, where it is read. A slot
     * holding the wrong class fails here with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
        // Only kind 0 reaches DateTimePicker; every other value, in practice 1 from the private
        // constructor, takes the SelectionRowComponent branch. Both branches set bit 0 on
        // changedPrimary, pass changedSecondary unchanged and ignore p2.
        0 -> DateTimePicker(
            title as String,
            model as SelectItem<String>,
            firstArg as List<String>,
            secondArg as List<String>,
            onSelectTime as (String) -> Unit,
            onSelectDate as (String) -> Unit,
            modifier,
            allowsNull,
            enabled,
            p1,
            updateChangedFlags(changedPrimary or 1),
            changedSecondary,
        )
        else -> (title as SelectionRowComponent).Content(
            allowsNull,
            model as SelectionRow<String>,
            modifier,
            firstArg as RowStyle,
            secondArg as RowColors,
            onSelectTime as RowStyle,
            enabled,
            onSelectDate as () -> Unit,
            p1,
            updateChangedFlags(changedPrimary or 1),
            changedSecondary,
        )
    }
}
