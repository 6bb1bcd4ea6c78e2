package app.webview

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The payment page's client: web pages stay in the WebView; the provider's return link (the app's own
 * scheme, e.g. `/reepay/accept?...`) goes back to [activity] as a new intent, which reads the result from it.
 */
class PaymentWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, url, activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
        return true
    }
}
