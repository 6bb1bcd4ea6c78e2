// Stands in for kotlinx-datetime's internal UnsignedIntFieldFormatDirective (renamed): a number field with its digits.
package app.directives

import directives.NumberFieldSpec

abstract class NumericFieldDirective(val field: NumberFieldSpec, val minDigits: Int, val spacePadding: Int?)
