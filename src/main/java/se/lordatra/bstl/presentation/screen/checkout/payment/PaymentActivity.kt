/*
 * Runs a payment in a Custom Tab and turns how the tab ends into an activity result. The first
 * onResume opens the tab and sets paymentStarted. A later onResume reads the current intent's
 * data, which a redirect brings in through onNewIntent, and maps it to a ReepayResult before
 * finishing. The started flag, the URL and the optional toolbar colour are kept in the saved-state
 * bundle, so a recreated activity resumes waiting for the redirect instead of reopening the tab.
 */
package se.lordatra.bstl.presentation.screen.checkout.payment

import Fc.ReepayResult
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.logging.ErrorLogger
import g9.putExtraPairs
import org.koin.android.ext.android.get
import app.ui.progress.openCustomTab
import kotlin.LazyThreadSafetyMode

internal class PaymentActivity : ComponentActivity() {

    /**
     * Separates the first resume, which opens the tab, from later resumes, which read the result.
     */
    private var paymentStarted = false
    private var url: String? = null
    private var toolbarColor: Int? = null
    private val logger: ErrorLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    companion object {
        const val URL = "URL"
        const val TOOLBAR_COLOR = "TOOLBAR_COLOR"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh launch takes its URL and colour from the launch extras, where "paymentStarted"
        // is normally absent and so reads as false; a recreation takes all three from the saved
        // bundle.
        if (savedInstanceState == null) {
            restoreState(intent.extras)
            logger.info("[PaymentActivity] onCreate", "reepayUrl" to url)
        } else {
            restoreState(savedInstanceState)
            logger.info("[PaymentActivity] Recover from savedInstanceState")
        }
    }

    /**
     * The intent is replaced so that the onResume that follows reads the redirect URI's data and
     * not the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!paymentStarted) {
            url?.let {
                openCustomTab(
                    activity = this,
                    url = it,
                    toolbarColor = toolbarColor
                )
                paymentStarted = true
                logger.info("[PaymentActivity] Payment started")
            } ?: run {
                logger.info("[PaymentActivity] Payment Failed")
                setReepayResult(ReepayResult.Failed(null))
                finish()
                logger.log(5, "[PaymentActivity] reepay url is null", null, mapOf())
            }
        } else {
            val data = intent.data
            // Coming back with no redirect data means the tab was left without one, which is
            // reported as Declined with all fields null.
            if (data == null) {
                logger.info("[PaymentActivity] Payment Canceled")
                setReepayResult(ReepayResult.Declined(null, null, null))
                finish()
            } else {
                logger.info("[PaymentActivity] Incoming Payment Data", "intent_data" to data)
                val sessionId = data.getQueryParameter("id")
                val invoice = data.getQueryParameter("invoice")
                val customer = data.getQueryParameter("customer")
                // For example, ".../reepay/accept?id=s1&invoice=i1&customer=c1" gives Accepted;
                // the accept path needs all three parameters, because a missing one throws. Any
                // other path gives Declined with whatever parameters are present.
                val result = when (data.path) {
                    "/reepay/accept" -> ReepayResult.Accepted(
                        sessionId = sessionId!!,
                        invoice = invoice!!,
                        customer = customer!!
                    )
                    else -> ReepayResult.Declined(
                        sessionId = sessionId,
                        invoice = invoice,
                        customer = customer
                    )
                }
                setReepayResult(result)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("paymentStarted", paymentStarted)
        outState.putString(URL, url)
        toolbarColor?.let {
            outState.putInt(TOOLBAR_COLOR, it)
        }
    }

    private fun restoreState(bundle: Bundle?) {
        paymentStarted = bundle?.getBoolean("paymentStarted") ?: false
        url = bundle?.getString(URL)
        // The key is checked first because getInt returns 0 for a missing key, and 0 would be
        // passed on as a real colour.
        toolbarColor = bundle?.takeIf { it.containsKey(TOOLBAR_COLOR) }?.getInt(TOOLBAR_COLOR)
    }

    /**
     * Accepted maps to RESULT_OK and the other two cases to RESULT_CANCELED, with the result
     * itself under "RESULT".
     */
    private fun setReepayResult(result: ReepayResult) {
        logger.info("[PaymentActivity] set Reepay Result: $result")

        val intent = Intent()
        putExtraPairs(intent, "RESULT" to result)
        when (result) {
            is ReepayResult.Accepted -> setResult(Activity.RESULT_OK, intent)
            is ReepayResult.Declined -> setResult(Activity.RESULT_CANCELED, intent)
            is ReepayResult.Failed -> setResult(Activity.RESULT_CANCELED, intent)
        }
    }
}
