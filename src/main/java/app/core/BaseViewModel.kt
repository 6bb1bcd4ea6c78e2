/*
 * Gives view models lazily resolved dependencies from the Koin container, plus helpers that launch
 * coroutines in viewModelScope on the main or IO context supplied by the injected
 * CoroutineContextProvider. Every collectOnMain variant ends in launchMain, so collection runs on
 * main and stops when the view model is cleared. Outcome streams are split into success and
 * failure callbacks in one of two ways: ResultDispatchLambda does it while collecting, and onEach
 * does it as an intermediate step.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineContextProvider
import app.logging.ErrorLogger
import app.result.Outcome.Failure
import app.result.FailureReason
import app.result.Outcome
import app.result.Outcome.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Each of these lazies runs Koin's get() only on first access, so a missing definition fails
     * there rather than at construction. SYNCHRONIZED makes two threads reading at once share one
     * resolution.
     */
    val resources: Resources by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    val troggler: ErrorLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Reads straight through to troggler, so both names give the same instance.
     */
    val _troggler: ErrorLogger
        get() = troggler

    /**
     * launchIO and launchMain read the io and main contexts from this on every launch, so the
     * dispatchers are whatever Koin binds.
     */
    val coroutineContextProvider: CoroutineContextProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Merges the two callbacks into one suspend lambda and hands it to a single-argument
     * collectOnMain. Each Outcome is then dispatched inside the launched main coroutine.
     */
    fun <T> Flow<Outcome<T>>.collectOnMain(
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (FailureReason) -> Unit
    ) = collectOnMain(
        ResultDispatchLambda(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    )

    /** The callers' plain-call form of [collectOnMain] on an Outcome stream. */
    @JvmName("collectOnMainPlain")
    fun <T> collectOnMain(flow: Flow<Outcome<T>>, onSuccess: suspend (T) -> Unit, onFailure: suspend (FailureReason) -> Unit) =
        flow.collectOnMain(onSuccess, onFailure)

    /** The callers' plain-call form of [collectOnMain] with a block per item. */
    @JvmName("collectEachOnMainPlain")
    fun <T> collectOnMain(flow: Flow<T>, block: suspend (T) -> Unit) = flow.collectOnMain(block)

    /**
     * Returns the Job from launchMain. Cancelling it, or clearing the view model, ends collection.
     */
    fun <T> Flow<T>.collectOnMain(collector: FlowCollector<T>) = launchMain {
        collect(collector)
    }

    /**
     * Collecting with no action only drains the flow, so upstream steps such as onEach supply all
     * the effects.
     */
    fun <T> Flow<T>.collectOnMain() = launchMain {
        collect()
    }

    /** The callers' plain-call form of collecting [flow] on main for its side effects. */
    @JvmName("collectAllOnMainPlain")
    fun <T> collectOnMain(flow: Flow<T>) = flow.collectOnMain()

    /**
     * Items are handled one at a time: a slow block holds back the next emission rather than being
     * cancelled by it.
     */
    fun <T> Flow<T>.collectOnMain(block: suspend (T) -> Unit) = launchMain {
        collect {
            block(it)
        }
    }

    /**
     * Passing CoroutineStart.LAZY defers the block until the returned Job is started or joined.
     */
    fun launchIO(start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(
            context = coroutineContextProvider.io,
            start = start,
            block = block
        )

    /** Launches [block] on the main context (the form the screens' coroutine classes are passed in). */
    fun launchMain(block: suspend CoroutineScope.() -> Unit) = launchMain(CoroutineStart.DEFAULT, block)

    /**
     * The one-argument launchMain above delegates here with CoroutineStart.DEFAULT.
     */
    fun launchMain(start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(
            context = coroutineContextProvider.main,
            start = start,
            block = block
        )

    /**
     * Returns a new flow and runs nothing until that flow is collected, for example by
     * collectOnMain(). Unlike collectOnMain's callbacks, these two cannot suspend.
     */
    fun <T> Flow<Outcome<T>>.onEach(
        onSuccess: (T) -> Unit,
        onFailure: (FailureReason) -> Unit
    ) = onEach {
        when (it) {
            is Success -> onSuccess(it.data)
            is Failure -> onFailure(it.reason)
        }
    }
}
