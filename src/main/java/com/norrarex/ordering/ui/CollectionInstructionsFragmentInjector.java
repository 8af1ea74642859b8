/*
 * Dagger members injector that fills CollectionInstructionsFragment's orderingActivityInterface.
 * injectMembers takes a value from the provider on each call and hands it to the static setter,
 * which writes the public field directly.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionInstructionsFragmentInjector implements MembersInjector<CollectionInstructionsFragment> {
    private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;

    public CollectionInstructionsFragmentInjector(Provider<OrderingActivityInterface> orderingActivityInterfaceProvider) {
        this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
    }

    @Override
    public void injectMembers(CollectionInstructionsFragment instance){
        injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
    }

    /**
     * Can be called on its own to set the field without building an injector.
     */
    public static void injectOrderingActivityInterface(CollectionInstructionsFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }
}
