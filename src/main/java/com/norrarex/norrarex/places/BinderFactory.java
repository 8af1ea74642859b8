/*
 * Exposes FragmentModule's binder provision as a static factory: it asks the module for the
 * fragment-backed detail view and throws through Preconditions.checkNotNull if the module returns
 * null.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.presenter.PlacesDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BinderFactory implements Factory<PlacesDetailView> {

    public static PlacesDetailView provideBinder(FragmentModule module, PlacesFragment fragment) {
        PlacesDetailView binder = module.provideBinder(fragment);
        Preconditions.checkNotNull(binder);
        return binder;
    }
}
