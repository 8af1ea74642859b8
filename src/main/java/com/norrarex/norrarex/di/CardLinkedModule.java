/*
 * Supplies the card-linking screen's dependencies. The fragment is returned as the AddCardView and
 * supplies the lifecycle stream. The activity is returned as the ActivityView and backs a new
 * GooglePayHelper used as the PaymentHelper. The nested bindings map AddCardPresenter to
 * AddCardPresenterImpl. CardLinkedFragment and CardLinkedActivity must already be in the graph for
 * these providers to resolve.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.paymentcards.AddCardPresenter;
import com.norrarex.norrarex.paymentcards.AddCardPresenterImpl;
import com.norrarex.norrarex.paymentcards.AddCardView;
import com.norrarex.norrarex.location.GooglePayHelper;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = {CardLinkedModule.CardLinkedBindings.class})
final public class CardLinkedModule {

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(CardLinkedFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final PaymentHelper provideCardLinkedNavigator(CardLinkedActivity activity) {
        // There is no scope annotation, so a separate helper is built for each request.
        return new GooglePayHelper(activity);
    }

    @Provides
    public final AddCardView provideCardView(CardLinkedFragment fragment) {
        return fragment;
    }

    @dagger.Module
    public interface CardLinkedBindings {
        @Binds
        AddCardPresenter bindCardView(AddCardPresenterImpl impl);
    }

    @Provides
    public final ActivityView provideActivityView(CardLinkedActivity activity) {
        return activity;
    }
}
