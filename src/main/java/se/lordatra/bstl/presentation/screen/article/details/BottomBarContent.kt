/*
 * Draws the article details bottom bar as a composable function object, built once from the values
 * and callbacks it shows. With actions enabled it stacks the banner above a row that holds a
 * quantity selector and a button; the edit mode decides the button label and the lowest allowed
 * quantity. With actions disabled it shows only the banner. It keeps no state of its own: quantity
 * is read from the constructor, changes go out through updateQuantity, and the button calls
 * proceed.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.ui.progress.UiHelpers
import designsystem.CasperTheme
import quantity.QuantitySelector
import se.lordatra.bstl.R

class BottomBarContent(
    private val actionsEnabled: Boolean,
    private val bannerInformation: BannerInformation?,
    private val editMode: EditMode,
    private val totalPrice: String,
    private val quantity: Int,
    private val updateQuantity: (Int) -> Unit,
    private val proceed: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        if (actionsEnabled) {
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                AllergyComposables.ShowBannerInformation(
                    bannerInformation,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth().windowInsetsPadding(CasperTheme.insets.bottomInsets),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val buttonLabel: String
                    // Editing allows going down to zero, which turns the button into a delete action
                    val minQuantity: Int
                    // The when must cover every EditMode type, because both vals are assigned only
                    // inside its branches; e.g. EditArticle with quantity 0 shows the delete
                    // label, and with quantity 2 and totalPrice 125 it shows the update label
                    // followed by 125.
                    when (editMode) {
                        is EditArticle -> {
                            when (quantity == 0) {
                                true -> {
                                    buttonLabel = stringResource(R.string.button_delete_article)
                                }
                                false -> {
                                    buttonLabel = stringResource(R.string.button_update_article) + " " + totalPrice
                                }
                            }
                            minQuantity = 0
                        }
                        is AddArticle -> {
                            buttonLabel = stringResource(R.string.button_add_article) + " " + totalPrice
                            minQuantity = 1
                        }
                    }

                    // The selector only shows the passed quantity and reports changes through
                    // updateQuantity, so the shown value changes only when the bar is rebuilt with
                    // a new quantity.
                    QuantitySelector(
                        quantity,
                        null,
                        false,
                        false,
                        minQuantity,
                        updateQuantity
                    )
                    // One proceed callback handles add, update and delete; only the label differs
                    // between them.
                    UiHelpers.LabelButton(text = buttonLabel,
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                        onClick = proceed)
                }
            }
        } else {
            // Without the Row, the bottom insets are applied to the banner itself, so this branch
            // still respects them.
            AllergyComposables.ShowBannerInformation(
                bannerInformation,
                modifier = Modifier.padding(16.dp).windowInsetsPadding(CasperTheme.insets.bottomInsets)
            )
        }
    }
}
