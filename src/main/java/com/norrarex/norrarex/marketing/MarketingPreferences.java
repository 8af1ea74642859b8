/*
 * Contract for reading marketing preference groups and opt-in details, saving a user's chosen
 * preferences, and deciding from a stored flag and the session state whether to show a preference.
 */
package com.norrarex.norrarex.marketing;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;

import io.reactivex.Observable;

import java.util.List;

public interface MarketingPreferences {

    Observable<PreferenceGroupMeta> getPreferenceGroupMeta();

    Observable<DataMarketingOptIn> getMarketingOptIn();

    io.reactivex.Completable saveMarketingPreferences(List<UserPreference> list);

    boolean shouldShowPreference(String preferenceFlag);

    boolean isSessionActive();
}
