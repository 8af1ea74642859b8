package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;

import java.util.List;

public interface MarketingPreferenceService {
    io.reactivex.Observable<DataMarketingOptIn> getMarketingOptIn();

    io.reactivex.Observable<DataMarketingOptIn> getMarketingOptInDetails();

    io.reactivex.Observable<PreferenceGroupMeta> getPreferenceGroups();

    /**
     * Returns the non-generic io.reactivex.Completable, so no typed result comes back from the update.
     */
    io.reactivex.Completable updatePreferences(List<UserPreference> userPreferences);
}
