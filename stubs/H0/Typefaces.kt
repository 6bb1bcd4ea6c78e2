// Stand in for R8 names of androidx.compose.ui.text.font: B_2 GenericFontFamily, F_2 the internal
// PlatformTypefaces interface (n = createNamed, v = createDefault; font style as its int value).
package H0

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

typealias B_2 = androidx.compose.ui.text.font.GenericFontFamily

interface F_2 {
    fun n(genericFamily: B_2, weight: FontWeight, style: Int): Typeface

    fun v(weight: FontWeight, style: Int): Typeface
}
