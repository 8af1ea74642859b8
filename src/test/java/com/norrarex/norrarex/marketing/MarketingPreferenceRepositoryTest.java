/*
 * Loads marketing preferences through PreferencesPresenterImpl and a real
 * MarketingPreferenceRepository against the logged-in test backend. The view records one string in
 * shown for each outcome it cares about. The test turns Email on with a throwaway item presenter,
 * saves, and reloads to see it on. It then turns Email off and saves again. Each step waits until
 * shown reaches the next size, so the entries are expected in the order load line, "closed", load
 * line.
 */
package com.norrarex.norrarex.marketing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserPreferenceRepository;
import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.FeatureFlags;
import com.norrarex.norrarex.analytics.AnalyticsFanOut;
import com.norrarex.norrarex.location.FeatureFlags2;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.location.SessionStore;
import com.norrarex.norrarex.preferences.PreferenceItemPresenterImpl;
import com.norrarex.norrarex.preferences.PreferenceItemView;
import com.norrarex.norrarex.preferences.PreferencesPresenterImpl;
import com.norrarex.norrarex.preferences.PreferencesView;
import com.norrarex.norrarex.userpreferences.ContextLinkProvider;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Marketing preferences: loaded from the backend stand-in, one switched on and saved, read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketingPreferenceRepositoryTest {

    /**
     * The list is synchronized because await polls its size while the view callbacks add to it.
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private PreferenceStore store;
    private PreferencesPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The backend must be up and logged in before the repositories below are used.
        TestBackend.startStandInAndLogin();
        Context context = RuntimeEnvironment.getApplication();
        // This one store is handed to the experiment service, the repository, the presenter and
        // every toggle.
        store = new PreferenceStore(context);
        com.norrarex.norrarex.location.FeatureFlags config = new com.norrarex.norrarex.location.FeatureFlags();
        MarketingPreferenceRepository repository = new MarketingPreferenceRepository(
                new FeatureFlags2(new FeatureFlags(), store, config, context), new SessionStore(context), store,
                new UserPreferenceRepository());
        // The gate always reports the network as available, and its sync stream never emits.
        NetworkGate online = new NetworkGate() {
            @Override public boolean isNetworkAvailable() { return true; }
            @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
        };
        // Only close, showPreferenceGroups, showApiVersionError and showErrorMessage record
        // anything. An error or version message therefore lands in shown at an index the
        // assertions check and makes them fail.
        presenter = new PreferencesPresenterImpl(Observable.never(), new PreferencesView() {
            @Override public void close() { shown.add("closed"); }
            @Override public void showPreferenceGroups(List<UserPreferenceGroup> groups) {
                // This builds one line for all groups together, "Name on; " or "Name off; " per
                // preference, with the trailing space trimmed. For example, Email off, Push on and
                // Text off give "Email off; Push notifications on; Text messages off;".
                StringBuilder line = new StringBuilder();
                for (UserPreferenceGroup group : groups) {
                    for (UserPreference preference : group.getPreferences()) {
                        line.append(preference.getName()).append(preference.getEnabled() ? " on; " : " off; ");
                    }
                }
                shown.add(line.toString().trim());
            }
            @Override public void showContent() { }
            @Override public void clearPreferenceGroups() { }
            @Override public void openUrl(String url) { }
            @Override public void showNextScreen() { }
            @Override public void showApiVersionError() { shown.add("update the app"); }
            @Override public void showMaintenanceMessage() { }
            @Override public void onPreferencesLoaded() { }
            @Override public void showErrorMessage(String message) { shown.add("error"); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, repository, online, store, new AnalyticsFanOut(Collections.emptySet()), new AnalyticsStrings(context), config,
                new ContextLinkProvider(context));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Polls every 10 ms, up to 500 times (about 5 s), until shown holds count entries. On timeout
     * it returns quietly, and the get or assertEquals that follows reports the failure.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Builds an item presenter with a view that does nothing, only to write the on/off state for
     * preference id into the shared store. In this test, id 1 is Email.
     */
    private void toggle(boolean enabled, int id) {
        new PreferenceItemPresenterImpl(new PreferenceItemView() {
            @Override public void setTitle(String title) { }
            @Override public void setPreferenceEnabled(boolean on, int preferenceId) { }
        }, store).savePreferenceState(enabled, id);
    }

    @Test
    public void switchesEmailOnAndReadsItBack() throws Exception {
        presenter.onLoadPreferences();
        await(1);
        assertEquals("Email off; Push notifications on; Text messages off;", shown.get(0));

        // Email is switched on before the save, so the save carries it and the view then closes.
        toggle(true, 1);
        presenter.onSavePreferences();
        await(2);
        assertEquals("closed", shown.get(1));

        presenter.onLoadPreferences();
        await(3);
        assertEquals("Email on; Push notifications on; Text messages off;", shown.get(2));

        // Email is switched back off and saved, and await(4) waits for that save's close. No
        // assertion follows it.
        toggle(false, 1);
        presenter.onSavePreferences();
        await(4);
    }
}
