/*
 * Static factory that gets a PaymentHelper from CardLinkedModule.provideCardLinkedNavigator for a
 * CardLinkedActivity and returns it only when it is not null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

public abstract class CardLinkedPresenterFactory implements dagger.internal.Factory<PaymentHelper> {
    /**
     * Returns the module's PaymentHelper for this activity, passed through dagger.internal.Preconditions.e first.
     */
    public static PaymentHelper create(CardLinkedModule module, CardLinkedActivity activity) {
        PaymentHelper navigatorInterface =
                module.provideCardLinkedNavigator(activity);
        // A null from the module ends here as a NullPointerException rather than reaching the
        // injection site.
        dagger.internal.Preconditions.checkNotNull(navigatorInterface);
        return navigatorInterface;
    }
}
