/*
 * Presenter for the banner detail screen. On a click it asks RetailerBannerInteractor for both an
 * announcement and a discount at the given index and retailer. It logs an analytics event and
 * binds whichever item was found to the BannerView, with announcements taking priority, then hides
 * the progress indicator. The header or image choice follows the app config's NCA flags, read
 * again on each bind. For guest sessions, dismissing the opt-in prompt updates a stored counter.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.interactors.retailerBanner.RetailerBannerInteractor;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BannerListPresenterImpl extends BasePresenter implements BannerListPresenter {
    private final BannerView view;
    private final RetailerBannerInteractor retailerBannerInteractor;
    private final AnalyticsTracker analyticsService;
    private final SessionRepository securedPreferenceService;
    private final KeyValueStore preferenceService;
    private final AppConfigService appConfigService;
    private final AnalyticsStrings analyticsStringValue;

    @Inject
    public BannerListPresenterImpl(BannerView view, Observable<LifecycleEvent> lifecycle, RetailerBannerInteractor retailerBannerInteractor,
            AnalyticsTracker analyticsService, SessionRepository
            securedPreferenceService, KeyValueStore preferenceService, AppConfigService appConfigService, AnalyticsStrings
            analyticsStringValue) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(retailerBannerInteractor, "retailerBannerInteractor");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(securedPreferenceService, "securedPreferenceService");
        Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(analyticsStringValue, "analyticsStringValue");
        this.view = view;
        this.retailerBannerInteractor = retailerBannerInteractor;
        this.analyticsService = analyticsService;
        this.securedPreferenceService = securedPreferenceService;
        this.preferenceService = preferenceService;
        this.appConfigService = appConfigService;
        this.analyticsStringValue = analyticsStringValue;
    }

    public BannerView getView() {
        return view;
    }

    /**
     * With NCA on, a header replaces images: the NCA v2 header if that flag is set, else the
     * default one. With NCA off, a non-null secondary asset URL becomes a one-element image array.
     * A null name or description skips only that call. Header, terms and info are always shown,
     * and both call-to-action elements are always hidden.
     */
    public void bindDiscount(Discount discount) {
        Intrinsics.checkNotNullParameter(discount, "discount");

        if (appConfigService.isNcaEnabled()) {
            if (appConfigService.isNcaV2Enabled()) {
                getView().showNcaHeader();
            } else {
                getView().showDefaultHeader();
            }
        } else {
            String assetUrl = discount.getSecondaryAssetUrl();
            if (assetUrl != null) {
                getView().showImages(new String[]{assetUrl});
            }
        }

        String discountTitle = discount.getName();
        if (discountTitle != null) {
            getView().showTitle(discountTitle);
        }
        getView().showDiscountHeader(discount);
        String discountDescription = discount.getDescription();
        if (discountDescription != null) {
            getView().showDescription(discountDescription);
        }
        getView().showDiscountTerms();
        getView().showDiscountInfo(discount);
        getView().hideCallToActionButton();
        getView().hideCallToAction();
    }

    public void bindAnnouncement(Announcement announcement) {
        boolean hideCallToAction;
        Intrinsics.checkNotNullParameter(announcement, "announcement");

        if (appConfigService.isNcaEnabled()) {
            if (appConfigService.isNcaV2Enabled()) {
                getView().showNcaHeader();
            } else {
                getView().showDefaultHeader();
            }
        } else {
            BrandAnnouncementContent brandAnnouncementContent = announcement.getBrandAnnouncementAssets();
            if (brandAnnouncementContent != null) {
                String[] images = brandAnnouncementContent.getImagesArray();
                if (images != null) {
                    getView().showImages(images);
                }
            }

            // This runs after the brand assets, so when both exist showImages is called twice and
            // the single image is passed last. getImage() must be non-null here.
            if (announcement.getImage().length() > 0) {
                getView().showImages(new String[]{announcement.getImage()});
            }
        }

        // The call to action is shown only when both title and link are non-empty. For example, a
        // title of "Shop" with an empty link still hides it.
        CharSequence callToActionTitle = announcement.getCallToActionTitle();
        if (callToActionTitle == null || callToActionTitle.length() == 0) {
            hideCallToAction = true;
        } else {
            CharSequence callToActionLink = announcement.getCallToActionLink();
            hideCallToAction = callToActionLink == null || callToActionLink.length() == 0;
        }

        if (hideCallToAction) {
            getView().hideCallToAction();
            getView().hideCallToActionButton();
        } else {
            getView().showCallToAction();
            getView().showAnnouncementDetails(announcement);
            getView().showAnnouncementAction();
        }

        // Unlike in bindDiscount, title, subtitle and description are passed without null checks.
        // finishAnnouncementUpdate follows every other view update.
        getView().showTitle(announcement.getTitle());
        getView().showSubtitle(announcement.getSubtitle());
        getView().showDescription(announcement.getDescription());
        getView().showValidity(announcement.getRule(), announcement.getVisibleTo(), announcement.getDisplayVisibleTo());
        getView().finishAnnouncementUpdate();
    }

    @Override
    public void dismissOptInPrompt() {
        // Only guest sessions touch the stored counter; other sessions leave it unchanged.
        if (securedPreferenceService.isGuest()) {
            preferenceService.incrementInt("announcements_opt_in_status", 0);
        }
    }

    @Override
    public void onBannerClicked(int index, long retailerId) {
        // Both lookups run before either is checked. An announcement wins when both are found, and
        // when neither is found nothing is bound but progress is still hidden.
        Announcement announcement = retailerBannerInteractor.getAnnouncement(index, retailerId);
        Discount discount = retailerBannerInteractor.getDiscount(index, retailerId);
        if (announcement != null) {
            if (announcement.isBrandAnnouncement()) {
                // Brand announcements log a named detail event with their retailer id; other
                // announcements are logged as a viewed banner.
                analyticsService.logNameEvent(analyticsStringValue.getAnalyticsDetailBrandAnnouncement(),
                        announcement.getRetailerId());
            } else {
                analyticsService.logBannerViewed(announcement);
            }
            bindAnnouncement(announcement);
        } else if (discount != null) {
            analyticsService.logNameEvent(analyticsStringValue.getAnalyticsDetailDiscount(), discount.getRetailerId());
            bindDiscount(discount);
        }
        getView().hideProgress();
    }
}
