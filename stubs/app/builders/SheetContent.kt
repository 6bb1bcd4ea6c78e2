// Stands in for kotlinx-datetime's alternativeParsing and optional directives (renamed holder): they append to a recording
// format builder the same call on the library's public DateTimeFormatBuilder.
package app.builders

import app.formatting.FormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional

object SheetContent {
    @JvmStatic
    fun alternativeParsing(builder: FormatBuilder, alternatives: Array<out Function1<*, *>>, primary: Function1<*, *>) {
        val others = alternatives.map { FormatBuilder.block(it) }.toTypedArray()
        val main = FormatBuilder.block(primary)
        builder.add { it.alternativeParsing(*others) { main() } }
    }

    @JvmStatic
    fun optional(builder: FormatBuilder, ifZero: String, format: Function1<*, *>) {
        val block = FormatBuilder.block(format)
        builder.add { it.optional(ifZero, block) }
    }
}
