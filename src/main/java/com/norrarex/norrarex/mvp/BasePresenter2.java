package com.norrarex.norrarex.mvp;

/**
 * Contract of a presenter for the view type V. The screens end a presenter's work with one of
 * these calls (the same call under the names the screens use): a BasePresenter disposes the
 * subscriptions it keeps; a presenter that keeps none has nothing to end.
 */
public interface BasePresenter2<V> extends com.norrarex.norrarex.mvp.base.BasePresenter,
        com.norrarex.norrarex.presentation.mvp.BasePresenter, com.norrarex.norrarex.presentation.base.BasePresenter,
        com.norrarex.norrarex.presenters.base.BasePresenter {

    @Override
    default void onStop() {
        if (this instanceof BasePresenter) {
            ((BasePresenter) this).clearDisposables();
        }
    }

    default void stop() {
        onStop();
    }

    default void onViewStopped() {
        onStop();
    }

    default void dispose() {
        onStop();
    }

    default void disposeAll() {
        onStop();
    }

    default void detach() {
        onStop();
    }

    @Override
    default void detachView() {
        onStop();
    }

    @Override
    default void unsubscribe() {
        onStop();
    }
}
