/*
 * Checks that StampCardsPresenterImpl, asked for one retailer, hands its view just that retailer's
 * cards out of what the backend returns. The test logs in and drains a StampCardRepository fetch
 * first, so the data is in place before the presenter exists. It then builds the presenter with a
 * real StampCardRepositoryImpl and dynamic proxies for every other collaborator. All the proxies
 * append each showStampCards argument to one shared list, and the test inspects that list after
 * loadStampCards.
 */
package com.norrarex.norrarex.stampcards2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.stampcards.StampCardRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Stamp cards view-all: of the user's cards from the backend, only the chosen retailer's are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StampCardsPresenterImplTest {

    /**
     * Builds a JDK proxy for an interface; type must be an interface or Proxy throws
     * IllegalArgumentException. Every call returns false for a primitive boolean result and null
     * otherwise, so a collaborator called through a method returning int or long would throw
     * NullPointerException on unboxing.
     */
    @SuppressWarnings("unchecked")
    private static <T> T quiet(Class<T> type, List<Object> shown) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only the first argument is kept, and since every proxy writes to the same list, a
            // showStampCards on any of them is counted.
            if (method.getName().equals("showStampCards")) shown.add(args[0]);
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @SuppressWarnings("unchecked")
    @Test
    public void onlyTheRetailersStampCardsAreListed() throws Exception {
        // Must come first: both the fetch below and the presenter's load go through the session
        // this starts and logs into.
        TestBackend.startStandInAndLogin();
        // blockingLast waits for the stream to complete and rethrows any error, so the fetch has
        // finished before the presenter is built.
        new StampCardRepository().getStampCards(null, null, false).blockingLast();
        List<Object> shown = new ArrayList<>();
        // Observable.never() neither emits nor completes, so whatever the presenter subscribes to
        // in that slot stays silent for the whole test.
        StampCardsPresenterImpl presenter = new StampCardsPresenterImpl(quiet(StampCardsView.class, shown), Observable.never(),
                new StampCardRepositoryImpl(), quiet(RegionAnalyticsTracker.class, shown), quiet(MarketingPreferences.class, shown),
                quiet(KeyValueStore.class, shown), quiet(NetworkGate.class, shown), quiet(TermsApi.class, shown));

        // 11 is the retailer id that the last assertion expects on the single card shown.
        presenter.loadStampCards(11L);

        // Exactly one showStampCards call: an extra call, such as an empty list before the
        // filtered one, fails here.
        assertEquals(1, shown.size());
        // The unchecked cast relies on showStampCards taking a List<StampCard>; the method-level
        // @SuppressWarnings covers it.
        List<StampCard> cards = (List<StampCard>) shown.get(0);
        assertEquals(1, cards.size());
        assertEquals("Coffee card", cards.get(0).getName());
        assertEquals(11L, cards.get(0).getRetailerId());
    }
}
