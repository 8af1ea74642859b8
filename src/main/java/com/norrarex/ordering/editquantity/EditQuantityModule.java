/*
 * Dagger module for the edit-quantity screen. The fragment serves both as the view and as the
 * source of lifecycle events, and the injected OrderingActivity serves as the activity interface.
 * The nested interface binds the presenter contract to EditQuantityPresenterImpl.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(
    includes = {EditQuantityModule.PresenterBindingModule.class}
)
public final class EditQuantityModule {

    @Provides
    public final EditQuantityView provideView(EditQuantityFragment fragment) {
        return fragment;
    }

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(EditQuantityFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final OrderingActivityInterface provideActivityInterface(OrderingActivity activity) {
        return activity;
    }

    @Module
    public interface PresenterBindingModule {
        @Binds
        EditQuantityPresenter bindPresenter(EditQuantityPresenterImpl impl);
    }
}
