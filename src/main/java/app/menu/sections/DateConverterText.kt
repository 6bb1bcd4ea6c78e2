package app.menu.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.runComposable

object DateConverter {
    /** A date or time text in [color] on a [backgroundColor] chip. */
    @JvmStatic
    fun DateText(text: String, modifier: Modifier, color: Long, backgroundColor: Long, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Text(text, modifier.background(Color(backgroundColor.toULong())).padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(color.toULong()))
        }
}
