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
        kotlin.a0.d.k_2.f(fragment, "fragment");
        return (StampCardView2) fragment;
    }

    @Provides
    public final h.b.l_2<LifecycleEvent> provideLifecycle(StampCardNcaDetailFragment fragment) {
        kotlin.a0.d.k_2.f(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

}
