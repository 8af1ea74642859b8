/*
 * Provides the post-card-link notifications fragment both as its lifecycle event stream and as the
 * CardsScreen view. It also exposes the card-linked activity as an ActivityView and binds
 * GooglePayPresenter as the GooglePayView.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.paymentcards.CardsScreen;
import com.norrarex.norrarex.paymentcards.GooglePayPresenter;
import com.norrarex.norrarex.paymentcards.GooglePayView;
import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = FragmentLifecycleModule2.FragmentLifecycleBindings.class)
public final class FragmentLifecycleModule2 {
    @Provides
    public final Observable<LifecycleEvent> provideFragmentLifecycle(PostCardLinkNotificationsFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final CardsScreen provideFragmentView(PostCardLinkNotificationsFragment fragment) {
        return fragment;
    }

    /**
     * Unlike the other two providers, this one takes a CardLinkedActivity rather than the
     * fragment; CardLinkedViewFactory calls it.
     */
    @Provides
    public final ActivityView provideCardLinkedView(CardLinkedActivity activity) {
        return activity;
    }

    @Module
    public interface FragmentLifecycleBindings {
        /**
         * Mind the direction: the GooglePayPresenter instance is handed out wherever a
         * GooglePayView is requested.
         */
        @Binds
        GooglePayView bindFragmentView(GooglePayPresenter view);
    }
}
