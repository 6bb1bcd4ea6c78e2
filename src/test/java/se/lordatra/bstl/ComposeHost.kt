/*
 * Wraps a compose rule for a plain ComponentActivity. A watcher first adds that activity to
 * Robolectric's package manager, so the rule can launch an activity that the manifest does not
 * declare.
 */
package se.lordatra.bstl

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * Compose tests' host (`@get:Rule val host = ComposeHost()`, then `host.compose.setContent { … }`): a
 * plain ComponentActivity, which the app's manifest doesn't declare, registered with Robolectric first.
 */
class ComposeHost : TestRule {
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val register = object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Because of "IfNotPresent", running this once per test does not add the activity
            // twice.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    /**
     * The outer rule's starting() runs before the compose rule launches its activity, so the
     * activity is already registered at launch.
     */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(register).around(compose).apply(base, description)
}
