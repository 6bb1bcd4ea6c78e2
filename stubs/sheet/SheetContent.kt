// Stands in for kotlinx-datetime's alternativeParsing, char and optional directives under another renamed holder:
// appended to a recording format builder as the same calls on the library's public DateTimeFormatBuilder.
package sheet

import app.formatting.FormatBuilder
import kotlinx.datetime.format.char

object SheetContent {
    @JvmStatic
    fun appendAlternatives(builder: FormatBuilder, alternatives: Array<out Function1<*, *>>, primary: Function1<*, *>) =
        app.builders.SheetContent.alternativeParsing(builder, alternatives, primary)

    @JvmStatic
    fun appendChar(builder: FormatBuilder, value: Char) = builder.add { it.char(value) }

    @JvmStatic
    fun appendOptional(builder: FormatBuilder, ifZero: String, format: Function1<*, *>) =
        app.builders.SheetContent.optional(builder, ifZero, format)
}
