// Stands in for kotlinx-datetime's internal field property references (renamed): offset hours, minutes, seconds and sign; date year, month, day, weekday.
package app.formatting

object CheckoutState
object MinutesField
object SecondsField
object RuleHolderField
object UnboundedField
object MonthNumberField
object DayOfMonthField
object ArticleUiMapper
