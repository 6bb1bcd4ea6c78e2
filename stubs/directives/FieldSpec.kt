// Stands in for kotlinx-datetime's internal PropertyAccessor (renamed): wraps the field reference it is given.
package directives

class FieldSpec(val property: Any)
