package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;

import java.util.List;

public interface MarketingPreferenceService {
    h.b.l_2<DataMarketingOptIn> getMarketingOptIn();

    h.b.l_2<DataMarketingOptIn> getMarketingOptInDetails();

    h.b.l_2<PreferenceGroupMeta> getPreferenceGroups();

    /**
     * Returns the non-generic h.b.b, so no typed result comes back from the update.
     */
    h.b.b updatePreferences(List<UserPreference> list);
}
