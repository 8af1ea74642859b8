/*
 * Supplies the ActivityContentFragment subcomponent with three bindings: the fragment's lifecycle
 * stream, the fragment as the list view, and, through the nested bindings module, the concrete
 * presenter under the shared presenter interface.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

@Module(includes = {FeedFragmentModule.FeedBindingsModule.class})
public final class FeedFragmentModule {
    @Module
    public interface FeedBindingsModule {
        /**
         * Aliases the list presenter interface to the activityfeed implementation, so Dagger must
         * be able to construct that implementation.
         */
        @Binds
        public abstract com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedPresenter bindPresenter(com.norrarex.activityfeed.presentation.ActivityFeedPresenter presenter);
    }

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(com.norrarex.activityfeed.ui.ActivityContentFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedView provideView(com.norrarex.activityfeed.ui.ActivityContentFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The fragment itself acts as the view.
        return fragment;
    }
}
