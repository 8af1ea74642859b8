/*
 * Dagger wiring for the withdraw-consent screen. The dialog itself serves as WithdrawConsentView,
 * and its lifecycle events are provided under the "WithdrawConsentLifecycle" name that
 * WithdrawConsentPresenterImpl's constructor asks for. The nested bindings map
 * WithdrawConsentPresenter to that implementation.
 */
package com.norrarex.norrarex.withdrawconsent;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@Module(
        includes = {WithdrawConsentModule.WithdrawConsentBindings.class}
)
public final class WithdrawConsentModule {
    @Provides
    public final WithdrawConsentView provideView(WithdrawConsentDialog fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Returns the same object as the dialog, so the presenter calls back into the dialog
        // directly.
        return (WithdrawConsentView)fragment;
    }

    @Provides
    @Named("WithdrawConsentLifecycle")
    public final Observable<LifecycleEvent> provideLifecycle(WithdrawConsentDialog fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

    @Module
    public interface WithdrawConsentBindings {
        @Binds
        WithdrawConsentPresenter bindPresenter(WithdrawConsentPresenterImpl presenter);
    }
}
