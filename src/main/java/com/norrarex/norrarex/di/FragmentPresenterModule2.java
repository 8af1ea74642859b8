package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PromoCodeFragment;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.giftcard.GiftCardPresenter;
import com.norrarex.norrarex.mvp.giftcard.GiftCardPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class FragmentPresenterModule2 {
    /**
     * GiftCardPresenterImpl takes the fragment as the view before its lifecycle stream, the
     * reverse of DeeplinkHandler's order. Keep that order when editing.
     */
    @Provides
    public final GiftCardPresenter provideFragmentPresenter(PromoCodeFragment fragment, NetworkGate connectivityService, HomeActivityInteractor interactor) {
        return new GiftCardPresenterImpl(fragment, fragment.getLifecycleEvents(), connectivityService, interactor);
    }
}
