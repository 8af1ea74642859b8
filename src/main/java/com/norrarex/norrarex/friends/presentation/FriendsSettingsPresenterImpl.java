/*
 * Reads and writes the user's discoverable flag for the settings screen. loadDiscoverable
 * subscribes to the repository's user stream, wrapped with the fragment's lifecycle stream, and
 * pushes each non-null user's flag into the view. saveDiscoverable first checks the network gate,
 * then sends the update and either closes the screen or shows the error. Both subscriptions go
 * into the inherited disposables collection, and the view and lifecycle both come from the same
 * injected fragment.
 */
package com.norrarex.norrarex.friends.presentation;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.NetworkGate;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsSettingsPresenterImpl extends BasePresenter implements FriendsSettingsPresenter {
    private final Observable<LifecycleEvent> lifecycle;
    private final FriendsSettingsView view;
    private final UserRepository interactor;
    private final NetworkGate connectivityService;

    @Inject()
    public FriendsSettingsPresenterImpl(@Named("FriendsSettingsLifecycle") Observable<LifecycleEvent> lifecycle, FriendsSettingsView view,
                                        UserRepository interactor, NetworkGate connectivityService) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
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

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public FriendsSettingsView getView() {
        return this.view;
    }

    @java.lang.Override()
    public void loadDiscoverable() {
        // Every emitted user updates the checkbox, so the screen follows later changes to the user
        // for as long as the stream keeps emitting.
        io.reactivex.disposables.Disposable value = RxUtils.bindToLifecycle(interactor.observeUser(), this.getLifecycle()).subscribe(new Consumer<User>() {
            @java.lang.Override
            public final void accept(User user) {
                // A null user leaves the checkbox as it is rather than unticking it.
                if (user != null) {
                    getView().setDiscoverable(user.getDiscoverable());
                }
            }

        }, NoOpErrorConsumer.INSTANCE);
        // Stored with the presenter's other subscriptions so it can be disposed together with
        // them.
        this.getDisposables().add(value);
    }

    @java.lang.Override()
    public void saveDiscoverable(boolean isChecked) {
        io.reactivex.disposables.Disposable disposable;
        // With no network the update request is never made; the view shows its no-connection
        // message and the screen stays open.
        if (connectivityService.isNetworkAvailable()) {
            // Unlike the load, this call is wrapped with both the lifecycle stream and the view.
            disposable = RxUtils.bindToLifecycleAndView(interactor.updateMarketingPreference(isChecked), this.getLifecycle(), getView()).subscribe(new Consumer<User>() {
                @java.lang.Override
                public final void accept(User it) {
                    // Any successful response finishes the host activity; the returned user is not
                    // inspected.
                    getView().closeScreen();
                }

            }, new Consumer<Throwable>() {
                @java.lang.Override
                public final void accept(Throwable it) {
                    // The view doubles as an ErrorView, so the failure is handed to its error
                    // display.
                    ErrorView errorView = getView();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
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
