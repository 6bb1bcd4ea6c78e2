package app.checkout.ui;

import androidx.compose.runtime.MutableState;
import R8.Continuation;
import S8.CoroutineSingletons;
import N8.Unit;
import T8.SuspendLambda;
import app.callbacks2.Function2;
import n9.CoroutineScope;

/**
 * Coroutine body that stores the captured string in state in a single step and then completes.
 */
public final class SetStringStateAltLambda extends SuspendLambda implements Function2 {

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
        return ((SetStringStateAltLambda) create((CoroutineScope) arg1, (Continuation) arg2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l5.f.k0(obj);
        // Nothing here suspends, so the value is set on the first run and Unit comes back at once.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
