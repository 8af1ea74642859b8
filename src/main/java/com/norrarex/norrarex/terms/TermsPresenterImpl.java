/*
 * Checks the terms state for the terms screen. loadTerms does nothing over the network when the
 * device is offline, and shows the info message instead. Online, it fetches the terms, and
 * handleTerms either requests the pending term ids or reports acceptance straight away. Each
 * request is bound to the lifecycle and the view, and its disposable is added to the base
 * presenter's list.
 */
package com.norrarex.norrarex.terms;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.location.NetworkGate;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TermsPresenterImpl extends BasePresenter implements TermsPresenter {
    private final NetworkGate connectivity;
    private final Observable<LifecycleEvent> lifecycle;
    private final TermsApi termsRequester;
    private final TermsView view;

    @Inject
    public TermsPresenterImpl(Observable<LifecycleEvent> observableLifecycle, TermsView termsView, NetworkGate connectivity, TermsApi termsRequester) {
        super();
        this.lifecycle = observableLifecycle;
        this.view = termsView;
        this.connectivity = connectivity;
        this.termsRequester = termsRequester;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public TermsView getView() {
        return this.view;
    }

    /**
     * The check matches only the exact lowercase "pending" state. areEqual handles a null state,
     * which counts as not pending. For example, state "accepted" calls onTermsAccepted at once,
     * while "pending" with terms [3, 7] first calls getTermsByIds([3, 7]). Any successful response
     * to that call counts as accepted, whatever its contents.
     */
    public void handleTerms(DataTerms dataTerms) {
        if (Intrinsics.areEqual((Object) dataTerms.getState(), (Object) "pending")) {
            Disposable it = RxUtils.bindLifecycleView(this.termsRequester.getTermsByIds(dataTerms.getTerms()), getLifecycle(), getView()).subscribe(new Consumer<DataTerms>() {
                @Override
                public final void accept(DataTerms terms) {
                    TermsPresenterImpl.this.getView().onTermsAccepted();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    ErrorView errorView = TermsPresenterImpl.this.getView();
                    String message = error.getMessage();
                    // A Throwable with no message is shown as an empty string, because showError
                    // is given a non-null value.
                    errorView.showError(message == null ? "" : message);
                }
            });
            List<Disposable> disposables = getDisposables();
            disposables.add(it);
            return;
        }
        getView().onTermsAccepted();
    }

    @Override
    public void loadTerms() {
        // When no network is available, the presenter shows the terms info message instead of
        // starting a request that would fail.
        if (this.connectivity.isNetworkAvailable()) {
            Disposable it = RxUtils.bindLifecycleView(this.termsRequester.getTerms(), getLifecycle(), getView()).subscribe(new Consumer<DataTerms>() {
                @Override
                public final void accept(DataTerms terms) {
                    TermsPresenterImpl.this.handleTerms(terms);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    ErrorView errorView = TermsPresenterImpl.this.getView();
                    String message = error.getMessage();
                    errorView.showError(message == null ? "" : message);
                }
            });
            List<Disposable> disposables = getDisposables();
            disposables.add(it);
            return;
        }
        getView().showTermsInfo();
    }

    @Override
    public void close() {
        // Closing is delegated straight to the view, with no state kept here.
        getView().close();
    }
}
