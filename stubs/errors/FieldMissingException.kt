// Stands in for kotlinx-datetime's DateTimeFormatException (final, so renamed here): a parsed value lacks a field it needs.
package errors

class FieldMissingException(message: String) : IllegalArgumentException(message)
