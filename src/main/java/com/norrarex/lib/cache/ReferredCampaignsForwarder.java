/*
 * Forwards each referred campaign list, unchanged and unfiltered, to the AppDataCache referred
 * campaigns subject, whose subscribers receive it through onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ReferredCampaignsForwarder<T> implements Consumer<List<ReferredCampaign>> {
    public static final ReferredCampaignsForwarder INSTANCE = new ReferredCampaignsForwarder();

    ReferredCampaignsForwarder() {
    }

    @Override
    public final void accept(List<ReferredCampaign> it) {
        AppDataCache.instance.getReferredCampaigns().onNext(it);
    }
}
