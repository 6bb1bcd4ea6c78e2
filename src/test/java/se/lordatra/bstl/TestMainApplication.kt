package se.lordatra.bstl

import app.koin.definitions.FakeAndroidKeyStore

/**
 * The application Robolectric runs for the tests and the start launcher (its "Test" + application class rule): the
 * device's AndroidKeyStore, which Robolectric lacks, as an in-memory provider, then the app's own start.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        super.onCreate()
    }
}
