package com.norrarex.norrarex.mvp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' presenters. Each keeps the subscriptions it starts in one list; the
 * screen ends them all through its BasePresenter2 contract (onStop, dispose, detach… are one call
 * under the names the screens use). Subscriptions bound with RxUtils also end by themselves on
 * Destroy.
 */
public abstract class BasePresenter {
    private final List<Disposable> disposables = new ArrayList<>();

    public List<Disposable> getDisposables() {
        return this.disposables;
    }

    public List<Disposable> getDisposableBag() {
        return this.disposables;
    }

    public List<Disposable> getSubscriptions() {
        return this.disposables;
    }

    /**
     * Disposes every subscription kept so far and empties the list.
     */
    public void clearDisposables() {
        for (Disposable disposable : this.disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        this.disposables.clear();
    }
}
