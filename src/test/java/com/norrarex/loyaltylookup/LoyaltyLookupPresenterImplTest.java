/*
 * Drives LoyaltyLookupPresenterImpl with dynamic-proxy fakes of each collaborator and checks the
 * exact order of calls made on them. Every fake writes into the one shared calls list. Each
 * expectation therefore interleaves view calls, the network check and the loyalty request in the
 * order the presenter made them. Before each test the Rx io and main-thread schedulers are swapped
 * for trampoline, so the whole chain runs synchronously inside loadLoyaltyStats.
 */
package com.norrarex.loyaltylookup;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PermissionChecker;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Looking up a loyalty card's stats: an invalid number or PIN is refused before any request. */
public class LoyaltyLookupPresenterImplTest {

    /**
     * Shared by every fake this test builds and filled in call order; a test's assertion reads the
     * whole list, so it also spans several presenters in one test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void runRxInline() {
        // Trampoline runs queued work on the calling thread, so subscribeOn and observeOn in the
        // presenter complete before loadLoyaltyStats returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /**
     * Resetting the plugins gives later tests in the JVM their real schedulers back.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, Map<String, Object> answers) {
        // Matching is by method name alone, so overloads share one answer. Methods named in
        // answers are recorded with their arguments and return that answer. Default interface
        // methods run their own body unrecorded. Any other method is recorded by bare name and
        // returns false for a boolean return type or null otherwise.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                return answers.get(method.getName());
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            calls.add(method.getName());
            // A null returned for a primitive boolean would throw on unboxing, so false is given
            // instead.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    private LoyaltyLookupPresenterImpl presenter(boolean network) {
        // Only the network gate and the loyalty service are given answers; the loyalty service
        // returns an Observable of one empty list, and the Observable.never() argument never
        // emits.
        return new LoyaltyLookupPresenterImpl(fake(LoyaltyLookupView.class, Collections.emptyMap()), Observable.never(),
                fake(PermissionChecker.class, Collections.emptyMap()),
                fake(NetworkGate.class, Map.of("isNetworkAvailable", network)),
                fake(SessionService.class, Collections.emptyMap()),
                fake(LoyaltyService.class, Map.of("getRetailerLoyaltyStats", Observable.just(Collections.emptyList()))),
                fake(LocationDataSource.class, Collections.emptyMap()),
                fake(ExperimentService.class, Collections.emptyMap()),
                fake(AppConfigService.class, Collections.emptyMap()));
    }

    @Test
    public void aValidCardIsLookedUpAndACardWithoutStatsSaysSo() {
        // Network true, number flagged valid, PIN 991 flagged valid: the request is made with both
        // values, and the empty stats list it returns leads to showNoStats.
        presenter(true).loadLoyaltyStats("6338000012345", true, "991", true);

        // The expected order shows showLoading twice, once before clearErrors and once after the
        // request, then showNoStats before hideLoading.
        assertEquals(Arrays.asList("isNetworkAvailable", "showLoading", "clearErrors",
                "getRetailerLoyaltyStats[6338000012345, 991]", "showLoading", "showNoStats", "hideLoading"), calls);
    }

    @Test
    public void anInvalidNumberOrPinIsRefusedWithoutARequest() {
        // A number containing a letter, flagged invalid, stops at showMissingCardNumber with no
        // request; the next call, a good number with an empty PIN flagged invalid, stops at
        // showMissingPin.
        presenter(true).loadLoyaltyStats("63a8", false, "991", true);
        presenter(true).loadLoyaltyStats("6338000012345", true, "", false);

        // Each of the two presenters contributes its own isNetworkAvailable, which is why the
        // check appears twice.
        assertEquals(Arrays.asList("isNetworkAvailable", "showMissingCardNumber", "isNetworkAvailable", "showMissingPin"), calls);
    }

    @Test
    public void withoutANetworkNothingIsCheckedOrRequested() {
        // Both number and PIN are bad here, yet with the gate false only hideLoading follows the
        // check, so neither is reported.
        presenter(false).loadLoyaltyStats("63a8", false, "", false);

        assertEquals(Arrays.asList("isNetworkAvailable", "hideLoading"), calls);
    }
}
