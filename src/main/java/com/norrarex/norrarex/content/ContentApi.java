/*
 * Declares the app's content reads as RxJava streams, such as banners, vouchers, stamp cards,
 * points, menus and content flags. Most are keyed by a user id, a placement or a code. Content
 * flags can also be watched through a BehaviorSubject that gives each new subscriber the latest
 * list. A nested helper calls getVouchers and chooses the refresh flag from a bit mask.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Pair;

public interface ContentApi {
    Observable<List<BannerItem>> getBanners(int placement);
    Observable<List<Voucher>> getVouchersForUser(long userId);
    Observable<List<StampCard>> getStampCardHistory(long stampCardId);
    Observable<Pair<List<MenuType>, String>> getMenuTypes(int menuId);
    Observable<List<ModuleOrderType>> getModuleOrder();
    Observable<List<BannerItem>> getBannersByPlacement(int placement);
    Observable<List<ReferredCampaign>> getReferredCampaigns(long userId);
    Observable<List<ContentFlag>> getContentFlags();
    Observable<List<Points>> getPointsForCode(String aCode);
    Observable<List<Points>> getPointsHistory(String aCode);
    Observable<List<Voucher>> getVouchers(long userId, boolean refresh);

    Observable<List<ContentFlag>> refreshContentFlag(ContentFlag contentFlag);

    Observable<List<StampCard>> getStampCards(long appUserID);
    /**
     * Returns a subject rather than a plain Observable, so a subscriber receives the most recent
     * flag list when it subscribes.
     */
    BehaviorSubject<List<ContentFlag>> observeContentFlags();
    Observable<List<InAppPurchase>> getInAppPurchasesFiltered(long userId, boolean isRestore);
    Observable<List<ModuleOrderType>> getDefaultModuleOrder();
    Observable<List<InAppPurchase>> getInAppPurchases(long userId);
    Observable<List<ReferredCampaign>> getReferredCampaignsHistory(long userId);
    Observable<List<Menu>> getMenus(long userId);

    /**
     * A class nested in an interface is implicitly public and static, so no instance of ContentApi
     * is needed to reach it.
     */
    final class ContentApiDefaults {

        // Calls getVouchers, using false for refresh when bit 2 of the mask is set.
        public static Observable getVouchers(ContentApi receiver, long userId, boolean reset, int fsId, Object obj) {
            // A non-null final argument makes the call throw instead of reaching getVouchers.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            // Example: mask 2 with reset true calls getVouchers(userId, false), while mask 0 or 1
            // keeps the reset value that was passed.
            if ((fsId & 2) != 0) {
                reset = false;
            }
            return receiver.getVouchers(userId, reset);
        }
    }

}
