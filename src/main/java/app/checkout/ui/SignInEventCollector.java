package app.checkout.ui;

import checkout.CheckoutOptions;

public final class SignInEventCollector extends T8.j_2 implements a9.e_2 {
	public Object value;
	public final CheckoutViewModel events;

	public SignInEventCollector(CheckoutViewModel checkoutViewModel, R8.d continuation) {
		super(2, continuation);
		this.events = checkoutViewModel;
	}

	/**
	 * Each create builds a fresh instance holding the emitted value, so runs share no state.
	 */
	@Override
	public final R8.d create(Object obj, R8.d continuation) {
		SignInEventCollector signInEventCollector = new SignInEventCollector(this.events, continuation);
		signInEventCollector.value = obj;
		return signInEventCollector;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Runs the body at once and always returns unit, never the suspended marker.
		SignInEventCollector signInEventCollector = (SignInEventCollector) create((CheckoutOptions) obj, (R8.d) obj2);
		N8.x_2 unit = N8.x_2.a;
		signInEventCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		S8.a_2 coroutineSingletons = S8.a_2.COROUTINE_SUSPENDED;
		l5.f.k0(obj);
		// Sends the enabled or the disabled event based on details.isEnabled of the emitted
		// options.
		if (((CheckoutOptions) this.value).details.isEnabled) {
			this.events.sendEvent(OptionEnabledEvent.INSTANCE);
		} else {
			if (((CheckoutOptions) this.value).details.isEnabled) {
				throw new B6.q_2();
			}
			this.events.sendEvent(OptionDisabledEvent.INSTANCE);
		}
		return N8.x_2.a;
	}
}
