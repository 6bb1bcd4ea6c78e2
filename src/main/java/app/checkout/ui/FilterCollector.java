/*
 * Acts as a suspend lambda run for each SavedDeliveryState: it ignores the state and hands the
 * view model a new cart flow to collect on main. invoke builds a fresh instance through create and
 * calls invokeSuspend directly, so the body runs in one step and never suspends.
 */
package app.checkout.ui;

import app.checkout.saved.SavedDeliveryState;
import app.checkout.ui.CartRepository;
import repository.LoadCartBlock;

public final class FilterCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final CheckoutViewModel viewModel;

	public FilterCollector(CheckoutViewModel checkoutViewModel, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.viewModel = checkoutViewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		return new FilterCollector(this.viewModel, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		FilterCollector filterCollector = (FilterCollector) create((SavedDeliveryState) obj, (kotlin.coroutines.Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		filterCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before any work is done.
		kotlin.ResultKt.throwOnFailure(obj);
		CheckoutViewModel checkoutViewModel = this.viewModel;
		CartRepository cartRepository = checkoutViewModel.cartRepository;
		// getClass only forces a null check, so a null repository fails here before asFlow is
		// called.
		cartRepository.getClass();
		// Each received state starts another collection around a new LoadCartBlock, so repeated
		// states start repeated loads.
		checkoutViewModel.collectOnMain(cartRepository.asFlow(new LoadCartBlock(cartRepository, null)));
		return kotlin.Unit.INSTANCE;
	}
}
