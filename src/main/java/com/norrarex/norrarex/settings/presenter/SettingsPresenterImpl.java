/*
 * Presenter behind the settings screen that decides which rows the SettingsView shows and supplies
 * the token it displays. loadSettings issues a fixed sequence of show and hide calls on the view,
 * choosing branches from AppConfigService and ExperimentService flags each time it runs.
 * checkSecureToken shows a stored JWT straight away. When none is stored it fetches one from
 * LoyaltyService, saves it in SessionRepository, then shows it, keeping the subscription in the
 * presenter's disposables. The remaining methods only hand navigation to the navigator.
 */
package com.norrarex.norrarex.settings.presenter;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.navigation.NewUserTutorialDestination;
import com.norrarex.norrarex.utils.EntryPoint;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsPresenterImpl extends BasePresenter implements SettingsPresenter {

    private final Observable<LifecycleEvent> lifecycle;
    private final SettingsView view;
    private final Navigator mainNavigator;
    private final ExperimentService experimentService;
    private final LoyaltyService loyaltyRequester;
    private final SessionRepository securePreferenceService;
    private final AppConfigService appConfigService;
    private final SupportContact zendeskService;

    /**
     * A null argument fails the Kotlin parameter check and throws before any field is assigned, so
     * every stored field is non-null.
     */
    @Inject
    public SettingsPresenterImpl(Observable<LifecycleEvent> lifecycle, SettingsView view, Navigator mainNavigator, ExperimentService experimentService, LoyaltyService loyaltyRequester, SessionRepository securePreferenceService, AppConfigService appConfigService, SupportContact zendeskServiceInterface) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        Intrinsics.checkNotNullParameter(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkNotNullParameter(securePreferenceService, "securePreferenceService");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(zendeskServiceInterface, "zendeskServiceInterface");
        this.lifecycle = lifecycle;
        this.view = view;
        this.mainNavigator = mainNavigator;
        this.experimentService = experimentService;
        this.loyaltyRequester = loyaltyRequester;
        this.securePreferenceService = securePreferenceService;
        this.appConfigService = appConfigService;
        this.zendeskService = zendeskServiceInterface;
    }

    @Override
    public void loadSettings() {
        // The local view and the later getView() calls refer to the same constructor-supplied
        // view; the calls run in the order written, so for a row touched twice the last call
        // decides what is shown.
        SettingsView view = getView();
        view.setupToolbar();
        view.showTitle();

        // Flags are read on every call, so calling loadSettings again applies any changed flag
        // values.
        if (appConfigService.isTouchIdEnabled()) {
            view.showTouchId();
        } else {
            view.hideTouchId();
        }

        view.showVersion();

        view.showAboutLinks();

        if (experimentService.isPinEnabled()) {
            view.showPinOption();
        } else {
            view.hidePinOption();
            view.hideSecondaryMenu();
        }

        view.showSocialLinks();

        view.showPrivacy();

        view.showLogout();

        if (experimentService.isSupportEnabled()) {
            view.showSupport();
        } else {
            view.hideSupport();
        }

        getView().showSecondaryMenu();
        getView().showLegal();

        getView().showContactUs();
        // The support contact service is configured on every load, not once per presenter.
        zendeskService.configureZendesk();

        if (experimentService.isLoyaltyEnabled()) {
            getView().showLoyaltyRow();
        } else {
            getView().hideLogout();
        }

        if (experimentService.isBiometricEnabled()) {
            getView().showBiometricOption();
        } else {
            getView().hideRewards();
        }

        if (experimentService.isRewardsEnabled()) {
            getView().showRewards();
        } else {
            getView().hidePhoneVerification();
        }

        if (experimentService.isChangePasswordEnabled()) {
            getView().showChangePassword();
        } else {
            getView().hideChangePassword();
        }
    }

    @Override
    public void checkSecureToken() {
        // With the flag off, nothing is read or fetched and the view only receives the no-token
        // error.
        if (appConfigService.isSecureTokenEnabled()) {
            String jwt = securePreferenceService.getJwt();
            // Nothing stored yet: fetch it, store it and then show it
            if (StringsKt.isBlank(jwt)) {
                // The fetch passes through RxUtils.applyLifecycle with the presenter's lifecycle
                // stream before it is subscribed.
                io.reactivex.disposables.Disposable disposable = RxUtils.applyLifecycle(loyaltyRequester.getLoyaltyReference(), getLifecycle())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public final void accept(String it) {
                                SessionRepository sessionRepository = getSecurePreferenceService(SettingsPresenterImpl.this);
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                // Stored before it is shown, so a later call finds it and skips
                                // the network request.
                                sessionRepository.setJwt(it);
                                getView().showEmail(it);
                            }
                        }, ErrorIgnoringConsumer.INSTANCE);

                Intrinsics.checkNotNullExpressionValue(disposable, "it");
                // Kept in the presenter's disposable set so the subscription can be disposed
                // together with the presenter's others.
                getDisposables().add(disposable);
            } else {
                getView().showEmail(jwt);
            }
        } else {
            getView().showNoTokenError();
        }
    }

    @Override
    public void onHelpClicked() {
        mainNavigator.openSettings();
    }

    @Override
    public void openSettingsMenu() {
        // Opens the new-user tutorial destination tagged with the SettingsMenu entry point.
        mainNavigator.navigateTo(new NewUserTutorialDestination(EntryPoint.SettingsMenu));
    }

    /**
     * Error callback that discards the throwable. A failed fetch leaves the view and the stored
     * token untouched, and RxJava does not report an unhandled error; because nothing was stored,
     * the next checkSecureToken call tries again.
     */
    static final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
        public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

        ErrorIgnoringConsumer() {
        }

        public final void accept(Throwable t) {
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public SettingsView getView() {
        return this.view;
    }

    /**
     * Static accessor that lets the anonymous consumer in checkSecureToken reach the private
     * repository field.
     */
    public static final SessionRepository getSecurePreferenceService(SettingsPresenterImpl presenter) {
        return presenter.securePreferenceService;
    }
}
