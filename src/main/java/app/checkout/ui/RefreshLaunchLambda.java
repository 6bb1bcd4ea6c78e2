/*
 * Suspend lambda that reads a flag on the captured CheckoutState. When the flag is set, it starts
 * HideSheetCoroutine in the captured scope with the list state and the SheetViewModel; when it is
 * clear, it does nothing. Either way the body completes without waiting for any started job. The
 * CoroutineScope passed to create is ignored in favor of the captured scope.
 */
package app.checkout.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.lazy.LazyListState;

public final class RefreshLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoroutineScope scope;
    public final LazyListState listState;
    public final app.checkout.ui.CheckoutState settings;
    public final app.checkout.ui.SheetViewModel target;

    public RefreshLaunchLambda(app.checkout.ui.CheckoutState settings, CoroutineScope scope, LazyListState listState, app.checkout.ui.SheetViewModel target, Continuation completion) {
        super(2, completion);
        this.settings = settings;
        this.scope = scope;
        this.listState = listState;
        this.target = target;
    }

    @Override
    public final Continuation create(Object invoke, Continuation continuation2) {
        // All four captured values go into the new instance; only the continuation is new.
        return new RefreshLaunchLambda(settings, scope, listState, target, continuation2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Returns the body's result, which is Unit on both paths through invokeSuspend.
        return ((RefreshLaunchLambda) create((CoroutineScope) arg1, (Continuation) arg2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the flag is read.
        ResultKt.throwOnFailure(obj);
        // The flag is read when the body runs, not when the lambda is constructed.
        if (settings.scrollToTop) {
            // The launched job is not kept, so this class cannot join or cancel it; it ends with
            // scope.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.checkout.ui.HideSheetCoroutine(listState, target, null));
        }
        return Unit.INSTANCE;
    }
}
