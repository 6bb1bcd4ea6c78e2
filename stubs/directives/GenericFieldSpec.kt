// Stands in for kotlinx-datetime's internal GenericFieldSpec (renamed, in its JVM form: the last argument is the defaults mask).
package directives

class GenericFieldSpec(val accessor: FieldSpec, val defaultValue: Any?, mask: Int)
