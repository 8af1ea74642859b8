/*
 * Dagger module for the PlacesFragment subcomponent: the fragment itself serves as the
 * PlacesDetailView and supplies its own lifecycle event stream, while the nested binding module
 * maps the presenter interface to the implementation in this package.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.presenter.PlacesDetailView;
import com.norrarex.norrarex.places.presenter.PlacesPresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = FragmentModule.FragmentBindingModule.class)
public final class FragmentModule {

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(PlacesFragment fragment) {
        // Presenters built here therefore follow this fragment's lifecycle events.
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final PlacesDetailView provideBinder(PlacesFragment fragment) {
        return fragment;
    }

    @Module
    public interface FragmentBindingModule {

        /**
         * Every request for PlacesPresenter receives the places package's PlacesPresenter.
         */
        @Binds
        PlacesPresenter bindPresenter(com.norrarex.norrarex.places.PlacesPresenter presenter);
    }
}
