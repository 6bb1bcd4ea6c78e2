// Stands in for kotlinx-datetime's Month (renamed; a Java caller can't alias it): named only as a field type, no member is called.
package calendar

class MonthValue
