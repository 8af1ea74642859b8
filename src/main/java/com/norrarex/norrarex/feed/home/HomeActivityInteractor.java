/*
 * Defines the home-feed data contract: cached Observables, live subjects and one synchronous user
 * read, plus a static helper class that fills in omitted arguments before delegating to the
 * interface. Each helper method tests its mask bit by bit and replaces each flagged argument with
 * a fixed default (null, an empty list, or useCache true). It then calls the matching interface
 * method. A non-null marker is always refused with UnsupportedOperationException, so callers must
 * pass null and a mask whose bits follow the argument positions.
 */
package com.norrarex.norrarex.feed.home;

import com.norrarex.lib.cardvalidation.PbbaExclusivity;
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface HomeActivityInteractor {
	Observable<List<ModuleOrderType>> getModuleOrderTypes(boolean useCache);

	BehaviorSubject<List<CompetitionEntry>> getCompetitionEntriesSubject();

	Observable<List<CompetitionEntry>> getCompetitionEntries();

	Observable<List<RetailerSpace>> getRetailerSpaces();

	/**
	 * Unlike the rest of the contract, this returns the stored user directly instead of an
	 * Observable.
	 */
	User getCurrentUser();

	Observable<List<Voucher>> getVouchers(String trigger, boolean useCache);

	BehaviorSubject<List<RetailerSpace>> getRetailerSpacesSubject();

	/**
	 * Takes a list of Disposables owned by the caller; the implementation decides what happens to
	 * them.
	 */
	void disposeSubscriptions(List<Disposable> disposableBag);

	Observable<List<ReferredCampaign>> getReferredCampaigns(boolean useCache);

	Observable<List<StampCard>> getStampCards(String trigger, Long retailerId, boolean useCache);

	Observable<List<Points>> getPoints(String trigger, String retailerId, boolean useCache);

	Observable<DataMarketingOptIn> getMarketingOptIn();

	Observable<List<RetailerSpace>> getRetailers();

	/**
	 * Declared as a plain Observable, although the repository returns its cache subject here.
	 */
	Observable<List<Voucher>> getVouchersSubject();

	Observable<List<Announcement>> getAnnouncements(boolean useCache);

	Observable<List<PaymentCard>> getPaymentCards();

	Observable<Boolean> getHasPaymentCards();

	Observable<List<Balance>> getBalances(String trigger, boolean useCache);

	Observable<List<PaymentCard>> getPaymentCardsSubject();

	Observable<List<RetailerSpace>> getAllRetailerSpaces(boolean useCache);

	Observable<List<InAppPurchase>> getInAppPurchases(String trigger, Long retailerId, List<? extends PbbaExclusivity> tags, boolean useCache);

	Observable<List<Activity>> getActivities(boolean useCache);

	Observable<User> getUserByCode(String code);

	Observable<User> getUser(String trigger);

	Observable<List<Discount>> getDiscounts(Integer retailerId, boolean useCache);

	Observable<List<CompetitionEntry>> getActiveCompetitionEntries(boolean useCache);

	final class HomeActivityInteractorDefaults {
		/**
		 * Bit 1 marks useCache as omitted and forces it to true. Example: mask 1 with useCache
		 * false calls getAllRetailerSpaces(true).
		 */
		public static Observable getAllRetailerSpaces(HomeActivityInteractor homeActivityInteractor, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getAllRetailerSpaces((mask & 1) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllRetailerSpaces");
		}

		/**
		 * Same single-bit rule: bit 1 forces useCache to true, and otherwise the caller's value is
		 * kept.
		 */
		public static Observable getAnnouncements(HomeActivityInteractor homeActivityInteractor, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getAnnouncements((mask & 1) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncements");
		}

		/**
		 * Bit 1 clears retailerId to null and bit 2 forces useCache to true. Example: mask 3 with
		 * retailerId 5 and useCache false calls getDiscounts(null, true), and mask 2 calls
		 * getDiscounts(5, true).
		 */
		public static Observable getDiscounts(HomeActivityInteractor homeActivityInteractor, Integer retailerId, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getDiscounts((mask & 1) != 0 ? null : retailerId, (mask & 2) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscounts");
		}

		/**
		 * trigger has no bit and is always passed through. Bit 2 nulls retailerId, bit 4 swaps
		 * tags for an empty list and bit 8 forces useCache to true. Example: mask 12 keeps
		 * retailerId but sends an empty tag list with useCache true.
		 */
		public static Observable getInAppPurchases(HomeActivityInteractor homeActivityInteractor, String trigger, Long retailerId, List tags, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getInAppPurchases(trigger, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? CollectionsKt.emptyList() : tags, (mask & 8) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIAPs");
		}

		/**
		 * Bit 2 nulls retailerId and bit 4 forces useCache to true; bit 1 is never read, so
		 * trigger is used as given. Example: mask 4 with retailerId "r1" calls getPoints(trigger,
		 * "r1", true).
		 */
		public static Observable getPoints(HomeActivityInteractor homeActivityInteractor, String trigger, String retailerId, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getPoints(trigger, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPoints");
		}

		/**
		 * Bit 1 forces useCache to true, and otherwise the caller's value is kept.
		 */
		public static Observable getReferredCampaigns(HomeActivityInteractor homeActivityInteractor, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getReferredCampaigns((mask & 1) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReferredCampaigns");
		}

		/**
		 * Follows getPoints but with a Long id: bit 2 nulls retailerId, bit 4 forces useCache to
		 * true, and trigger always passes through. Example: mask 2 with retailerId 9 and useCache
		 * false calls getStampCards(trigger, null, false).
		 */
		public static Observable getStampCards(HomeActivityInteractor homeActivityInteractor, String trigger, Long retailerId, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getStampCards(trigger, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStampCards");
		}

		/**
		 * useCache is read from bit 2, matching its second position, so mask 1 alone changes
		 * nothing and both arguments pass through.
		 */
		public static Observable getVouchers(HomeActivityInteractor homeActivityInteractor, String trigger, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return homeActivityInteractor.getVouchers(trigger, (mask & 2) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
		}
	}
}
