/*
 * Implements the rewards contract over three services: stamp cards and vouchers go through their
 * services' defaults helpers, and open entries come straight from the activity service. Unlike
 * UserDataRepository, callers cannot choose caching here, because both list calls pass useCache
 * false explicitly. The voucher call also adds the configuration from AppConfigService.
 */
package com.norrarex.norrarex.feed.rewards;

import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.location.AppConfigService;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class RewardsRepository implements CompetitionInteractor {
	private final ActivityService activityFeedRequester;
	private final AppConfigService appConfigService;
	private final StampCardService stampsRequester;
	private final VoucherService vouchersRequester;
	
	/**
	 * Rejects any null dependency before assigning fields, and the config service is stored as
	 * appConfigService.
	 */
	public RewardsRepository(AppConfigService appConfigServiceInterface, ActivityService activityFeedRequester, StampCardService stampsRequester, VoucherService vouchersRequester) {
		Intrinsics.checkNotNullParameter(appConfigServiceInterface, "appConfigServiceInterface");
		Intrinsics.checkNotNullParameter(activityFeedRequester, "activityFeedRequester");
		Intrinsics.checkNotNullParameter(stampsRequester, "stampsRequester");
		Intrinsics.checkNotNullParameter(vouchersRequester, "vouchersRequester");
		this.appConfigService = appConfigServiceInterface;
		this.activityFeedRequester = activityFeedRequester;
		this.stampsRequester = stampsRequester;
		this.vouchersRequester = vouchersRequester;
	}
	
	@Override
	public Observable<List<StampCard>> getStampCards(String trigger) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		// Hands the helper a null retailerId, useCache false, a mask and a null marker.
		return StampCardService.StampCardDefaults.getStampCards$default(this.stampsRequester, trigger, null, false, 6, null);
	}
	
	@Override
	public Observable<List<Voucher>> getVouchers(String trigger) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		// Uses the same voucher helper as UserDataRepository but fixes useCache to false and
		// passes a different mask; the voucher config is read again on each call.
		return VoucherService.VoucherDefaults.getVouchers$default(this.vouchersRequester, trigger, false, null, false, this.appConfigService.getVoucherConfig(), 14, null);
	}
	
	@Override
	public Observable<OpenEntry> getOpenEntry(int entryId) {
		// Forwards the entry id unchanged, with no range check here.
		return this.activityFeedRequester.getOpenEntry(entryId);
	}
}
