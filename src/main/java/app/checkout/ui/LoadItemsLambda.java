/*
 * Suspend lambda whose body never waits: it starts one child job in the captured scope and
 * completes at once, so the caller does not wait for that child. Its fields are fixed at
 * construction. create copies them into a fresh instance tied to the new continuation, and invoke
 * builds that instance and runs its body a single time.
 */
package app.checkout.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that starts ScrollToOtherTipCoroutine with the captured list state and list. It
 * uses the captured scope rather than the receiver handed to invoke.
 */
public final class LoadItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoroutineScope scope;
    public final LazyListState listState;
    public final List items;

    public LoadItemsLambda(CoroutineScope scope, LazyListState listState, List list, Continuation continuation2) {
        super(2, continuation2);
        this.scope = scope;
        this.listState = listState;
        items = list;
    }

    @Override
    public final Continuation create(Object invoke, Continuation continuation2) {
        // The receiver argument is dropped; only the continuation differs between this instance
        // and the copy.
        return new LoadItemsLambda(scope, listState, items, continuation2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        LoadItemsLambda loadItemsLambda = (LoadItemsLambda) create((CoroutineScope) arg1,
                (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // The body returns without suspending, so invoke returns Unit directly instead of
        // forwarding the body's result.
        loadItemsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // launch returns at once, and its Job is discarded; EmptyCoroutineContext adds nothing to
        // the scope's context, CoroutineStart.DEFAULT schedules the child right away, and
        // cancelling scope cancels the child.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToOtherTipCoroutine(listState, items, null));
        return Unit.INSTANCE;
    }
}
