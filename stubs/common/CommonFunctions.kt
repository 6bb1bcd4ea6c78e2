// Stands in for kotlinx-datetime's hour(), minute() and second() directives in R8's merged holder common.CommonFunctions
// (only the members the format code calls): appended to a recording builder as the library's own calls.
package common

import app.formatting.FormatBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder

object CommonFunctions {
    @JvmStatic
    fun appendHours(builder: FormatBuilder) = builder.add { (it as DateTimeFormatBuilder.WithTime).hour() }

    @JvmStatic
    fun appendMinutes(builder: FormatBuilder) = builder.add { (it as DateTimeFormatBuilder.WithTime).minute() }

    @JvmStatic
    fun appendSeconds(builder: FormatBuilder) = builder.add { (it as DateTimeFormatBuilder.WithTime).second() }
}
