/*
 * Tests AddCardPresenterImpl without Android by building each collaborator as a
 * java.lang.reflect.Proxy. Methods named in an answers map return that value, default methods run
 * their own body, and any other call is appended by name to the shared calls list. RxJava's io and
 * main-thread schedulers are swapped for trampoline before each test and reset after, so the
 * presenter's streams run on the calling thread. The calls list is therefore complete when
 * submitCardDetails or checkCameraPermission returns, and each test compares the exact order of
 * recorded calls.
 */
package com.norrarex.addcard;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.location.AppConfigService;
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

/** The gift-card add flow's rules: a 16-character number and an 8-character PIN, or the scanner. */
public class AddCardPresenterImplTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty each time; it is shared
     * by every fake of that instance, and answered calls are never added.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void runRxInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Both main-thread hooks are set: one for the scheduler's first creation and one for each
        // later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Answers are keyed by method name alone, so overloads share one answer.
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            // Default methods run their interface body on the proxy, so they are neither answered
            // from the map nor recorded.
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            calls.add(method.getName());
            // Primitive boolean returns get FALSE because a proxy returning null for a primitive
            // return type throws NullPointerException; other types get null.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    private AddCardPresenterImpl presenter(boolean cameraPermission) {
        // The view fake answers nothing, so every view call is recorded. The loyalty service
        // answers getRetailerLoyaltyStats with an empty list, which the first test expects to end
        // in showNoStats. hasCameraPermission answers with the argument.
        return new AddCardPresenterImpl(fake(AddCardView.class, Collections.emptyMap()), Observable.never(),
                fake(PermissionChecker.class, Map.of("hasCameraPermission", cameraPermission, "isLocationEnabled", true)),
                fake(AppConfigService.class, Collections.emptyMap()),
                fake(LoyaltyService.class, Map.of("getRetailerLoyaltyStats", Observable.just(Collections.emptyList()))));
    }

    @Test
    public void aGiftCardOfSixteenAndAPinOfEightIsSubmittedAndOneWithoutStatsSaysSo() {
        presenter(false).submitCardDetails("6338000012345678", "12345678");

        // A 16-digit number and an 8-digit PIN pass validation, so the recorded order is clearing
        // errors, submitting with loading shown, the empty stats reply, then hiding the loading
        // indicator.
        assertEquals(Arrays.asList("clearErrors", "showSubmitting", "showLoading", "showNoStats", "hideLoading"), calls);
    }

    @Test
    public void aShortNumberAndAShortPinAreBothRefused() {
        presenter(false).submitCardDetails("633800001234", "1234");

        // At 12 and 4 characters both checks fail, and both are reported rather than stopping at
        // the first.
        assertEquals(Arrays.asList("showInvalidCardNumber", "showInvalidPin"), calls);
    }

    @Test
    public void scanningNeedsTheCameraPermission() {
        presenter(true).checkCameraPermission();
        // Each presenter has its own fakes but all share one calls list, so true then false yields
        // the scanner, then manual entry, in that order.
        presenter(false).checkCameraPermission();

        assertEquals(Arrays.asList("showBarcodeScanner", "showManualEntry"), calls);
    }
}
