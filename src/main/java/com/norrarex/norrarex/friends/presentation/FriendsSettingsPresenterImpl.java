package com.norrarex.norrarex.friends.presentation;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.NetworkGate;

import h.b.b0.f_2;
import h.b.l_2;

import javax.inject.Inject;

import kotlin.a0.d.k_2;

public final class FriendsSettingsPresenterImpl extends BasePresenter implements FriendsSettingsPresenter {
    private final l_2<LifecycleEvent> lifecycle;
    private final FriendsSettingsView view;
    private final UserRepository interactor;
    private final NetworkGate connectivityService;

    @Inject()
    public FriendsSettingsPresenterImpl(l_2<LifecycleEvent> lifecycle, FriendsSettingsView view,
                                        UserRepository interactor, NetworkGate connectivityService) {
        super();
        k_2.f(lifecycle, "lifecycle");
        k_2.f(view, "view");
        k_2.f(interactor, "interactor");
        k_2.f(connectivityService, "connectivityService");
        {
            this.lifecycle = lifecycle;
        }
        {
            this.view = view;
        }
        {
            this.interactor = interactor;
        }
        {
            this.connectivityService = connectivityService;
        }
    }

    public l_2<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public FriendsSettingsView getView() {
        return this.view;
    }

    @java.lang.Override()
    public void loadDiscoverable() {
        // Follows user updates until the lifecycle ends, and each emission resets the checkbox.
        // Errors are dropped, so a failed load leaves the checkbox as it was.
        h.b.a0.b value = RxUtils.bindToLifecycle(interactor.observeUser(), this.getLifecycle()).subscribe(new f_2<User>() {
            @java.lang.Override
            public final void accept(User user) {
                // A null user is skipped and the checkbox is left unchanged.
                if (user != null) {
                    getView().setDiscoverable(user.getDiscoverable());
                }
            }

        }, NoOpErrorConsumer.INSTANCE);
        // Kept with the presenter's other disposables so it is released along with them.
        this.getDisposables().add(value);
    }

    @java.lang.Override()
    public void saveDiscoverable(boolean isChecked) {
        h.b.a0.b disposable;
        // Offline, no request is made and nothing is added to the disposables; the user only sees
        // the no-connection message.
        if (connectivityService.isNetworkAvailable()) {
            // On success the screen closes. On failure it stays open and shows the error, so the
            // user can save again.
            disposable = RxUtils.bindToLifecycleAndView(interactor.updateMarketingPreference(isChecked), this.getLifecycle(), getView()).subscribe(new f_2<User>() {
                @java.lang.Override
                public final void accept(User it) {
                    getView().closeScreen();
                }

            }, new f_2<Throwable>() {
                @java.lang.Override
                public final void accept(Throwable it) {
                    ErrorView errorView = getView();
                    k_2.e(it, "it");
                    errorView.displayErrorMessage(it);
                }

            });
            this.getDisposables().add(disposable);
        }
        else {
            getView().showNoConnection();
        }
    }
}
