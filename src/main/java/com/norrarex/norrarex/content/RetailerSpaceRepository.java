/*
 * Serves per-retailer content streams behind ContentApi from two kinds of source. Some read the
 * shared AppDataCache subjects and keep the items whose retailer id matches. Others call a
 * requester service with the "Retailer Space" tag and usually drop its first emission with
 * skip(1). Several streams are then reordered by the singleton Sorted* functions. Banner streams
 * join an announcement stream and a discount stream through combineLatest. Every field is set once
 * in the constructor, and no mutable state is kept.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.cardvalidation.PbbaExclusivity;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.location.AppConfigService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerSpaceRepository implements ContentApi {
    /**
     * Read only by getVouchersForUser, which fetches the voucher features on each call.
     */
    private final AppConfigService appConfigService;

    /**
     * Supplies both the campaign announcements and the campaign discounts used by
     * getBannersByPlacement.
     */
    private final AnnouncementService yoyoCampaignsRequester;

    /**
     * Used both for the full flag list and for refreshing a single flag by its id.
     */
    private final ContentFlagService yoyoContentFlagRequester;

    private final InAppPurchaseService yoyoIapRequester;

    private final OrderingModuleService moduleRequester;

    private final OrderService2 orderingRequester;

    private final PointsService pointsRequester;

    private final ReferralService referralRequester;

    private final StampCardService stampsRequester;

    private final VoucherService vouchersRequester;

    public RetailerSpaceRepository(AppConfigService appConfigService, AnnouncementService yoyoCampaignsRequester, ContentFlagService yoyoContentFlagRequester, InAppPurchaseService yoyoIAPRequester, OrderingModuleService moduleRequester, OrderService2 orderingRequester, PointsService pointsRequester, ReferralService referralRequester, StampCardService stampsRequester, VoucherService vouchersRequester) {
        // Every dependency is checked before any field is assigned, so a null argument throws and
        // no partly built repository exists.
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(yoyoCampaignsRequester, "yoyoCampaignsRequester");
        Intrinsics.checkNotNullParameter(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        Intrinsics.checkNotNullParameter(yoyoIAPRequester, "yoyoIAPRequester");
        Intrinsics.checkNotNullParameter(moduleRequester, "moduleRequester");
        Intrinsics.checkNotNullParameter(orderingRequester, "orderingRequester");
        Intrinsics.checkNotNullParameter(pointsRequester, "pointsRequester");
        Intrinsics.checkNotNullParameter(referralRequester, "referralRequester");
        Intrinsics.checkNotNullParameter(stampsRequester, "stampsRequester");
        Intrinsics.checkNotNullParameter(vouchersRequester, "vouchersRequester");
        this.appConfigService = appConfigService;
        this.yoyoCampaignsRequester = yoyoCampaignsRequester;
        this.yoyoContentFlagRequester = yoyoContentFlagRequester;
        this.yoyoIapRequester = yoyoIAPRequester;
        this.moduleRequester = moduleRequester;
        this.orderingRequester = orderingRequester;
        this.pointsRequester = pointsRequester;
        this.referralRequester = referralRequester;
        this.stampsRequester = stampsRequester;
        this.vouchersRequester = vouchersRequester;
    }

    /**
     * Each emission of the cached announcement list becomes a new list holding only this
     * retailer's items, which are then sorted. A cache list with no match still emits an empty
     * list; it does not skip the emission.
     */
    private final Observable<List<Announcement>> getAnnouncementsForRetailer(final int retailerId) {
        return AppDataCache.instance.getAnnouncements()
                .map(new Function<List<Announcement>, List<Announcement>>() {
                    @Override
                    public List<Announcement> apply(List<Announcement> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList<Announcement> list = new ArrayList<>();
                        Iterator<Announcement> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Announcement item = iterator.next();
                            // The ids are compared as primitive ints, so only exact numeric
                            // equality keeps an item.
                            if (item.getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                })
                .map(SortedAnnouncements.INSTANCE);
    }

    /**
     * Applies the same per-emission retailer filter as the announcements, but adds no sort, so
     * discounts keep the cache's order.
     */
    private final Observable<List<Discount>> getDiscountsForRetailer(final int retailerId) {
        return AppDataCache.instance.getDiscounts()
                .map(new Function<List<Discount>, List<Discount>>() {
                    @Override
                    public List<Discount> apply(List<Discount> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList<Discount> list = new ArrayList<>();
                        Iterator<Discount> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Discount item = iterator.next();
                            if (item.getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });
    }

    /**
     * The first emission from the announcement service is dropped. Each later list is then
     * filtered to this retailer and sorted by SortedCampaignAnnouncements.
     */
    private final Observable<List<Announcement>> getCampaignAnnouncements(final int retailerId) {
        return AnnouncementService.AnnouncementDefaults.getAnnouncements$default(yoyoCampaignsRequester, false, 1, null).skip(1)
                .map(new Function<List<Announcement>, List<Announcement>>() {
                    @Override
                    public List<Announcement> apply(List<Announcement> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList<Announcement> list = new ArrayList<>();
                        Iterator<Announcement> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Announcement item = iterator.next();
                            if (item.getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                })
                .map(SortedCampaignAnnouncements.INSTANCE);
    }

    private final Observable<List<Discount>> getCampaignDiscounts(int retailerId) {
        // The service is asked for this retailer's discounts directly, so no local filter is
        // applied; its first emission is dropped.
        return AnnouncementService.AnnouncementDefaults.getDiscounts$default(yoyoCampaignsRequester, "Retailer Space", retailerId, false, 4, null).skip(1);
    }

    @Override
    public Observable<List<BannerItem>> getBanners(int retailerId) {
        // Nothing is emitted until both sources have produced a list; after that, every new
        // emission from either source is merged with the other's latest list. Example:
        // announcements [A1] and discounts [D1, D2] give [A1, D1, D2]; a later announcements list
        // [A1, A2] gives [A1, A2, D1, D2].
        Observable<List<BannerItem>> observable = Observable.combineLatest(getAnnouncementsForRetailer(retailerId), getDiscountsForRetailer(retailerId), BannerMerger.INSTANCE);
        // Throws if combineLatest returned null; the string is only the failure message.
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.combineLatest…  .plus(discounts)\n    })");
        return observable;
    }

    @Override
    public Observable<List<InAppPurchase>> getInAppPurchases(final long retailerId) {
        // Filters cached in-app purchases by comparing the long retailer id, then orders each
        // result with SortedInAppPurchases.
        return AppDataCache.instance.getInAppPurchases()
                .map(new Function<List<InAppPurchase>, List<InAppPurchase>>() {
                    @Override
                    public List<InAppPurchase> apply(List<InAppPurchase> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList<InAppPurchase> list = new ArrayList<>();
                        Iterator<InAppPurchase> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            InAppPurchase item = iterator.next();
                            if (item.getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                })
                .map(SortedInAppPurchases.INSTANCE);
    }

    @Override
    public Observable<List<StampCard>> getStampCards(long retailerId) {
        // Stamp cards come from the service for this retailer, and its first emission is dropped.
        return StampCardService.StampCardDefaults.getStampCards$default(stampsRequester, "Retailer Space", retailerId, false, 4, null).skip(1);
    }

    @Override
    public Observable<List<StampCard>> getStampCardHistory(final long retailerId) {
        // History is served from the cache instead, filtered to this retailer and left in cache
        // order.
        return AppDataCache.instance.getStampCards()
                .map(new Function<List<StampCard>, List<StampCard>>() {
                    @Override
                    public List<StampCard> apply(List<StampCard> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList<StampCard> list = new ArrayList<>();
                        Iterator<StampCard> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            StampCard item = iterator.next();
                            if (item.getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });
    }

    @Override
    public Observable<List<Voucher>> getVouchersForUser(long retailerId) {
        // The voucher features are read from appConfigService each time this method is called, not
        // once per repository; the first service emission is dropped.
        Observable<List<Voucher>> observable = VoucherService.VoucherDefaults.getVouchers$default(vouchersRequester, "Retailer Space", false, retailerId, false, appConfigService.getVoucherFeatures(), 8, null).skip(1);
        Intrinsics.checkNotNullExpressionValue(observable, "vouchersRequester.getVou…oucherFeatures()).skip(1)");
        return observable;
    }

    @Override
    public Observable<Pair<List<MenuType>, String>> getMenuTypes(final int retailerId) {
        // Each emission of the retailer-space cache is scanned from the start. If several spaces
        // share the retailer id, only the earliest in the list is used.
        return AppDataCache.instance.getRetailerSpacesCache()
                .map(new Function<List<RetailerSpace>, RetailerSpace>() {
                    @Override
                    public RetailerSpace apply(List<RetailerSpace> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // first retailer space of this retailer, or null
                        Iterator<RetailerSpace> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            RetailerSpace item = iterator.next();
                            if (item.getRetailerId() == retailerId) {
                                return item;
                            }
                        }
                        return null;
                    }
                })
                .map(MenuTypesAndUrlMapper.INSTANCE);
    }

    @Override
    public Observable<List<ModuleOrderType>> getModuleOrder() {
        // Module order comes straight from the cache and is not filtered by retailer.
        return AppDataCache.instance.getModuleOrderTypes();
    }

    @Override
    public Observable<List<InAppPurchase>> getInAppPurchasesFiltered(long retailerId, boolean pbbaExclusive) {
        // When pbbaExclusive is true, the filter list holds the single pbba_exclusive value; when
        // false, an empty list is sent.
        List list = pbbaExclusive ? CollectionsKt.listOf(PbbaExclusivity.pbba_exclusive) : CollectionsKt.emptyList();
        // The first service emission is dropped, and each later list is sorted by end date, then
        // by id descending.
        return InAppPurchaseService.InAppPurchaseDefaults.getInAppPurchases$default(yoyoIapRequester, "Retailer Space", retailerId, list, false, 8, null)
                .skip(1)
                .map(SortedInAppPurchasesByRetailer.INSTANCE);
    }

    @Override
    public Observable<List<Points>> getPointsHistory(final String retailerId) {
        // The id here is a String, and a null id throws immediately.
        Intrinsics.checkNotNullParameter(retailerId, "retailerId");
        return AppDataCache.instance.getPoints()
                .map(new Function<List<Points>, List<Points>>() {
                    @Override
                    public List<Points> apply(List<Points> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList list = new ArrayList();
                        Iterator<Points> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Ids are compared with equals, so "12" matches another "12" by
                            // content, and a null item id matches nothing.
                            if (Intrinsics.areEqual(((Points) item).getRetailerId(), retailerId)) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });
    }

    @Override
    public Observable<List<ModuleOrderType>> getDefaultModuleOrder() {
        // Unlike most service calls in this class, this stream drops no emission.
        return OrderingModuleService.OrderingModuleDefaults.getOrderingModules$default(moduleRequester, false, 1, null);
    }

    @Override
    public Observable<List<ReferredCampaign>> getReferredCampaigns(final long retailerId) {
        // The service returns campaigns for every retailer, so each list is filtered locally to
        // this retailer; no emission is skipped.
        Observable<List<ReferredCampaign>> observable = ReferralService.ReferralDefaults.getReferredCampaigns$default(referralRequester, false, 1, null)
                .map(new Function<List<ReferredCampaign>, List<ReferredCampaign>>() {
                    @Override
                    public List<ReferredCampaign> apply(List<ReferredCampaign> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList list = new ArrayList();
                        Iterator<ReferredCampaign> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((ReferredCampaign) item).getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(observable, "referralRequester.getRef…rId == retailerId\n    } }");
        return observable;
    }

    @Override
    public Observable<List<ContentFlag>> getContentFlags() {
        // Returns flags for all retailers, neither filtered nor skipped.
        return ContentFlagService.ContentFlagDefaults.getContentFlags$default(yoyoContentFlagRequester, false, 1, null);
    }

    @Override
    public Observable<List<BannerItem>> getBannersByPlacement(int retailerId) {
        // Both sources skip their first emission, so the first merged banner list appears only
        // after each service has emitted at least twice.
        Observable<List<BannerItem>> observable = Observable.combineLatest(getCampaignAnnouncements(retailerId), getCampaignDiscounts(retailerId), BannerMergerWithCampaigns.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.combineLatest…lus(discounts)\n        })");
        return observable;
    }

    @Override
    public Observable<List<ReferredCampaign>> getReferredCampaignsHistory(final long retailerId) {
        // Same retailer filter as getReferredCampaigns, but it reads the cached referred campaigns
        // instead of calling the service.
        Observable<List<ReferredCampaign>> observable = AppDataCache.instance.getReferredCampaigns()
                .map(new Function<List<ReferredCampaign>, List<ReferredCampaign>>() {
                    @Override
                    public List<ReferredCampaign> apply(List<ReferredCampaign> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList list = new ArrayList();
                        Iterator<ReferredCampaign> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((ReferredCampaign) item).getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(observable, "DemSubjects.referredCamp…d\n            }\n        }");
        return observable;
    }

    @Override
    public Observable<List<Points>> getPointsForCode(String retailerId) {
        Intrinsics.checkNotNullParameter(retailerId, "retailerId");
        // Points are requested by the String retailer id, and the first emission is dropped.
        return PointsService.PointsDefaults.getPoints$default(pointsRequester, "Retailer Space", retailerId, false, 4, null).skip(1);
    }

    @Override
    public Observable<List<Menu>> getMenus(long retailerId) {
        // Each menu list from the ordering service is reordered by SortedMenus before it reaches
        // subscribers.
        Observable<List<Menu>> observable = orderingRequester.getMenus(retailerId).map(SortedMenus.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "orderingRequester.getRet…t.id })\n                }");
        return observable;
    }

    @Override
    public Observable<List<Voucher>> getVouchers(final long retailerId, boolean includeAll) {
        // Cached vouchers are filtered to this retailer, and their order is kept.
        return AppDataCache.instance.getVouchers()
                .map(new Function<List<Voucher>, List<Voucher>>() {
                    @Override
                    public List<Voucher> apply(List<Voucher> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ArrayList list = new ArrayList();
                        Iterator<Voucher> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((Voucher) item).getRetailerId() == retailerId) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> observeContentFlags() {
        // Returns the cache's BehaviorSubject itself, so a new subscriber receives its current
        // value at once if one has been set.
        return AppDataCache.instance.getContentFlags();
    }

    @Override
    public Observable<List<ContentFlag>> refreshContentFlag(ContentFlag flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        // Only the flag's id is sent; the other fields of the passed flag are not used.
        return yoyoContentFlagRequester.getContentFlagsById(flag.getId());
    }
}
