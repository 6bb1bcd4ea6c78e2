/*
 * Acts as a suspend lambda for each CheckoutOptions value: it sends OptionEnabledEvent to the view
 * model when details.isEnabled is true and OptionDisabledEvent otherwise. create stores the value
 * in a new instance, and invoke runs the body directly, so exactly one event is sent per value
 * without suspending.
 */
package app.checkout.ui;

import checkout.CheckoutOptions;

public final class SignInEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/**
	 * The CheckoutOptions for this run, set by create before invokeSuspend reads it.
	 */
	public Object value;
	public final CheckoutViewModel events;

	public SignInEventCollector(CheckoutViewModel checkoutViewModel, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.events = checkoutViewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		SignInEventCollector signInEventCollector = new SignInEventCollector(this.events, continuation);
		signInEventCollector.value = obj;
		return signInEventCollector;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Returns Unit whatever invokeSuspend returns.
		SignInEventCollector signInEventCollector = (SignInEventCollector) create((CheckoutOptions) obj, (kotlin.coroutines.Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		signInEventCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before any event is sent.
		kotlin.ResultKt.throwOnFailure(obj);
		if (((CheckoutOptions) this.value).details.isEnabled) {
			this.events.sendEvent(OptionEnabledEvent.INSTANCE);
		} else {
			if (((CheckoutOptions) this.value).details.isEnabled) {
				throw new kotlin.NoWhenBranchMatchedException();
			}
			this.events.sendEvent(OptionDisabledEvent.INSTANCE);
		}
		return kotlin.Unit.INSTANCE;
	}
}
