/*
 * Wires the detailed-offer screen: the activity is both the OfferDetailView and the source of the
 * lifecycle stream, and OfferDetailPresenterImpl is bound as the OfferDetailPresenter.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.offerdetail.OfferDetailPresenter;
import com.norrarex.norrarex.offerdetail.OfferDetailPresenterImpl;
import com.norrarex.norrarex.offerdetail.OfferDetailView;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

import javax.inject.Named;

@Module(includes = DetailedOfferModule.DetailedOfferBindings.class)
public final class DetailedOfferModule {
    /**
     * Because of the qualifier, consumers must request this stream with the same
     * "DetailedOfferLifecycle" name; an unqualified Observable<LifecycleEvent> request will not
     * match it.
     */
    @Provides
    @Named("DetailedOfferLifecycle")
    public final Observable<LifecycleEvent> provideDetailedOfferLifecycle(DetailedOfferAlligatorActivity activity) {
        return activity.getLifecycleEvents();
    }

    @Provides
    public final OfferDetailView provideDetailedOfferView(DetailedOfferAlligatorActivity activity) {
        return activity;
    }

    @Module
    public interface DetailedOfferBindings {
        @Binds
        OfferDetailPresenter bindDetailedOfferView(OfferDetailPresenterImpl presenter);
    }
}
