package com.norrarex.norrarex.presentation.mvp;

/**
 * What a screen can ask of any presenter when it goes away (every BasePresenter2 is one), under
 * the name the screens of this package use.
 */
public interface BasePresenter {
    void onStop();

    void unsubscribe();

    void detachView();
}
