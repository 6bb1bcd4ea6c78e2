// Stands in for androidx.compose.foundation's indication pieces under the obfuscated package u: a0_2 = IndicationInstance
// (deprecated at error level there, so held here, equal when the instance is),
// D_2.c = the NoIndication used when none is given (its instance only draws the content), c0_2 = the (private) legacy
// IndicationModifier that draws the instance's indication.
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package u

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class a0_2 internal constructor(internal val real: IndicationInstance) {
    override fun equals(other: Any?): Boolean = other is a0_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

object D_2 {
    private object NoIndicationInstance : IndicationInstance {
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }

    @JvmField
    val c: Indication = object : Indication {
        @Suppress("OVERRIDE_DEPRECATION")
        @Composable
        override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance = NoIndicationInstance
    }
}

class c0_2(private val indicationInstance: a0_2) : DrawModifier {
    override fun ContentDrawScope.draw() {
        with(indicationInstance.real) { drawIndication() }
    }
}
