// Stands in for R8's lambda group (renamed) of kotlinx-datetime's format-building blocks, each appended to a recording builder
// as the library's own directives: the ISO offset's "z" alternative and its hours:minutes[:seconds] part, the ISO date-time
// offset's 't'/'T' separators, fraction and offset parts, and the RFC 1123 format's body.
package app.formatting

import app.builders.SheetContent
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

class ArticleDetailsActions(private val kind: Int) : Function1<FormatBuilder, Unit> {
    /**
     * Unlike the library's builders, which take each directive when it is called, each branch here
     * only queues a lambda. A cast such as WithUtcOffset is checked only when replayOn runs these
     * steps on a real builder, and a builder that lacks that interface fails there with
     * ClassCastException.
     */
    override fun invoke(p1: FormatBuilder) {
        when (kind) {
            0 -> p1.add { it.chars("z") }
            1 -> {
                p1.add { (it as DateTimeFormatBuilder.WithUtcOffset).offsetHours() }
                p1.add { it.char(':') }
                p1.add { (it as DateTimeFormatBuilder.WithUtcOffset).offsetMinutesOfHour() }
                SheetContent.optional(p1, "", ArticleDetailsActions(8))
            }
            2 -> p1.add { it.char('t') }
            3 -> p1.add { it.char('T') }
            4 -> {
                p1.add { it.char('.') }
                p1.add { (it as DateTimeFormatBuilder.WithTime).secondFraction(1, 9) }
            }
            5 -> p1.add { (it as DateTimeFormatBuilder.WithUtcOffset).offsetHours() }
            6 -> p1.add { (it as DateTimeFormatBuilder.WithUtcOffset).offset(UtcOffset.Formats.ISO) }
            7 -> p1.add {
                with(it as DateTimeFormatBuilder.WithDateTimeComponents) {
                    alternativeParsing({}) {
                        dayOfWeek(DayOfWeekNames.ENGLISH_ABBREVIATED)
                        chars(", ")
                    }
                    dayOfMonth(Padding.NONE)
                    char(' ')
                    monthName(MonthNames.ENGLISH_ABBREVIATED)
                    char(' ')
                    year()
                    char(' ')
                    hour()
                    char(':')
                    minute()
                    optional {
                        char(':')
                        second()
                    }
                    chars(" ")
                    alternativeParsing({ chars("UT") }, { chars("Z") }) {
                        optional("GMT") { offset(UtcOffset.Formats.FOUR_DIGITS) }
                    }
                }
            }
            else -> {
                p1.add { it.char(':') }
                p1.add { (it as DateTimeFormatBuilder.WithUtcOffset).offsetSecondsOfMinute() }
            }
        }
    }

    companion object {
        @JvmField val alternativeFormat = ArticleDetailsActions(0)
        @JvmField val optionalFormat = ArticleDetailsActions(1)
        @JvmField val FIRST_ALTERNATIVE = ArticleDetailsActions(2)
        @JvmField val FIRST_PRIMARY = ArticleDetailsActions(3)
        @JvmField val OPTIONAL_PART = ArticleDetailsActions(4)
        @JvmField val SECOND_ALTERNATIVE = ArticleDetailsActions(5)
        @JvmField val SECOND_PRIMARY = ArticleDetailsActions(6)
        @JvmField val BUILDER_BLOCK = ArticleDetailsActions(7)
    }
}
