/*
 * Pushes each fetched campaign list into AppDataCache's referred-campaigns subject, so its
 * observers see the network result before CampaignsSaver writes it locally.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CampaignsPublisher<T> implements Consumer<List<ReferredCampaign>> {
	public static final CampaignsPublisher INSTANCE = new CampaignsPublisher();

	CampaignsPublisher() {
	}

	@Override
	public final void accept(List<ReferredCampaign> list) {
		AppDataCache.INSTANCE.getReferredCampaigns().onNext(list);
	}
}
