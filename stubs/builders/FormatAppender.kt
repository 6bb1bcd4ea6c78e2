// Stands in for kotlinx-datetime's date(format) directive (renamed holder): appends the built date format to a recording builder.
package builders

import app.formatting.FormatBuilder
import app.formatting.FormatSpec
import kotlinx.datetime.format.DateTimeFormatBuilder

object FormatAppender {
    @JvmStatic
    fun append(builder: FormatBuilder, format: FormatSpec) = builder.add { (it as DateTimeFormatBuilder.WithDate).date(format.format) }
}
