/*
 * Fills the offer detail view from one InAppPurchase and logs one analytics event per
 * presentation. presentOffer pushes the purchase's fields to the view. It then chooses between the
 * ticket branch and the plain in-app purchase branch, so only one details section and one
 * analytics event are produced per call. The view and tracker are injected once and held for the
 * presenter's lifetime.
 */
package com.norrarex.norrarex.offerdetail;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.data.InAppPurchaseKt;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

public final class OfferDetailPresenterImpl extends BasePresenter implements OfferDetailPresenter {
    private final RegionAnalyticsTracker mixPanelService;
    private final OfferDetailView view;

    /**
     * The lifecycle observable is injected under the "DetailedOfferLifecycle" name but is not kept
     * by this class.
     */
    @Inject
    public OfferDetailPresenterImpl(OfferDetailView offerDetailView, @Named("DetailedOfferLifecycle") Observable<LifecycleEvent> observableLifecycle, RegionAnalyticsTracker mixPanelServiceInterface) {
        super();
        this.view = offerDetailView;
        this.mixPanelService = mixPanelServiceInterface;
    }

    public OfferDetailView getView() {
        return this.view;
    }

    @Override
    public void presentOffer(InAppPurchase inAppPurchase) {
        String name = inAppPurchase.getName();
        if (name != null) {
            getView().showName(name);
        }
        String description = inAppPurchase.getDescription();
        if (description != null) {
            getView().showDescription(description);
        }
        String secondaryAssetUrl = inAppPurchase.getSecondaryAssetUrl();
        if (secondaryAssetUrl != null) {
            getView().showSecondaryImage(secondaryAssetUrl);
        }
        getView().showOfferSummary(inAppPurchase);
        getView().showOfferDetails(inAppPurchase);
        // The badge is set explicitly in both branches, so the view never keeps the state from an
        // earlier offer.
        if (inAppPurchase.getPbbaExclusive()) {
            getView().showPbbaBadge();
        } else {
            getView().hidePbbaBadge();
        }
        // Tickets return early from this branch. Ticket details and the "Ticket Detail" event
        // never appear together with IAP details or the "Offer Detail" event.
        boolean isTicket = InAppPurchaseKt.isTicket(inAppPurchase);
        if (isTicket) {
            Date eventDate = inAppPurchase.getEventDate();
            if (eventDate != null) {
                getView().showEventDate(eventDate);
            }
            getView().showTicketDetails(inAppPurchase);
            // Logs the screen name, the item type, the offer id and the retailer id, so ticket
            // views can be told apart from IAP views.
            this.mixPanelService.logWithPayload("Ticket Detail", "Ticket", inAppPurchase.getId(), inAppPurchase.getRetailerId());
            return;
        }
        getView().showIapDetails(inAppPurchase);
        this.mixPanelService.logWithPayload("Offer Detail", "IAP", inAppPurchase.getId(), inAppPurchase.getRetailerId());
    }
}
