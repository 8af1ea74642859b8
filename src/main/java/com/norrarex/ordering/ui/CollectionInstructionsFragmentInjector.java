package com.norrarex.ordering.ui;

import dagger.MembersInjector;

/**
 * Sets the only injected field of CollectionInstructionsFragment; its getter throws if the field
 * is unset.
 */
public final class CollectionInstructionsFragmentInjector implements MembersInjector<CollectionInstructionsFragment> {
    @Override
    public void injectMembers(CollectionInstructionsFragment instance){
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
    }

    public static void injectOrderingActivityInterface(CollectionInstructionsFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }
}
