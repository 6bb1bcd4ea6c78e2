package app.checkout.ui;

import delivery.SavedDeliveryState;
import repository.CartRepository;
import repository.LoadCartBlock;

public final class FilterCollector extends T8.j_2 implements a9.e_2 {
	public final CheckoutViewModel viewModel;

	public FilterCollector(CheckoutViewModel checkoutViewModel, R8.d continuation) {
		super(2, continuation);
		this.viewModel = checkoutViewModel;
	}

	@Override
	public final R8.d create(Object obj, R8.d continuation) {
		return new FilterCollector(this.viewModel, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		FilterCollector filterCollector = (FilterCollector) create((SavedDeliveryState) obj, (R8.d) obj2);
		N8.x_2 unit = N8.x_2.a;
		filterCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		S8.a_2 coroutineSingletons = S8.a_2.COROUTINE_SUSPENDED;
		l5.f.k0(obj);
		CheckoutViewModel checkoutViewModel = this.viewModel;
		// getClass throws on a null repository before the flow is built.
		CartRepository cartRepository = checkoutViewModel.cartRepository;
		cartRepository.getClass();
		// Every emission passes a new cart-loading flow to collectOnMain.
		checkoutViewModel.collectOnMain(cartRepository.asFlow(new LoadCartBlock(cartRepository, null)));
		return N8.x_2.a;
	}
}
