package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches [block] on the main dispatcher in the view model's scope (view models without [BaseViewModel]'s own). */
fun ViewModel.launchMain(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.Main, block = block)
