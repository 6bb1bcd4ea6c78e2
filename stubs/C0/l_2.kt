// Stands in for androidx.compose.ui.text.ParagraphInfo (internal in ui-text): one paragraph of a
// multi-paragraph text, b/c its start and end index, d_2/e_3 its first and last line, f/g its top and bottom.
package C0

class l_2(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d_2: Int,
    @JvmField val e_3: Int,
    @JvmField val f: Float,
    @JvmField val g: Float,
)
