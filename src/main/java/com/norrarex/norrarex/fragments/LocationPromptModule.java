/*
 * Dagger binding: wherever LocationPromptDialog's injector needs a ResultView, it gets the
 * injected LocationPromptPresenter.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.callbacks.ResultView;

import dagger.Binds;
import dagger.Module;

/**
 * The location prompt's presenter.
 */
@Module
public interface LocationPromptModule {

    @Binds
    ResultView bindPresenter(LocationPromptPresenter presenter);
}
