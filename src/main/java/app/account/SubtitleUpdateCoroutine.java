/*
 * Coroutine body that copies an AccountHeader's subtitle into a MutableState, finishing in one
 * step without suspending. invoke builds a fresh instance through create and runs it immediately.
 * Each launch therefore gets its own continuation but shares the same header and state.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubtitleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SubtitleUpdateCoroutine(AccountHeader header, MutableState output, Continuation continuation) {

        super(2, continuation);

        this.header = header;

        this.output = output;
    }

    @Override
    public Object invoke(Object object, Object object2) {

        CoroutineScope scope = (CoroutineScope) object;

        return ((SubtitleUpdateCoroutine) create(scope, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result is rethrown here before the state is touched, so output keeps its old
        // value on failure.
        ResultKt.throwOnFailure(result);

        String subtitle = header.subtitle;

        output.setValue(subtitle);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // The scope argument is ignored; copies differ only in their continuation.
        return new SubtitleUpdateCoroutine(header, output, continuation);
    }


    public final AccountHeader header;

    public final MutableState output;


}
