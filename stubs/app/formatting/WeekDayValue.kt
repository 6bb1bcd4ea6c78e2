// Stands in for kotlinx-datetime's DayOfWeek (renamed; a Java caller can't alias it): named only as a field type, no member is called.
package app.formatting

class WeekDayValue
