/*
 * Checks which layout RetailerEventProcessor picks for the ordering cell's payment cards. A
 * dynamic proxy stands for the interactor: it answers getPaymentCards with a fixed list and fails
 * on any other call. Each case sends a PaymentCardsAction through the processor's transformer and
 * reads the first result. Two valid cards and two expired cards both give the button layout, while
 * one valid card with one expired card, or no cards at all, do not.
 */
package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.ordering.DayPeriod;
import com.norrarex.norrarex.retailer.events.PaymentCardsAction;
import com.norrarex.norrarex.retailer.events.PaymentCardsEvent;
import com.norrarex.norrarex.retailer.events.RetailerAction;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/** The ordering cell's layout rule in RetailerEventProcessor: buttons when the user can choose a card or must add one. */
public class RetailerEventProcessorTest {

    /**
     * Builds the card id from month and year so each card differs; the brand, last digits and
     * other fields stay fixed.
     */
    private static PaymentCard card(String month, String year) {
        return new PaymentCard("c" + month + year, "visa", "4242", null, month, year, null, Collections.emptyList());
    }

    /**
     * Only the sixth constructor slot, the interactor, is filled; the other eight are null.
     */
    private static RetailerEventProcessor processorWithCards(List<PaymentCard> cards) {
        HomeActivityInteractor interactor = (HomeActivityInteractor) Proxy.newProxyInstance(
                HomeActivityInteractor.class.getClassLoader(), new Class<?>[]{HomeActivityInteractor.class},
                (proxy, method, args) -> {
                    // Ignores the call's arguments and always returns the same list.
                    if (method.getName().equals("getPaymentCards")) return Observable.just(cards);
                    throw new AssertionError("not expected: " + method.getName());
                });
        return new RetailerEventProcessor(null, null, null, null, null, interactor, null, null, null);
    }

    /**
     * The timeout makes a transformer that never emits fail the test instead of hanging it.
     */
    private static Object resultOf(RetailerEventProcessor processor, RetailerAction action) {
        return Observable.just(action).compose(processor.buildTransformer())
                .timeout(60, TimeUnit.SECONDS).blockingFirst();
    }

    private static boolean buttonLayout(List<PaymentCard> cards) {
        PaymentCardsEvent event = (PaymentCardsEvent) resultOf(processorWithCards(cards),
                new PaymentCardsAction(DayPeriod.PRE_O_DAY, 11));
        // The retailer id 11 from the action must come back on the event unchanged.
        assertEquals(11, event.getRetailerId());
        return event.isButtonLayout();
    }

    @Test
    public void theOrderingCellShowsButtonsForSeveralValidCardsOrWhenEveryCardHasExpired() {
        // Expiry years are set far ahead and long past, so each card's validity does not depend on
        // when the test runs.
        PaymentCard valid = card("12", "2099");
        PaymentCard expired = card("01", "2001");
        // Two valid cards give buttons, since the user can choose between them.
        assertEquals(true, buttonLayout(Arrays.asList(valid, card("11", "2098"))));
        // A single valid card, next to an expired one, gives no buttons.
        assertEquals(false, buttonLayout(Arrays.asList(valid, expired)));
        // Every card has expired, so the user must add one, and buttons are shown.
        assertEquals(true, buttonLayout(Arrays.asList(expired, card("02", "2002"))));
        // An empty list gives no buttons.
        assertEquals(false, buttonLayout(Collections.emptyList()));
    }
}
