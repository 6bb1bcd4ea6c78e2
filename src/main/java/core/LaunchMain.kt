package core

import app.core.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/** Launches [block] on the view model's main context. */
fun BaseViewModel.launchMain(block: suspend CoroutineScope.() -> Unit) = launchMain(start = kotlinx.coroutines.CoroutineStart.DEFAULT, block = block)
