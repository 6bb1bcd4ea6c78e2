/*
 * Coroutine body run for each value it receives: it reports "User updated" through the view
 * model's troggler and then sends AccountEvent.UPDATED. The received value is cast to
 * SavedDeliveryState, so any other type fails with ClassCastException. Only the view model
 * captured at construction is carried into each new copy.
 */
package app.account;

import model.SavedDeliveryState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateTrogglerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public UpdateTrogglerCoroutine(AccountViewModel model, Continuation continuation) {

        super(2, continuation);

        viewModel = model;
    }

    @Override
    public Object invoke(Object object, Object object2) {

        return ((UpdateTrogglerCoroutine) create((SavedDeliveryState) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {

        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result throws here, so neither the report nor the event happens for it.
        ResultKt.throwOnFailure(object);

        AccountViewModel model = viewModel;

        // The report is made first and the event sent second, with no suspension in between.
        model.getTroggler().report("User updated");

        model.sendEvent(AccountEvent.UPDATED);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new UpdateTrogglerCoroutine(viewModel, continuation);
    }

    public final AccountViewModel viewModel;
}
