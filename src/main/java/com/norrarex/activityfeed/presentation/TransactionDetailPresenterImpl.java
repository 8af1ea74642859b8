package com.norrarex.activityfeed.presentation;

import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;

import h.b.l_2;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.a0.d.k_2;

/**
 * Loads one transaction's details and pushes either the result or an error message to the view.
 */
public final class TransactionDetailPresenterImpl extends BasePresenter implements TransactionDetailPresenter {
    private final l_2<LifecycleEvent> lifecycle;
    private final MessageBuilder messageBuilder;
    private final TransactionService transactionRequester;
    private final TransactionDetailView view;

    @Inject
    public TransactionDetailPresenterImpl(l_2<LifecycleEvent> lifecycle, TransactionDetailView view, TransactionService transactionRequester, MessageBuilder messageBuilder) {
        super();
        k_2.f(lifecycle, "lifecycle");
        k_2.f(view, "view");
        k_2.f(transactionRequester, "transactionRequester");
        k_2.f(messageBuilder, "messageBuilder");
        this.lifecycle = lifecycle;
        this.view = view;
        this.transactionRequester = transactionRequester;
        this.messageBuilder = messageBuilder;
    }

    public l_2<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public TransactionDetailView getView() {
        return this.view;
    }

    public void loadTransaction(String transactionReference) {
        k_2.f(transactionReference, "transactionReference");
        // The request is wrapped by RxUtils.bindToLifecycle with this presenter's lifecycle and
        // view; success goes to showTransaction, and any error goes to showError.
        Disposable disposable = RxUtils.bindToLifecycle(this.transactionRequester.getTransactionDetails(transactionReference), this.getLifecycle(), this.getView()).subscribe((DetailedTransaction transaction) -> {
            TransactionDetailView detailView = this.getView();
            k_2.e(transaction, "it");
            detailView.showTransaction(transaction);
        }, (Throwable error) -> {
            TransactionDetailPresenterImpl presenter = this;
            k_2.e(error, "it");
            TransactionDetailPresenterImpl.onError(presenter, error);
        });
        // Each call adds a new subscription to getDisposables(), even when the same reference is
        // loaded again.
        List<Disposable> disposables = getDisposables();
        k_2.e(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Static route into the private showError; the subscribe error callback goes through it.
     */
    public static final void onError(TransactionDetailPresenterImpl presenter, Throwable error) {
        presenter.showError(error);
    }

    private final void showError(Throwable error) {
        // Falls back to the generic error text when the throwable carries no message
        String message = error.getMessage();
        // Only a null message triggers the fallback; any non-null message is passed to the view
        // unchanged.
        if(message == null) {
            message = this.messageBuilder.defaultErrorMessage();
        }

        this.getView().showErrorMessage(message);
    }
}
