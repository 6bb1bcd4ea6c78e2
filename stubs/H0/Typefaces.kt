// Stand in for R8 names of androidx.compose.ui.text.font: B_2 GenericFontFamily (its name as f, in
// app/profile/install/ProfileInstallerMembers.kt), F_2 the internal PlatformTypefaces interface
// (n = createNamed, v = createDefault; font style as its int value).
package H0

import android.graphics.Typeface

typealias B_2 = androidx.compose.ui.text.font.GenericFontFamily

interface F_2 {
    fun n(genericFamily: B_2, weight: A_2, style: Int): Typeface

    fun v(weight: A_2, style: Int): Typeface
}
