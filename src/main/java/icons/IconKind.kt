package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon a top-bar label shows beside its text. */
enum class IconKind(val vector: ImageVector) {
    Close(Icons.Filled.Close),
}
