// Stands in for kotlinx-datetime's internal AppendableFormatStructure (renamed): a format builder's parts; no member is called.
package directives

class FormatState @JvmOverloads constructor(val kind: Int = 0, val flag: Boolean = false)
