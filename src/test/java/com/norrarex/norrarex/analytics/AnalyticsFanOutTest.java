/*
 * Builds an AnalyticsFanOut over an ordered set of three trackers: two proxy recorders and an
 * AppboyAnalyticsTracker made with null. It checks that each recorder sees every call, in order,
 * with its arguments. The recorders answer Object's methods themselves and run the interface's
 * default methods, so a default that forwards is recorded under the name it reaches. A second test
 * requires only that a fan-out over no trackers does not throw.
 */
package com.norrarex.norrarex.analytics;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AnalyticsFanOutTest {

    /** A tracker that writes down each call it gets, as "name:args". */
    private static AnalyticsTracker recorder(List<String> calls) {
        return (AnalyticsTracker) Proxy.newProxyInstance(
                AnalyticsTracker.class.getClassLoader(),
                new Class<?>[]{AnalyticsTracker.class},
                (proxy, method, args) -> {
                    // The recorder answers Object's methods without recording them. equals is
                    // identity and hashCode the identity hash, so the two recorders stay two
                    // entries in the set. toString gives recorder.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
                    }
                    if (method.isDefault()) {
                        // The default body is run on the proxy through a special method handle;
                        // calling method.invoke on the proxy would enter this handler again.
                        return java.lang.invoke.MethodHandles.privateLookupIn(AnalyticsTracker.class,
                                        java.lang.invoke.MethodHandles.lookup())
                                .unreflectSpecial(method, AnalyticsTracker.class)
                                .bindTo(proxy).invokeWithArguments(args);
                    }
                    // Arrays.toString gives the bracketed form, such as [Basket, 7, Outlet], where
                    // the Long 7L prints as 7.
                    calls.add(method.getName() + ":" + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    @Test
    public void eachCallReachesEveryTracker() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        Set<AnalyticsTracker> trackers = new LinkedHashSet<>();
        trackers.add(recorder(first));
        trackers.add(recorder(second));
        // Built with null, this tracker takes part in the fan-out but nothing of its own is
        // checked.
        trackers.add(new AppboyAnalyticsTracker(null));
        AnalyticsTracker fanOut = new AnalyticsFanOut(trackers);

        fanOut.logScreenViewed("Home");
        fanOut.orderCollectPressed("Basket", 7L, "Outlet");
        // A caller's other name for a job goes to the tracker under the interface's name.
        fanOut.logSourceEvent("Menu", 3L, "Cafe");
        fanOut.logStringEvent("expanded");

        // logSourceEvent is expected as orderCollectPressed:[Menu, 3, Cafe], the interface name
        // its default forwards to.
        List<String> expected = Arrays.asList(
                "logScreenViewed:[Home]",
                "orderCollectPressed:[Basket, 7, Outlet]",
                "orderCollectPressed:[Menu, 3, Cafe]",
                "logStringEvent:[expanded]");
        assertEquals(expected, first);
        assertEquals(expected, second);
    }

    @Test
    public void noTrackersMeansNothingHappens() {
        // Passes as long as the call returns without an exception.
        new AnalyticsFanOut(new LinkedHashSet<>()).logScreenViewed("Home");
    }
}
