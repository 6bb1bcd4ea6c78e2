// Stand in for R8 names of androidx.compose.ui.text.style and .intl as the JVM-form text-defaults code uses
// them: o_2 TextForegroundStyle (c_2 its colour form, m_2.a Unspecified), a_2 a boxed BaselineShift, i_2 a TextAlign
// from its value (a(x, y) = equals), k_2/d the equals of TextDirection/Hyphens, e_2.b the simple LineBreak (coded as C0.lineBreakOf reads it), j_2.b no
// TextDecoration, p_2.c no TextGeometricTransform, q_2.c no TextIndent, r_2.c the static TextMotion.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package N0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

internal typealias o_2 = TextForegroundStyle

internal fun c_2(color: Long): TextForegroundStyle = TextForegroundStyle.from(Color(color.toULong()))

object m_2 {
    @JvmField internal val a: TextForegroundStyle = TextForegroundStyle.Unspecified
}

class a_2(@JvmField val a: Float)

fun i_2(value: Int): TextAlign = TextAlign(value)

object i_2 {
    @JvmStatic fun a(x: Int, y: Int): Boolean = x == y
}

object k_2 {
    @JvmStatic fun a(x: Int, y: Int): Boolean = x == y
}

object d {
    @JvmStatic fun a(x: Int, y: Int): Boolean = x == y
}

object e_2 {
    @JvmField val b: Int = 1
}

object j_2 {
    @JvmField val b: TextDecoration = TextDecoration.None
}

object p_2 {
    @JvmField val c: TextGeometricTransform = TextGeometricTransform.None
}

object q_2 {
    @JvmField val c: TextIndent = TextIndent.None
}

object r_2 {
    @JvmField val c: TextMotion = TextMotion.Static
}
