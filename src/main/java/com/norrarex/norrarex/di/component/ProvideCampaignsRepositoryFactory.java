package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.content.ContentApi;

import dagger.internal.Preconditions;

/**
 * Static helper that builds the ContentApi through AppModule.provideCampaignsRepository. It takes
 * the AppConfigService and nine service interfaces, covering announcements, content flags, in-app
 * purchases, ordering modules, orders, points, referrals, stamp cards and vouchers. A null result
 * is rejected.
 */
public final class ProvideCampaignsRepositoryFactory {
    public static ContentApi provideCampaignsRepository(AppModule appModule, AppConfigService appConfigService, AnnouncementService announcementService, ContentFlagService contentFlagService, InAppPurchaseService inAppPurchaseService, OrderingModuleService orderingModuleService, OrderService2 orderService2, PointsService pointsService, ReferralService referralService, StampCardService stampCardService, VoucherService voucherService) {
        // The ten arguments pass through unchanged in the order declared above. If the parameters
        // of AppModule.provideCampaignsRepository change, both this call and this method's
        // signature must change with them.
        ContentApi provideCampaignsRepository = appModule.provideCampaignsRepository(appConfigService, announcementService, contentFlagService, inAppPurchaseService, orderingModuleService, orderService2, pointsService, referralService, stampCardService, voucherService);
        Preconditions.checkNotNullFromProvides(provideCampaignsRepository);
        return provideCampaignsRepository;
    }
}
