/*
 * Shows the payment page in an in-app WebView and reports the redirect that ends it as an activity
 * result. onCreate reads the URL from the launch extras and handles the launch intent, then
 * installs a back handler and sets the Compose content. A redirect that arrives later comes
 * through onNewIntent into the same handleIntent. Any intent carrying a data URI is read as a
 * finished payment: its path and query parameters become a ReepayResult, which setReepayResult
 * stores before the activity finishes. The webView field is filled by the AndroidView factory, so
 * the back handler can step back through the page history.
 */
package se.lordatra.bstl.presentation.screen.checkout.payment

import Fc.ReepayResult
import Kc.SystemBarColors
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.logging.ErrorLogger
import g9.putExtraPairs
import org.koin.android.ext.android.get
import se.lordatra.bstl.R
import kotlin.LazyThreadSafetyMode

internal class PaymentFallbackActivity : ComponentActivity() {

    /**
     * Null until the AndroidView factory runs, so the back handler's safe calls do nothing before
     * the view exists.
     */
    var webView: WebView? = null
    val logger: ErrorLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URL comes only from the launch extras; nothing here saves or restores it.
        url = intent?.extras?.getString(URL)
        logger.info("[PaymentFallbackActivity] onCreate:", "reepayUrl" to url)

        intent?.let {
            handleIntent(it)
        }
        // The callback is enabled only when a URL exists; without one, back falls through to the
        // default behaviour. When enabled, back moves through WebView history first and finishes
        // only when there is no page left to go back to.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(url != null) {
            override fun handleOnBackPressed() {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        })
        setContent {
            // The toolbar arrow finishes straight away, without stepping through the WebView
            // history.
            Content(url) {
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.info("onNewIntent")
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val data = intent.data
        // Only an intent with a data URI is treated as a result; the first launch, without data,
        // just shows the page.
        if (data != null) {
            val traceMap = mutableMapOf<String, String?>()
            traceMap["Action: "] = "${intent.action}"
            traceMap["Type: "] = "${intent.type}"
            traceMap["Component: "] = "${intent.component}"
            traceMap["Data String: "] = "${intent.dataString}"

            val extras = intent.extras
            // Each extra is turned into a string for logging, and a null value is written as
            // "NULL".
            val intentBundle = extras?.keySet()?.associate { key ->
                key to "${extras.get(key) ?: "NULL"}"
            } ?: mapOf()

            // On the right of the map plus, the extras win over any trace entry that has the same
            // key.
            val additionalInfo = traceMap + intentBundle
            logger.info("handleIntent", "Intent" to additionalInfo)

            val sessionId = data.getQueryParameter("id")
            val invoice = data.getQueryParameter("invoice")
            val customer = data.getQueryParameter("customer")
            // The accept path needs id, invoice and customer all present, because a missing one
            // throws. Every other path becomes Declined with whichever parameters are present.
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

    /** [Content] with an explicit composer, as the restarter calls it (under its own JVM name, apart from the composable's). */
    @JvmName("contentWithComposer")
    fun Content(url: String?, onBackClick: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.compose.runComposable(composer) { Content(url, onBackClick) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(url: String?, onBackClick: () -> Unit) {
        // The status and navigation bars take the same surface colour as the Scaffold container.
        SystemBarColors(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.surface)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.Filled.ArrowBack, stringResource(R.string.appbar_back))
                        }
                    }
                )
            },
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            // The factory runs once and stores the WebView in webView. The update block runs after
            // it and again when the view is updated, loading the URL each time; a null URL leaves
            // a blank page.
            AndroidView(
                modifier = Modifier.padding(it),
                factory = { context ->
                    WebView(context).apply {
                        webView = this
                    }
                },
                update = {
                    url?.let { url ->
                        it.loadUrl(url)
                    }
                }
            )
        }
    }

    /**
     * Accepted maps to RESULT_OK, and Declined and Failed both map to RESULT_CANCELED, with the
     * result itself under "RESULT".
     */
    fun setReepayResult(result: ReepayResult) {
        logger.info("set Reepay Result: $result")

        val intent = Intent()
        putExtraPairs(intent, "RESULT" to result)
        when (result) {
            is ReepayResult.Accepted -> setResult(Activity.RESULT_OK, intent)
            is ReepayResult.Declined -> setResult(Activity.RESULT_CANCELED, intent)
            is ReepayResult.Failed -> setResult(Activity.RESULT_CANCELED, intent)
        }
    }

    companion object {
        /**
         * The same string as PaymentActivity.URL, so both activities read the same extra key.
         */
        private const val URL = "URL"
    }
}
