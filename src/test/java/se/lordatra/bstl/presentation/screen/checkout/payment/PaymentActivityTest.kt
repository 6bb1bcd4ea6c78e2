/*
 * Runs PaymentActivity under Robolectric with only an ErrorLogger in Koin. Starting with a URL
 * opens it as a custom tab. The redirect then arrives as a new intent, and the activity turns its
 * path and id, invoice and customer parameters into a ReepayResult and result code before
 * finishing. Coming back without a redirect, or starting without a URL, also ends with a canceled
 * result.
 */
package se.lordatra.bstl.presentation.screen.checkout.payment

import Fc.ReepayResult
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.logging.ErrorLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each test starts the activity, then plays the lifecycle of leaving for the browser and coming
 * back.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    private val payUrl = "https://pay.example/session/s"

    @Before
    fun koin() {
        stopKoin()
        startKoin { modules(module { single { ErrorLogger() } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * setup() runs create, start and resume. The URL extra may be null to test the no-URL case.
     */
    private fun started(url: String?) = Robolectric.buildActivity(
        PaymentActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PaymentActivity::class.java).putExtra(PaymentActivity.URL, url)
    ).setup()

    /**
     * The result code paired with the RESULT extra, or null when no result intent was set.
     */
    private fun result(activity: Activity): Pair<Int, ReepayResult?> =
        shadowOf(activity).resultCode to shadowOf(activity).resultIntent?.getSerializableExtra("RESULT") as ReepayResult?

    @Test
    fun acceptedRedirectReturnsOkWithTheSession() {
        val controller = started(payUrl)
        // The first activity started is the custom tab: a VIEW intent for the payment URL that
        // carries the custom tabs session extra.
        val tab = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse(payUrl), tab.data)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // An accept redirect carrying id, invoice and customer.
        val link = Uri.parse("https://pay.shop.example/reepay/accept?id=s&invoice=i&customer=c")
        // the manifest routes the return link to this activity only
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // The package manager must resolve the browsable link to PaymentActivity, or the browser
        // could not return to it.
        assertEquals(PaymentActivity::class.java.name,
            ApplicationProvider.getApplicationContext<android.content.Context>().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        // The activity was stopped while the tab was in front. The redirect is delivered as a new
        // intent before it starts and resumes again.
        controller.pause().stop().newIntent(view).start().resume()

        // The accept path gives RESULT_OK with Accepted built from id, invoice and customer in
        // that order.
        assertEquals(Activity.RESULT_OK to ReepayResult.Accepted("s", "i", "c"), result(controller.get()))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun otherRedirectPathIsDeclinedWithTheSession() {
        val controller = started(payUrl)
        // Any path other than accept, cancel here, gives RESULT_CANCELED with Declined and the
        // same three parameters.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.shop.example/reepay/cancel?id=s&invoice=i&customer=c"))).resume()
        assertEquals(Activity.RESULT_CANCELED to ReepayResult.Declined("s", "i", "c"), result(controller.get()))
    }

    @Test
    fun declineWithoutItsInvoiceAndCustomerIsDeclined() {
        val controller = started(payUrl)
        // Absent invoice and customer parameters become null in Declined.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.shop.example/reepay/cancel?id=s"))).resume()
        assertEquals(Activity.RESULT_CANCELED to ReepayResult.Declined("s", null, null), result(controller.get()))
    }

    @Test
    fun returningWithoutDataIsDeclined() {
        val controller = started(payUrl)
        // Resuming with no redirect intent cancels with every field null.
        controller.pause().stop().start().resume()
        assertEquals(Activity.RESULT_CANCELED to ReepayResult.Declined(null, null, null), result(controller.get()))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun missingUrlFails() {
        // With a null URL nothing is started, and the activity fails with Failed(null) and
        // finishes.
        val controller = started(null)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
        assertEquals(Activity.RESULT_CANCELED to ReepayResult.Failed(null), result(controller.get()))
        assertTrue(controller.get().isFinishing)
    }
}
