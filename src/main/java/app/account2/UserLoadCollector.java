/*
 * Coroutine body that handles one Result emitted by a user load for a StateViewModel. create makes
 * a new collector holding the emitted value, invoke runs it, and invokeSuspend applies update 16.
 * On failure it then either sends a sign-in event when the entity is not found, or logs an error
 * and posts a user-error update. Success and cancellation change nothing further.
 */
package app.account2;

import app.core.StateViewModel;
import app.model.ApiError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import results.CancelledError;
import results.Error;
import results.Failure;
import results.Result;
import results.Success;

import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsDispatcher;

import updates.UserErrorUpdate;

public final class UserLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to Result.
     */
    public Object result;
    public final StateViewModel viewModel;

    public UserLoadCollector(StateViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserLoadCollector collector = new UserLoadCollector(this.viewModel, completion);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each emission gets its own instance, so the stored result is never shared between runs.
        return ((UserLoadCollector) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with an exception.
        ResultKt.throwOnFailure($result);
        Result result = (Result) this.result;
        // Applied before the result is checked, so it runs for success, failure and cancellation
        // alike.
        viewModel.updateState(new ArticleDetailsDispatcher(16));
        StateViewModel model = this.viewModel;
        if (result instanceof Failure) {
            Error error = ((Failure) result).error;
            // A cancelled load is ignored, with no log, event or state change.
            if (!(error instanceof CancelledError)) {
                if (error.code == ApiError.ENTITY_NOT_FOUND) {
                    model.getTroggler().warn("Firebase user not saved with required information, guiding user to sign in again", error);
                    model.sendEvent(SignInEvent.INSTANCE);
                } else {
                    model.getTroggler().error("Unable to get User", error);
                    model.updateState(new UserErrorUpdate(model, 1));
                }
            }
        } else if (!(result instanceof Success)) {
            // Any Result that is neither Failure nor Success throws here.
            throw (new NoWhenBranchMatchedException());
        }

        // Never returns the suspended marker, so each run finishes in one step.
        return Unit.INSTANCE;
    }
}
