package app.checkout.ui

import app.callbacks.DispatchLambda
import app.placedetails.ObserveEventsLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** invokeOnCompletion with a DispatchLambda as the handler (its result is dropped). */
internal fun Job.invokeOnCompletion(handler: DispatchLambda): DisposableHandle = invokeOnCompletion { handler(it) }

/** Launches an ObserveEventsLambda (it hides its sheet) as the coroutine's body. */
fun CoroutineScope.launch(block: ObserveEventsLambda): Job = launch { block(this) }
