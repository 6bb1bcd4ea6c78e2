// Stands in for kotlinx-datetime's internal parsed-components holders (renamed): DateTimeComponentsContents and its incomplete date, time and offset
// (FieldSets.kt holds the same values under their other names: FieldSet, StateFieldSet, ValueFieldSet, ValidatorFieldSet).
package app.formatting

class BannerType(val date: DateComponents, val time: TimeComponents, val offset: OffsetComponents, var timeZoneId: String?)

open class DateComponents(var year: Int?, var monthNumber: Int?, var dayOfMonth: Int?, var isoDayOfWeek: Int?)

open class TimeComponents

open class OffsetComponents(var isNegative: Boolean?, var totalHoursAbs: Int?, var minutesOfHour: Int?, var secondsOfMinute: Int?)
