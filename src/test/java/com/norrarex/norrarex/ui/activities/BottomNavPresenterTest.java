/*
 * Tests BottomNavPresenter.openStartTab against the two pay-tab switches. A Navigator proxy
 * records each call's name and arguments in the shared calls list, and two switch-service proxies
 * each answer one named method. Four presenters cover the combinations, and the test compares the
 * full ordered list of navigator calls they produce. With both switches on and true passed, only
 * setBottomNavVisible(false) is recorded; each of the other three cases records
 * openBrowser(source, false, false). Constructor slots not in play are null or Observable.never(),
 * so openStartTab must not touch them on these paths.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

/** The add-card banner opens the payment sheet only when the caller and both pay-tab switches allow it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomNavPresenterTest {

    /**
     * Shared by all four presenters, because each presenter(...) call creates a new Navigator
     * proxy that writes here. JUnit makes a new test instance per test method, so the list starts
     * empty.
     */
    private final List<String> calls = new ArrayList<>();

    /** A switch service whose one named switch answers value; every other switch is off. */
    @SuppressWarnings("unchecked")
    private static <T> T flag(Class<T> type, String name, boolean value) {
        // Matching is by method name only, so every overload with that name answers value,
        // autoboxed to Boolean.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals(name) ? value
                        : method.getReturnType() == boolean.class ? false : null);
    }

    private BottomNavPresenter presenter(final boolean payTabConfig, final boolean payTabExperiment) {
        Navigator navigator = (Navigator) Proxy.newProxyInstance(Navigator.class.getClassLoader(),
                new Class<?>[]{Navigator.class}, (proxy, method, args) -> {
                    // Arrays.toString renders one argument as "[false]" and null args as "null". A
                    // no-argument call therefore records as its name followed by "null".
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        AppConfigService config = flag(AppConfigService.class, "isPayTabEnabled", payTabConfig);
        ExperimentService experiments = flag(ExperimentService.class, "isPayTabExperimentEnabled", payTabExperiment);
        // Of the 21 arguments, navigator is 8th, AnalyticsStrings 10th, experiments 13th and
        // config 17th; shifting any of them lands a proxy in the wrong slot.
        return new BottomNavPresenter(Observable.never(), null, null, null, null, null, null, navigator, null,
                new AnalyticsStrings(RuntimeEnvironment.getApplication()), null, null, experiments, null, null, null,
                config, null, null, null, null);
    }

    @Test
    public void startTabIsThePaySheetOnlyWhenEverySwitchIsOn() {
        // Built on the same application as the presenter's AnalyticsStrings, so the expected
        // source string matches what the presenter passes.
        String source = new AnalyticsStrings(RuntimeEnvironment.getApplication()).getBottomNavSource();

        // Every argument true: recorded as the single entry setBottomNavVisible[false].
        presenter(true, true).openStartTab(true);
        // Caller false with both switches on: falls to openBrowser.
        presenter(true, true).openStartTab(false);
        // Config switch off: openBrowser, even though the experiment and caller allow it.
        presenter(false, true).openStartTab(true);
        // Experiment switch off: openBrowser.
        presenter(true, false).openStartTab(true);

        // Three arguments through Arrays.toString give "[source, false, false]".
        String linkCard = "openBrowser[" + source + ", false, false]";
        // List equality checks both order and count, so each presenter made exactly one navigator
        // call.
        assertEquals(Arrays.asList("setBottomNavVisible[false]", linkCard, linkCard, linkCard), calls);
    }
}
