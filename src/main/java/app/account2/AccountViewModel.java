/*
 * Keeps the account screen's state as a flow that merges an initial state with the user and
 * app-config flows through updateUiState. User loading starts in the constructor and again on each
 * reload. Results go to a UserLoadCollector through collectOnMain, and the collector posts updates
 * and events back to this model. updateTitle picks one of two title strings depending on whether
 * the payment view currently holds delivery info.
 */
package app.account2;

import app.R;
import app.callbacks.ScreenFunctionReference;

import app.checkout.mapping.PaymentGateway;
import checkout.PaymentView;

import config.GetAppConfigUseCase;

import app.core.StateViewModel;

import data.ArticleEditMode;
import data.BannerInformation;
import data.SheetViewModel;

import cart.DeliveryInfo;

import kotlinx.coroutines.flow.StateFlow;

import nav.TitleStateUpdate;

import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsDispatcher;

public final class AccountViewModel extends StateViewModel implements AccountView {

    public final ArticleEditMode userRepository;
    public final SheetViewModel configRepository;
    /**
     * updateTitle casts this to PaymentGateway, so the object passed in must also be a
     * PaymentGateway or a ClassCastException follows.
     */
    public final PaymentView view;
    public final StateFlow stateFlow;

    @Override
    public final StateFlow getStateFlow() {
        return this.stateFlow;
    }

    public AccountViewModel(final ArticleEditMode userRepository, final SheetViewModel configRepository, final PaymentView view, final GetAppConfigUseCase getAppConfigUseCase, final BannerInformation bannerInformation) {
        AccountState initialState;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.view = view;
        // The initial state is built before stateFlow is created because stateFlowOf needs it as
        // the starting value.
        initialState = new AccountState(true, null, null, false, (0xffe & 0x10) != 0 ? "" : null, (0xffe & 0x20) != 0 ? "" : null, null, null, null, true, false, (0xffe & 0x800) != 0 ? "" : null);
        // State is recombined through updateUiState whenever the user or the app config changes
        this.stateFlow = this.stateFlowOf(
                        initialState,
                        bannerInformation.userFlow(), getAppConfigUseCase.appConfigFlow(),
                        new ScreenFunctionReference(4, this, AccountViewModel.class, "updateUiState",
                        "updateUiState(Lse/lordatra/bstl/presentation/screen/account/State;Lse/lordatra/bstl/model/account/User;Lse/lordatra/bstl/model/config/AppConfig;)Lse/lordatra/bstl/presentation/screen/account/State;",
                        4, 4));
        // Loading starts as soon as the model is built, so callers need not call reload for the
        // first load.
        collectOnMain(userRepository.loadUser(true), new UserLoadCollector(this, null));
    }

    @Override
    public final void reload() {
        // Update 15 is applied before the new load starts, and the collector applies update 16
        // when its result arrives.
        updateState(new ArticleDetailsDispatcher(15));
        this.collectOnMain(this.userRepository.loadUser(true), new UserLoadCollector(this, null));
    }

    @Override
    public final void updateTitle() {
        int titleId;
        // Reads the current delivery info only once, so the title does not follow later changes
        // unless updateTitle is called again.
        if (((DeliveryInfo) ((PaymentGateway) this.view).deliveryInfoFlow.getValue()) == null) {
            titleId = R.string.your_details_title;
        } else {
            titleId = R.string.delivery_details_title;
        }
        this.updateState(new TitleStateUpdate(this, titleId, 4));
    }
}
