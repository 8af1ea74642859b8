/*
 * Implements the home-feed contract as a thin facade. Each method either forwards to one injected
 * service, reads from the app-wide AppDataCache singleton, or reads the stored user through
 * SecurePreferences. Service-backed methods mostly pass the caller's useCache through, while
 * cache-backed ones return shared subjects whose values are set elsewhere. Vouchers, payment cards
 * and all retailer spaces go through their services' defaults helpers, and the voucher path also
 * reads configuration from AppConfigService. All fields are final and set once in the constructor.
 */
package com.norrarex.norrarex.feed.home;

import android.content.Context;

import com.norrarex.lib.cardvalidation.PbbaExclusivity;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.norrarex.location.AppConfigService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataRepository implements HomeActivityInteractor {
	private final ActivityService activityFeedRequester;
	/**
	 * Supplies the voucher configuration added to each voucher request made here.
	 */
	private final AppConfigService appConfigService;
	/**
	 * Used only to open SecurePreferences when reading the current user.
	 */
	private final Context context;
	private final MarketingPreferenceService userPreferencesRequester;
	private final InAppPurchaseService yoyoIAPRequester;
	private final PaymentCardService yoyoCardsRequester;
	private final AnnouncementService yoyoCampaignsRequester;
	private final OrderingModuleService moduleRequester;
	private final UserService userRequester;
	private final PointsService pointsRequester;
	private final ReferralService referralRequester;
	private final RetailerService retailerRequester;
	private final StampCardService stampsRequester;
	private final VoucherService vouchersRequester;

	/**
	 * Every dependency is null-checked before any field is assigned, so a missing service fails
	 * construction rather than a later call.
	 */
	public UserDataRepository(Context context, AppConfigService appConfigService, ActivityService activityFeedRequester, AnnouncementService yoyoCampaignsRequester, PaymentCardService yoyoCardsRequester, InAppPurchaseService yoyoIAPRequester, OrderingModuleService moduleRequester, PointsService pointsRequester, ReferralService referralRequester, RetailerService retailerRequester, StampCardService stampsRequester, MarketingPreferenceService userPreferencesRequester, VoucherService vouchersRequester, UserService userRequester) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
		Intrinsics.checkNotNullParameter(activityFeedRequester, "activityFeedRequester");
		Intrinsics.checkNotNullParameter(yoyoCampaignsRequester, "yoyoCampaignsRequester");
		Intrinsics.checkNotNullParameter(yoyoCardsRequester, "yoyoCardsRequester");
		Intrinsics.checkNotNullParameter(yoyoIAPRequester, "yoyoIAPRequester");
		Intrinsics.checkNotNullParameter(moduleRequester, "moduleRequester");
		Intrinsics.checkNotNullParameter(pointsRequester, "pointsRequester");
		Intrinsics.checkNotNullParameter(referralRequester, "referralRequester");
		Intrinsics.checkNotNullParameter(retailerRequester, "retailerRequester");
		Intrinsics.checkNotNullParameter(stampsRequester, "stampsRequester");
		Intrinsics.checkNotNullParameter(userPreferencesRequester, "userPreferencesRequester");
		Intrinsics.checkNotNullParameter(vouchersRequester, "vouchersRequester");
		Intrinsics.checkNotNullParameter(userRequester, "userRequester");
		this.context = context;
		this.appConfigService = appConfigService;
		this.activityFeedRequester = activityFeedRequester;
		this.yoyoCampaignsRequester = yoyoCampaignsRequester;
		this.yoyoCardsRequester = yoyoCardsRequester;
		this.yoyoIAPRequester = yoyoIAPRequester;
		this.moduleRequester = moduleRequester;
		this.pointsRequester = pointsRequester;
		this.referralRequester = referralRequester;
		this.retailerRequester = retailerRequester;
		this.stampsRequester = stampsRequester;
		this.userPreferencesRequester = userPreferencesRequester;
		this.vouchersRequester = vouchersRequester;
		this.userRequester = userRequester;
	}

	@Override
	public Observable<List<ModuleOrderType>> getModuleOrderTypes(boolean useCache) {
		// Passes the caller's useCache straight to the ordering-module service.
		return this.moduleRequester.getOrderingModules(useCache);
	}

	@Override
	public BehaviorSubject<List<CompetitionEntry>> getCompetitionEntriesSubject() {
		// Both this and getCompetitionEntries return the same cache accessor, so the subject and
		// the plain Observable view come from one source.
		return AppDataCache.instance.getCompetitionEntries();
	}

	@Override
	public Observable<List<CompetitionEntry>> getCompetitionEntries() {
		return AppDataCache.instance.getCompetitionEntries();
	}

	@Override
	public Observable<List<RetailerSpace>> getRetailerSpaces() {
		// Uses getRetailerSpacesCache, not the getRetailerSpaces accessor behind
		// getRetailerSpacesSubject.
		return AppDataCache.instance.getRetailerSpacesCache();
	}

	@Override
	public User getCurrentUser() {
		// The result is whatever SecurePreferences holds for this context; no Observable is
		// involved.
		return SecurePreferences.Companion.getInstance(this.context).getUser();
	}

	@Override
	public Observable<List<Voucher>> getVouchers(String trigger, boolean useCache) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		// Goes through the voucher defaults helper with a mask and null marker. It passes the
		// caller's useCache and the voucher config, which is read from appConfigService on each
		// call.
		return VoucherService.VoucherDefaults.getVouchers$default(this.vouchersRequester, trigger, false, null, useCache, this.appConfigService.getVoucherConfig(), 6, null);
	}

	@Override
	public BehaviorSubject<List<RetailerSpace>> getRetailerSpacesSubject() {
		return AppDataCache.instance.getRetailerSpaces();
	}

	@Override
	public void disposeSubscriptions(List<Disposable> disposableBag) {
		Intrinsics.checkNotNullParameter(disposableBag, "disposableBag");
		// Hands the caller's disposable list to the shared cache's attach instead of disposing the
		// entries in this method.
		AppDataCache.instance.attach(disposableBag);
	}

	@Override
	public Observable<List<ReferredCampaign>> getReferredCampaigns(boolean useCache) {
		return this.referralRequester.getReferredCampaigns(useCache);
	}

	@Override
	public Observable<List<StampCard>> getStampCards(String trigger, Long retailerId, boolean useCache) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		// Only trigger is null-checked; a null retailerId reaches the service unchanged.
		return this.stampsRequester.getStampCards(trigger, retailerId, useCache);
	}

	@Override
	public Observable<List<Points>> getPoints(String trigger, String retailerId, boolean useCache) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		// As with stamp cards, only trigger must be non-null, and retailerId may be null.
		return this.pointsRequester.getPoints(trigger, retailerId, useCache);
	}

	@Override
	public Observable<DataMarketingOptIn> getMarketingOptIn() {
		return this.userPreferencesRequester.getMarketingOptIn();
	}

	@Override
	public Observable<List<RetailerSpace>> getRetailers() {
		// Calls the service's getRetailerSpaces without a cache flag, unlike getAllRetailerSpaces
		// below.
		return this.retailerRequester.getRetailerSpaces();
	}

	@Override
	public Observable<List<Announcement>> getAnnouncements(boolean useCache) {
		return this.yoyoCampaignsRequester.getAnnouncements(useCache);
	}

	@Override
	public BehaviorSubject<List<Voucher>> getVouchersSubject() {
		// Returns the cache subject, which also satisfies the interface's plain Observable return
		// type.
		return AppDataCache.instance.getVouchers();
	}

	@Override
	public Observable<List<PaymentCard>> getPaymentCards() {
		// Uses the payment-card defaults helper with fixed arguments, so no caller input reaches
		// this request.
		return PaymentCardService.PaymentCardDefaults.getPaymentCards$default(this.yoyoCardsRequester, "", null, false, 6, null);
	}

	@Override
	public Observable<Boolean> getHasPaymentCards() {
		// The flag comes from the shared cache rather than the card service, so it reflects what
		// the cache last recorded.
		return AppDataCache.instance.getFlagSubject();
	}

	@Override
	public Observable<List<Balance>> getBalances(String trigger, boolean useCache) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		return this.userRequester.getBalances(trigger, useCache);
	}

	@Override
	public Observable<List<PaymentCard>> getPaymentCardsSubject() {
		// Each PaymentSource the cache emits is mapped to its filtered card list, so subscribers
		// get a new list on every source update.
		Observable cards = AppDataCache.instance.getPaymentSource().map(PaymentCardsMapper.mapper);
		// RxJava's map does not return null, so this guard only states the non-null contract.
		Intrinsics.checkNotNullExpressionValue(cards, "DemSubjects.cardsSubject…t.cards.filteredCards() }");
		return cards;
	}

	@Override
	public Observable<List<RetailerSpace>> getAllRetailerSpaces(boolean useCache) {
		// Forwards useCache through the retailer defaults helper, with null for the other explicit
		// arguments.
		return RetailerService.RetailerDefaults.getAllRetailerSpaces$default(this.retailerRequester, useCache, null, null, 6, null);
	}

	@Override
	public Observable<List<InAppPurchase>> getInAppPurchases(String trigger, Long retailerId, List<? extends PbbaExclusivity> tags, boolean useCache) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		Intrinsics.checkNotNullParameter(tags, "tags");
		// tags must be non-null, though an empty list is accepted; retailerId may be null.
		return this.yoyoIAPRequester.getInAppPurchases(trigger, retailerId, tags, useCache);
	}

	@Override
	public Observable<List<Activity>> getActivities(boolean useCache) {
		return this.activityFeedRequester.getActivities(useCache);
	}

	@Override
	public Observable<User> getUserByCode(String code) {
		Intrinsics.checkNotNullParameter(code, "code");
		// Submits the code through userRequester.addReferral and emits the User that call
		// produces.
		return this.userRequester.addReferral(code);
	}

	@Override
	public Observable<User> getUser(String trigger) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");
		// Fetches the profile through getUserProfile for the given trigger.
		return this.userRequester.getUserProfile(trigger);
	}

	@Override
	public Observable<List<Discount>> getDiscounts(Integer retailerId, boolean useCache) {
		// Sends a fixed first argument together with the caller's retailerId, which may be null,
		// and useCache.
		return this.yoyoCampaignsRequester.getDiscounts("", retailerId, useCache);
	}

	@Override
	public Observable<List<CompetitionEntry>> getActiveCompetitionEntries(boolean useCache) {
		// Fetches from the activity service, unlike getCompetitionEntries, which reads the shared
		// cache.
		return this.activityFeedRequester.getCompetitionEntries(useCache);
	}
}
