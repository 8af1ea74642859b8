/*
 * Provides the fragment itself as the screen's view and the fragment's lifecycle event stream, so
 * the presenter can be built from the fragment the subcomponent was created with.
 */
package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {StampCardBindingsModule.class}
)
public final class StampCardFragmentModule {

    @Provides
    public final StampCardView2 provideView(StampCardNcaDetailFragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The cast cannot fail, since the fragment implements StampCardView2.
        return (StampCardView2) fragment;
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(StampCardNcaDetailFragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

}
