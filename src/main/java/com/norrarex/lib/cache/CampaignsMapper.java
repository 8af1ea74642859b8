/*
 * Maps a referral campaigns response to its campaign list; ReferralRepository applies it right
 * after HTTP error parsing, before the list is published and saved.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralCampaigns;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class CampaignsMapper<T, R> implements Function<Response<DataReferralCampaigns>, List<? extends ReferredCampaign>> {
    public static final CampaignsMapper INSTANCE = new CampaignsMapper();

    CampaignsMapper() {
    }

    @Override
    public final List<ReferredCampaign> apply(Response<DataReferralCampaigns> it) {
        // A null getData() throws here, and that exception reaches the repository's
        // onErrorResumeNext handler.
        return it.getData().getReferralCampaigns();
    }
}
