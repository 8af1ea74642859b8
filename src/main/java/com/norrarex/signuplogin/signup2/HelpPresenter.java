/*
 * Handles the help screen. Picking option 0 shows the help centre; when the help-centre experiment
 * is enabled, it also configures the support service and fetches a support email, which it passes
 * to the view's showHelpUrl. Option 1 opens contact support, and back closes the view. The email
 * request is bound to the lifecycle, and its Disposable is kept in the presenter's disposables.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class HelpPresenter extends BasePresenter implements HelpView {

    private final HelpRouter view;
    private final Observable<LifecycleEvent> lifecycle;
    private final ExperimentService experimentService;
    private final SupportContact zendeskService;

    @Inject
    public HelpPresenter(HelpRouter view, Observable<LifecycleEvent> lifecycle,
                         ExperimentService experimentService,
                         SupportContact zendeskService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
    }

    /**
     * Does nothing when the experiment is off; otherwise the support service is configured again
     * before each email request.
     */
    private void loadHelpLink() {
        if (experimentService.isHelpCentreEnabled()) {
            clearZendeskSession();

            // Errors are discarded by NoOpErrorHandler, so a failed lookup leaves the help centre
            // shown without a URL.
            Disposable subscription = RxUtils.bindToLifecycle(zendeskService.getSupportEmail(), getLifecycle())
                .subscribe(url -> getView().showHelpUrl(url), NoOpErrorHandler.INSTANCE);

            getDisposables().add(subscription);
        }
    }

    private void clearZendeskSession() {
        zendeskService.configureZendesk();
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public HelpRouter getView() {
        return view;
    }

    @Override
    public void onHelpOptionSelected(int index) {
        // Indexes other than 0 and 1 are ignored. For 0 the help centre is shown before the link
        // request starts.
        switch (index) {
            case 0:
                getView().showHelpCentre();
                loadHelpLink();
                break;
            case 1:
                getView().openContactSupport();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        getView().close();
    }

    /**
     * Shared error consumer that ignores every throwable it receives.
     */
    static final class NoOpErrorHandler<T> implements Consumer<Throwable> {
        public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

        @Override
        public final void accept(Throwable it) {
        }
    }
}
