/*
 * Takes each incoming link, on first creation or on a new intent, and restarts MainActivity with
 * only its action and data copied, so any extras are dropped. Because NEW_TASK is combined with
 * CLEAR_TASK, MainActivity starts in a cleared task. The activity finishes right after starting it
 * and never shows anything of its own.
 */
package se.lordatra.bstl.presentation.screen.qr.applink

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import se.lordatra.bstl.MainActivity

/**
 * Forwards incoming app links to [MainActivity] and finishes itself.
 */
internal class AppLinkActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forwardToMain(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        forwardToMain(intent)
    }

    private fun forwardToMain(intent: Intent) {
        Intent(this, MainActivity::class.java).apply {
            action = intent.action
            data = intent.data
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }.also(::startActivity)

        finish()
    }
}
