package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

public final class CardLinkedPresenterFactory implements dagger.a.c<PaymentHelper> {
    /**
     * Returns the module's PaymentHelper for this activity, passed through dagger.a.g_2.e first.
     */
    public static PaymentHelper create(CardLinkedModule module, CardLinkedActivity activity) {
        PaymentHelper navigatorInterface =
                module.provideCardLinkedNavigator(activity);
        dagger.a.g_2.e(navigatorInterface);
        return navigatorInterface;
    }
}
