// Stands in for kotlinx-datetime's internal format builders (renamed: FormatBuilder for the offset builder, MenuArticleEditMode
// for DateTimeComponentsFormat.Builder): each appended directive is recorded as a call on the library's public
// DateTimeFormatBuilder and replayed there when the format is built.
package app.formatting

import directives.FormatState
import kotlinx.datetime.format.DateTimeFormatBuilder

open class FormatBuilder {
    val steps = mutableListOf<(DateTimeFormatBuilder) -> Unit>()

    fun add(step: (DateTimeFormatBuilder) -> Unit) {
        steps += step
    }

    fun replayOn(builder: DateTimeFormatBuilder) = steps.forEach { it(builder) }

    companion object {
        /** The library block that runs [action] (a builder lambda of the compiled code) on a fresh recording builder. */
        @Suppress("UNCHECKED_CAST")
        fun block(action: Function1<*, *>): DateTimeFormatBuilder.() -> Unit = {
            val recorded = FormatBuilder()
            (action as (FormatBuilder) -> Any?)(recorded)
            recorded.replayOn(this)
        }
    }
}

class MenuArticleEditMode(val state: FormatState) : FormatBuilder()
