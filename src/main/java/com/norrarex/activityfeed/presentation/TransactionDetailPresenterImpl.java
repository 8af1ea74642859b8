/*
 * Loads one detailed transaction through the transaction service and hands the view either the
 * result or an error message. loadTransaction ties the request to the lifecycle and view through
 * RxUtils.bindToLifecycle, then subscribes and stores the subscription in the inherited
 * disposables list. A success goes to showTransaction; a failure goes through the static onError
 * into showError.
 */
package com.norrarex.activityfeed.presentation;

import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailPresenterImpl extends BasePresenter implements TransactionDetailPresenter {
    /**
     * Passed along with the view to RxUtils.bindToLifecycle on each load.
     */
    private final Observable<LifecycleEvent> lifecycle;
    /**
     * Supplies the default error text when a throwable has no message.
     */
    private final MessageBuilder messageBuilder;
    private final TransactionService transactionRequester;
    private final TransactionDetailView view;

    @Inject
    public TransactionDetailPresenterImpl(Observable<LifecycleEvent> lifecycle, TransactionDetailView view, TransactionService transactionRequester, MessageBuilder messageBuilder) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(transactionRequester, "transactionRequester");
        Intrinsics.checkNotNullParameter(messageBuilder, "messageBuilder");
        this.lifecycle = lifecycle;
        this.view = view;
        this.transactionRequester = transactionRequester;
        this.messageBuilder = messageBuilder;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public TransactionDetailView getView() {
        return this.view;
    }

    public void loadTransaction(String transactionReference) {
        Intrinsics.checkNotNullParameter(transactionReference, "transactionReference");
        // Each call starts a fresh request and adds another subscription to the disposables list;
        // this method cancels none of the earlier ones.
        Disposable disposable = RxUtils.bindToLifecycle(this.transactionRequester.getTransactionDetails(transactionReference), this.getLifecycle(), this.getView()).subscribe((DetailedTransaction transaction) -> {
            TransactionDetailView detailView = this.getView();
            Intrinsics.checkNotNullExpressionValue(transaction, "it");
            detailView.showTransaction(transaction);
        }, (Throwable error) -> {
            // Failures go through onError to showError, which picks the text shown.
            TransactionDetailPresenterImpl presenter = this;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            TransactionDetailPresenterImpl.onError(presenter, error);
        });
        // Adding the subscription to getDisposables() keeps its handle with the presenter's other
        // subscriptions instead of dropping it.
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Static entry point that forwards an error to the given presenter's showError.
     */
    public static final void onError(TransactionDetailPresenterImpl presenter, Throwable error) {
        presenter.showError(error);
    }

    private final void showError(Throwable error) {
        // Falls back to the generic error text when the throwable carries no message
        String message = error.getMessage();
        // For example, new RuntimeException() has a null message, so the view gets
        // messageBuilder.defaultErrorMessage() instead.
        if(message == null) {
            message = this.messageBuilder.defaultErrorMessage();
        }

        // Only the message text reaches the view, not the throwable.
        this.getView().showErrorMessage(message);
    }
}
