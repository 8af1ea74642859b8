/*
 * Tells Dagger how to supply this screen's view and presenter: the fragment itself serves as the
 * view, and requests for the presenter interface get ChooseCardTypePresenterImpl.
 */
package com.norrarex.norrarex.choosecardtype;

import dagger.Binds;
import dagger.Provides;

@dagger.Module(
        includes = ChooseCardTypeModule.Bindings.class
)
public final class ChooseCardTypeModule {
    @Provides
    public final ChooseCardTypeView provideView(ChooseCardTypeFragment fragment) {
        return (ChooseCardTypeView) fragment;
    }

    @dagger.Module
    public interface Bindings {
        @Binds
        ChooseCardTypePresenter bindPresenter(ChooseCardTypePresenterImpl presenter);
    }
}
