/*
 * Dagger module for WalletBottomSheetFragment. Through the included nested interface it binds
 * WalletFragmentPresenter to WalletCardsPresenter. It also provides the fragment's lifecycle
 * events, and the fragment itself as WalletFragmentView.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module(includes = WalletFragmentModule.WalletFragmentBindings.class)
public final class WalletFragmentModule {
    @Module
    public interface WalletFragmentBindings {
        @Binds
        WalletFragmentPresenter bindPresenter(WalletCardsPresenter walletCardsPresenter);
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(WalletBottomSheetFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final WalletFragmentView provideView(WalletBottomSheetFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Returning the fragment here only compiles because WalletBottomSheetFragment implements
        // WalletFragmentView.
        return fragment;
    }
}
