// Stands in for kotlinx-datetime's internal LocalDate format class (renamed): a built date format; no member is called.
package app.formatting

interface FormatSpec
