// Stands in for kotlinx-datetime's internal UnsignedFieldSpec (renamed, in its JVM form: the last argument is the defaults mask).
package directives

class NumberFieldSpec(val accessor: FieldSpec, val minValue: Int, val maxValue: Int, val defaultValue: Int?, val sign: Any?, mask: Int)
