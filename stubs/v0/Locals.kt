// Stand in for R8 names of androidx.compose.ui.platform's composition locals: O_2.b LocalContext, e0_2.f
// LocalFocusManager.
package v0

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager

object O_2 {
    @JvmField val b = LocalContext
}

object e0_2 {
    @JvmField val f = LocalFocusManager
}
