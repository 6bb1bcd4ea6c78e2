/*
 * Runs ShowDialogEffect on a Robolectric activity and reads the newest alert dialog through
 * ShadowAlertDialog. A PizzaDialog effect should show a RatingBar that mirrors the shared rating
 * state and the effect's enabled flag, and DismissEffect should run the dismiss callback.
 */
package startpage

import android.app.Activity
import android.widget.RatingBar
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The start page's dialog effect shows the rating dialog or dismisses. */
@RunWith(RobolectricTestRunner::class)
class ShowDialogEffectTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var dismissed = false
    private val rating = mutableStateOf<Float?>(null)
    private val effect = ShowDialogEffect(activity, { dismissed = true }, rating)

    private fun shownRatingBar(): RatingBar {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        return findRatingBar(dialog.window!!.decorView)
    }

    /**
     * Searches the dialog's view tree depth first. A view that is not a RatingBar fails the
     * ViewGroup cast, runCatching turns that failure into null, and the next child is tried.
     * firstNotNullOf throws NoSuchElementException when no branch holds a RatingBar.
     */
    private fun findRatingBar(view: android.view.View): RatingBar =
        view as? RatingBar ?: (view as android.view.ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { findRatingBar(group.getChildAt(it)) }.getOrNull() } }

    @Test
    fun pizzaDialogShowsTheCurrentRating() = runBlocking {
        rating.value = 4f
        effect(PizzaDialog(enabled = true))
        val bar = shownRatingBar()
        assertEquals(4f, bar.rating)
        assertTrue(bar.isEnabled)
    }

    @Test
    fun noRatingYetAndDisabledDialog() = runBlocking {
        effect(PizzaDialog(enabled = false))
        val bar = shownRatingBar()
        // The rating state is still null here, so the bar is expected to show 0 stars.
        assertEquals(0f, bar.rating)
        assertFalse(bar.isEnabled)
        assertFalse(dismissed)
        effect(DismissEffect)
        assertTrue(dismissed)
    }
}
