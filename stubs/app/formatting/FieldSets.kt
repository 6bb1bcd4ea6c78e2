// Stands in for kotlinx-datetime's internal incomplete values under their other names: FieldSet =
// IncompleteLocalDate, StateFieldSet = IncompleteLocalTime, ValueFieldSet = IncompleteLocalDateTime, ValidatorFieldSet =
// IncompleteUtcOffset (the same holders as Components.kt), and CartArticleEditMode = a built DateTimeComponents format.
package app.formatting

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat

class FieldSet(year: Int?, monthNumber: Int?, dayOfMonth: Int?, isoDayOfWeek: Int?) : DateComponents(year, monthNumber, dayOfMonth, isoDayOfWeek)

class StateFieldSet : TimeComponents()

class ValueFieldSet(val date: FieldSet, val time: StateFieldSet)

class ValidatorFieldSet(isNegative: Boolean?, totalHoursAbs: Int?, minutesOfHour: Int?, secondsOfMinute: Int?) :
    OffsetComponents(isNegative, totalHoursAbs, minutesOfHour, secondsOfMinute)

class CartArticleEditMode(val format: DateTimeFormat<DateTimeComponents>)

/** Stands in for a kotlinx-datetime object (renamed) whose class the format setup loads first; no member is called. */
object BannerInformation
