/*
 * Draws a row whose left part holds optional extra content and whose right part shows a length
 * counter. The counter takes the theme's error color when useErrorColor is true and onBackground
 * otherwise.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class WeightedLabelColumn(
  private val useErrorColor: Boolean,
  private val currentLength: Int,
  private val maxLength: Int?,
  private val extraContent: (@Composable () -> Unit)?,
) {
  @Composable
  operator fun invoke() {
    val cs = MaterialTheme.colorScheme
    val counterColor = if (useErrorColor) cs.error else cs.onBackground

    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Column(
        modifier = Modifier.weight(1f)
      ) {
        extraContent?.invoke()
      }
      Text(
        text = "$currentLength/$maxLength",
        modifier = Modifier.widthIn(min = 56.dp),
        color = counterColor,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodySmall
      )
    }
  }
}
