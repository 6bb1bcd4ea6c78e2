/*
 * Suspend lambda that stores one captured string into one captured MutableState and has no
 * suspension point, so its body finishes on the first run. Each create call yields a fresh copy
 * that holds the same string and state and is bound to the new continuation. The receiver argument
 * plays no part.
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

public final class SetStringStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;
    public final java.lang.String value;

    public SetStringStateLambda(java.lang.String str, MutableState state, Continuation completion) {
        super(2, completion);
        this.value = str;
        this.state = state;
    }

    @Override
    public final Continuation create(Object invoke, Continuation continuation2) {
        return new SetStringStateLambda(value, state, continuation2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The result of invokeSuspend, always Unit, is returned as is.
        return ((SetStringStateLambda) create((CoroutineScope) arg1, (Continuation) arg2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On a failed resume value this throws, and the state keeps its old value.
        ResultKt.throwOnFailure(obj);
        // The write is the lambda's only effect; running it again stores the same string again.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
