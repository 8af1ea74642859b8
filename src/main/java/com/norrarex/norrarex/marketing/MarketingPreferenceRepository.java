/*
 * Answers the marketing-preference questions of the app by forwarding group metadata, opt-in
 * details and preference updates to a remote preference service, and by deciding locally whether a
 * preference prompt should be shown. That local decision combines a stored boolean flag with the
 * session state, and isSessionActive serves both as a public method and as the second half of
 * shouldShowPreference. The service calls return their RxJava streams as produced, with no caching
 * or transformation here.
 */
package com.norrarex.norrarex.marketing;

import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarketingPreferenceRepository implements MarketingPreferences {

    private final ExperimentService experimentService;
    private final SessionRepository securedPreferenceService;
    private final KeyValueStore preferenceService;
    private final MarketingPreferenceService userPreferencesRequester;

    public MarketingPreferenceRepository(ExperimentService experimentService,
            SessionRepository securedPreferenceService, KeyValueStore preferenceService,
            MarketingPreferenceService userPreferencesRequester) {
        // Each dependency is checked first, so a null argument fails at construction with an
        // exception naming the parameter rather than later at first use.
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        Intrinsics.checkParameterIsNotNull(preferenceService, "preferenceService");
        Intrinsics.checkParameterIsNotNull(userPreferencesRequester, "userPreferencesRequester");
        this.experimentService = experimentService;
        this.securedPreferenceService = securedPreferenceService;
        this.preferenceService = preferenceService;
        this.userPreferencesRequester = userPreferencesRequester;
    }

    @Override
    public Observable<PreferenceGroupMeta> getPreferenceGroupMeta() {
        return userPreferencesRequester.getPreferenceGroups();
    }

    @Override
    public Observable<DataMarketingOptIn> getMarketingOptIn() {
        return userPreferencesRequester.getMarketingOptInDetails();
    }

    @Override
    public io.reactivex.Completable saveMarketingPreferences(List<UserPreference> list) {
        Intrinsics.checkParameterIsNotNull(list, "preferences");
        return userPreferencesRequester.updatePreferences(list);
    }

    @Override
    public boolean shouldShowPreference(String preferenceFlag) {
        Intrinsics.checkParameterIsNotNull(preferenceFlag, "preferenceFlag");
        // True only when the stored flag under that key is false and a session is active; the flag
        // is read first, so the session is not consulted when the flag is true.
        return !preferenceService.getBoolean(preferenceFlag) && isSessionActive();
    }

    @Override
    public boolean isSessionActive() {
        // A guest counts as active without checking session validity, because the or
        // short-circuits.
        return securedPreferenceService.isGuest() || securedPreferenceService.isSessionValid();
    }
}
