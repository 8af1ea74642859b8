/*
 * Dagger module wiring the purchase sheet: the fragment supplies both the view and the named
 * lifecycle stream, and the nested bindings map each repository and presenter interface to its
 * implementation.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Named;

@Module(
        includes = {PbbaOffersModule.PbbaOffersBindings.class}
)
public final class PbbaOffersModule {
    // Consumers must request this stream with the same @Named value, or it will not be matched.
    @Provides
    @Named("BottomSheetOffersLifecycle")
    public final Observable<LifecycleEvent> provideLifecycle(PurchaseBottomSheetFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final PbbaOffersView provideView(PurchaseBottomSheetFragment fragment) {
        return fragment;
    }

    @Module
    public interface PbbaOffersBindings {
        @Binds
        PbbaRepository bindRepository(PbbaRepositoryImpl repository);

        @Binds
        PbbaLogoRepository bindLogoRepository(PbbaLogoRepositoryImpl repository);

        @Binds
        PbbaOffersPresenter bindPresenter(BottomSheetOffersPresenterImpl presenter);
    }
}
