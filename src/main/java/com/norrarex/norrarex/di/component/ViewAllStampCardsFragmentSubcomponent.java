/*
 * Dagger Android subcomponent that injects ViewAllStampCardsFragment using TermsPresenterModule.
 * The factory binds the incoming fragment via @BindsInstance so the module's providers can take it
 * as a dependency.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.TermsPresenterModule;
import com.norrarex.norrarex.fragments.ViewAllStampCardsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TermsPresenterModule.class})
public interface ViewAllStampCardsFragmentSubcomponent extends AndroidInjector<ViewAllStampCardsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewAllStampCardsFragment> {
        @Override
        AndroidInjector<ViewAllStampCardsFragment> create(@BindsInstance ViewAllStampCardsFragment instance);
    }
}
