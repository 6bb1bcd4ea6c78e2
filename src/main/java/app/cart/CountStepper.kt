package app.cart

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.compose.runComposable
import app.ui.choice.CountStep
import app.ui.choice.CountStepperContent

/**
 * A "−  count  +" stepper with an explicit composer, the shape quantity.QuantitySelector is
 * called with: starts at [count]; each button changes it by one (CountStep) and reports the new count
 * to [onCountChange]. "−" is enabled while the count is above [minCount]; [disabled] turns both off;
 * [selected] shows the count in bold.
 */
fun CountStepper(
    count: Int,
    modifier: Modifier,
    disabled: Boolean,
    selected: Boolean,
    minCount: Int,
    onCountChange: (Int) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    val restart = composer!!.startRestartGroup(-1208447346)
    runComposable(restart) {
        val current = remember(count) { mutableIntStateOf(count) }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = CountStep(onCountChange, current, 0),
                modifier = Modifier.semantics { contentDescription = "−" },
                enabled = !disabled && current.intValue > minCount,
            ) { Text("−") }
            Text(
                current.intValue.toString(),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (selected) FontWeight.Bold else null,
            )
            IconButton(
                onClick = CountStep(onCountChange, current, 1),
                modifier = Modifier.semantics { contentDescription = "+" },
                enabled = !disabled,
            ) { Text("+") }
        }
    }
    restart.endRestartGroup()?.updateScope(CountStepperContent(count, modifier, disabled, selected, minCount, onCountChange, changed))
}
