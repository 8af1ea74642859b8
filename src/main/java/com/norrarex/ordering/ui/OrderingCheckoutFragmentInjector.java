/*
 * Members injector for BasketFragment that covers seven public fields and has no providers.
 * injectMembers reads each field from the instance and passes it to the matching static setter, so
 * a call leaves every field as it was. Setter names differ from the fields they write, so match
 * them by parameter type. injectPaymentSettings writes analytics, injectAnalytics writes
 * analyticsStringService and injectPreferences writes analyticsStringValueService.
 * injectBasketRepository writes itemTouchInterface and injectNavigator writes zendeskService.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.SwipeCallbackProvider;
import com.norrarex.ordering.basket.BasketPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public final class OrderingCheckoutFragmentInjector implements MembersInjector<BasketFragment> {
    @Override
    public void injectMembers(BasketFragment instance){
        injectPaymentSettings(instance, instance.analytics);
        injectAnalytics(instance, instance.analyticsStringService);
        injectPreferences(instance, instance.analyticsStringValueService);
        injectBasketRepository(instance, instance.itemTouchInterface);
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
        injectOrderingPresenter(instance, instance.presenter);
        injectNavigator(instance, instance.zendeskService);
    }

    public static void injectPaymentSettings(BasketFragment instance, AnalyticsTracker analytics){
        instance.analytics = analytics;
    }

    public static void injectAnalytics(BasketFragment instance, AnalyticsStringService analyticsStringService){
        instance.analyticsStringService = analyticsStringService;
    }

    public static void injectPreferences(BasketFragment instance, AnalyticsStrings analyticsStringValueService){
        instance.analyticsStringValueService = analyticsStringValueService;
    }

    public static void injectBasketRepository(BasketFragment instance, SwipeCallbackProvider itemTouchInterface){
        instance.itemTouchInterface = itemTouchInterface;
    }

    /**
     * The parameter is named activityInterface, but it is stored in orderingActivityInterface.
     */
    public static void injectOrderingActivityInterface(BasketFragment instance, OrderingActivityInterface activityInterface){
        instance.orderingActivityInterface = activityInterface;
    }

    /**
     * Writes presenter, typed BasketPresenter.
     */
    public static void injectOrderingPresenter(BasketFragment instance, BasketPresenter presenter){
        instance.presenter = presenter;
    }

    public static void injectNavigator(BasketFragment instance, SupportContact zendeskService){
        instance.zendeskService = zendeskService;
    }
}
