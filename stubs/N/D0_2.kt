// Stands in for the boxing of androidx.compose.runtime.SkippableUpdater (a value class) around a composer.
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

internal fun D0_2(composer: Composer): SkippableUpdater<ComposeUiNode> = SkippableUpdater(composer)
