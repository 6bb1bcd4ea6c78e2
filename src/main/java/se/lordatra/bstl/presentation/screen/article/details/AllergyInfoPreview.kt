/*
 * Previews AllergyInfo in a column twice, first with null and then with a non-null string, passing
 * no-op callbacks.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object AllergyInfoPreview {
    @Composable
    fun ColumnScope.invoke() {
        AllergyInfo(null, {}, {})

        AllergyInfo("https://www.ordering.example/allergy-info", {}, {})
    }
}
