/*
 * Returns a suspend handler for start page effects. A dialog effect shows a dialog with the rating
 * current when the effect arrives.
 */
package startpage

import android.app.Activity
import androidx.compose.runtime.MutableState
import dialog.showDialog

internal fun ShowDialogEffect(
   activity: Activity,
   onDismiss: () -> Unit,
   ratingFlow: MutableState<Float?>
): suspend (StartPageEffect) -> Unit = { effect ->
   when (effect) {
      is PizzaDialog -> showDialog(activity, effect.enabled, ratingFlow.value)
      // A dismiss effect only forwards to the caller's onDismiss.
      DismissEffect -> onDismiss()
   }
}
