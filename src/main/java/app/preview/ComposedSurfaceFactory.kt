package app.preview

import androidx.compose.material3.LocalColorScheme
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

// Paints the theme's background colour behind the modified element.
internal val surfaceFactory: @Composable Modifier.() -> Modifier = {
    then(background(LocalColorScheme.current.background, RectangleShape))
}
