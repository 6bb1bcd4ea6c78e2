// Stands in for kotlinx-datetime's internal FormatStructure (renamed): a part added to a date or time builder; no member is called.
package directives

interface FormatPart
