// Stands in for kotlinx-datetime's internal LocalDate format class (renamed): a built date format.
package app.formatting

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat

class FormatSpec(val format: DateTimeFormat<LocalDate>)
