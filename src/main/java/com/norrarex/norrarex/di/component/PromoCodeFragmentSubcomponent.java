/*
 * Dagger Android subcomponent that injects PromoCodeFragment using FragmentPresenterModule2.
 * create receives the fragment and binds it with @BindsInstance, making it available to that
 * module.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.FragmentPresenterModule2;
import com.norrarex.norrarex.fragments.PromoCodeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FragmentPresenterModule2.class})
public interface PromoCodeFragmentSubcomponent extends AndroidInjector<PromoCodeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoCodeFragment> {
        @Override
        AndroidInjector<PromoCodeFragment> create(@BindsInstance PromoCodeFragment instance);
    }
}
