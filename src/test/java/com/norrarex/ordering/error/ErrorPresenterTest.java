/*
 * Gives ErrorPresenter two real failures from the backend and checks which ErrorView method each
 * one reaches. Each failure is captured by turning the repository's stream into a Completable and
 * calling blockingGet. In RxJava 2 this returns the error instead of throwing it, and returns null
 * on success.
 */
package com.norrarex.ordering.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.ordering.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import io.reactivex.Observable;

/** Basket and payment errors from the stand-in reach the error screen: a closed outlet as the session message, a refused payment with its message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorPresenterTest {

    @Test
    public void aClosedOutletAndARefusedPaymentShowTheirErrors() throws Exception {
        // The backend is started inside the test, since this class has no setUp.
        TestBackend.startStandInAndLogin();
        OrderService2 orders = (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance();
        Recorder screen = new Recorder();
        ErrorPresenter presenter = new ErrorPresenter(screen.of(ErrorView.class), Observable.never());

        // This basket is expected to fail at outlet 121; ignoreElement turns the Single into a
        // Completable, so blockingGet returns that Throwable.
        Throwable closed = orders.createBasket(List.of(new SelectedMenuItem(1201, List.of(), 7.50, 1)), "GBP", 121,
                OrderService.PICK_UP, 7.50, null, MenuType.ORDER_AHEAD).ignoreElement().blockingGet();
        presenter.onError(closed);
        // Only checks that showSessionExpired was called, not what it was called with.
        assertNotNull(screen.last("showSessionExpired"));

        List<SelectedMenuItem> items = List.of(new SelectedMenuItem(1101, List.of(), 3.20, 1));
        // This basket is valid, so the failure captured below comes from the payment step alone.
        ValidatedBasket basket = orders.createBasket(items, "GBP", 111, OrderService.PICK_UP, 3.20, null, MenuType.ORDER_AHEAD).blockingGet();
        // An unknown card id makes the payment stream fail; ignoreElements drops any emissions,
        // and blockingGet returns the error.
        Throwable refused = orders.createBasketPayment(new BasketPrePayment(basket, items, "GBP", null), "no-such-card", null, null)
                .ignoreElements().blockingGet();
        presenter.onError(refused);
        assertEquals("No payment card for this order", screen.last("showErrorMessage")[0]);
    }
}
