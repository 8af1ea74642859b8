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

import h.b.l_2;

import h.b.h0.a;

import java.util.List;

import kotlin.Pair;

/**
 * Content endpoints; every method except observeContentFlags shares one return wrapper type.
 */
public interface ContentApi {
    l_2<List<BannerItem>> getBanners(int placement);
    l_2<List<Voucher>> getVouchersForUser(long userId);
    l_2<List<StampCard>> getStampCardHistory(long stampCardId);
    l_2<Pair<List<MenuType>, String>> getMenuTypes(int menuId);
    l_2<List<ModuleOrderType>> getModuleOrder();
    l_2<List<BannerItem>> getBannersByPlacement(int placement);
    l_2<List<ReferredCampaign>> getReferredCampaigns(long userId);
    l_2<List<ContentFlag>> getContentFlags();
    l_2<List<Points>> getPointsForCode(String aCode);
    l_2<List<Points>> getPointsHistory(String aCode);
    l_2<List<Voucher>> getVouchers(long userId, boolean refresh);

    l_2<List<ContentFlag>> refreshContentFlag(ContentFlag contentFlag);

    l_2<List<StampCard>> getStampCards(long appUserID);
    a<List<ContentFlag>> observeContentFlags();
    l_2<List<InAppPurchase>> getInAppPurchasesFiltered(long userId, boolean isRestore);
    l_2<List<ModuleOrderType>> getDefaultModuleOrder();
    l_2<List<InAppPurchase>> getInAppPurchases(long userId);
    l_2<List<ReferredCampaign>> getReferredCampaignsHistory(long userId);
    l_2<List<Menu>> getMenus(long userId);

    /**
     * Static helper standing in for Kotlin default arguments on getVouchers.
     */
    final class ContentApiDefaults {

        // Calls getVouchers, using false for refresh when bit 2 of the mask is set.
        public static l_2 getVouchers(ContentApi receiver, long userId, boolean reset, int fsId, Object obj) {
            // A non-null trailing argument marks a super call, which this helper refuses instead
            // of ignoring.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            // Mask 2 (or 3) forces refresh to false whatever was passed; bit 1 (userId) is
            // ignored, so userId always goes through unchanged.
            if ((fsId & 2) != 0) {
                reset = false;
            }
            return receiver.getVouchers(userId, reset);
        }
    }

}
