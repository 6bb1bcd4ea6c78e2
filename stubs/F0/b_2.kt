// Stands in for androidx.compose.ui.text.android.style.TypefaceSpan under its R8 class-merged name F0.b_2 (class id 1).
package F0

import android.graphics.Typeface
import androidx.compose.ui.text.android.style.TypefaceSpan

@Suppress("UNUSED_PARAMETER")
fun b_2(typeface: Typeface, classId: Int): Any = TypefaceSpan(typeface)
