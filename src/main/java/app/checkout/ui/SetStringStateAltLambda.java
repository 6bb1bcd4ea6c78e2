/*
 * Suspend lambda that, when run, writes a captured string into a captured MutableState and then
 * completes without suspending. create copies both values into a fresh instance for the given
 * continuation. invoke runs that copy's body once and returns its result, and the CoroutineScope
 * passed in is not used.
 */
package app.checkout.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class SetStringStateAltLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;
    public final java.lang.String value;

    public SetStringStateAltLambda(java.lang.String str, MutableState state, Continuation continuation2) {
        super(2, continuation2);
        this.value = str;
        this.state = state;
    }

    @Override
    public final Continuation create(Object invoke, Continuation continuation2) {
        return new SetStringStateAltLambda(value, state, continuation2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The receiver is passed to create but plays no part in the copy.
        return ((SetStringStateAltLambda) create((CoroutineScope) arg1, (Continuation) arg2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so the state is left untouched in that case.
        ResultKt.throwOnFailure(obj);
        // Readers of this state see the new string; a null value is stored as given.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
