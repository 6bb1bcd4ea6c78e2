package app.back

import androidx.activity.OnBackPressedCallback

/** A back-press callback that runs [onBack] while it is enabled. */
open class BackCallback(enabled: Boolean, private val onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}
