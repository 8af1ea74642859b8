/*
 * Drives the stamp card detail screen. prepareCardView puts the view into a loading state and
 * chooses whether wallet actions appear. showStampCard fills the header, background, title,
 * details and stamps, refreshes the card and logs an analytics event. When config enables a
 * secondary logo or a branded layout, the retailer list is fetched asynchronously, and the
 * matching retailer's name reaches the logo after the refresh has already run.
 */
package com.norrarex.norrarex.stampcard2;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class StampCardPresenterImpl extends BasePresenter implements StampCardPresenter {
    private final AppConfigService appConfigService;
    private final RetailerService retailerRequester;
    private final StampCardView2 view;
    private final Observable<LifecycleEvent> lifecycle;
    private final RegionAnalyticsTracker mixPanelService;

    @Inject
    public StampCardPresenterImpl(StampCardView2 view, Observable<LifecycleEvent> lifecycle, RegionAnalyticsTracker mixPanelServiceInterface, AppConfigService appConfigService, RetailerService retailerRequester) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.mixPanelService = mixPanelServiceInterface;
        this.appConfigService = appConfigService;
        this.retailerRequester = retailerRequester;
    }

    private void refreshCardView() {
        getView().refreshCard();
    }

    /**
     * Fetches every retailer space and scans for the first one whose id equals the card's retailer
     * id. With no match the logo is still shown, with a null name. Example: retailers with ids 4
     * and 7 and a card for retailer 7 yield the second retailer's name.
     */
    private void loadRetailers(final StampCard stampCard) {
        Disposable disposable = RxUtils.safeAsyncIoLoading(this.retailerRequester.getRetailerSpaces(), getLifecycleProvider(), getView()).subscribe((Consumer<List<RetailerSpace>>) retailers -> {
            // Looks up the retailer of this card to label its logo
            Object obj;
            Iterator<RetailerSpace> it = retailers.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((RetailerSpace) obj).getRetailerId() == stampCard.getRetailerId()) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            RetailerSpace space = (RetailerSpace) obj;
            showSecondaryLogoForCard(stampCard, space != null ? space.getName() : null);
        }, (Consumer<Throwable>) error -> {
            String message = error.getMessage();
            if (message != null) {
                getView().showErrorMessage(message);
            }

        });
        // The subscription is kept in the presenter's disposables so it can be disposed later.
        getDisposables().add(disposable);
    }

    private void showStampCardStamps(StampCard stampCard) {
        getView().showCardStamps(stampCard);
    }

    /**
     * Default artwork overrides everything else. Otherwise a null or empty URL falls back to the
     * accent color resource, and any other string is loaded as the background image.
     */
    private void applyBackground(String imageUrl) {
        if (this.appConfigService.useDefaultArtwork()) {
            getView().showAlternateBackground();
            return;
        }
        boolean isNullOrEmpty = true;
        if (!(imageUrl == null || imageUrl.length() == 0)) {
            isNullOrEmpty = false;
        }
        if (isNullOrEmpty) {
            view.showBackgroundColor(R.color.alligator_accent_1);
        } else {
            view.setBackgroundImage(imageUrl);
        }
    }

    private void loadRetailerIfAvailable(StampCard stampCard) {
        // The non-short-circuit | calls both config getters. The lookup runs if either flag is
        // set; otherwise the retailer actions are hidden.
        if (this.appConfigService.useSecondaryLogo() | this.appConfigService.useBrandedLayout()) {
            loadRetailers(stampCard);
        } else {
            view.hideRetailerActions();
        }
    }

    /**
     * Null or empty details are skipped, so showDetails only receives text.
     */
    private void showDetailsText(String details) {
        boolean isNullOrEmpty;
        if (details == null || details.length() == 0) {
            isNullOrEmpty = true;
        } else {
            isNullOrEmpty = false;
        }
        if (!isNullOrEmpty) {
            getView().showDetails(details);
        }
    }

    /**
     * The secondary logo wins when both flags are set, and with neither flag nothing is shown. The
     * branded variant also passes the card's primary color.
     */
    private void showSecondaryLogoForCard(StampCard card, String name) {
        if (this.appConfigService.useSecondaryLogo()) {
            getView().showSecondaryLogo(card.getSecondaryLogoImage(), name);
        } else if (this.appConfigService.useBrandedLayout()) {
            getView().showColoredLogo(card.getSecondaryLogoImage(), card.getPrimaryColor(), name);
        }
    }

    private void showCardHeaderForCard(StampCard card) {
        getView().showCardHeader(card);
    }

    /**
     * Null or empty titles are skipped, so setTitle only receives text.
     */
    private void applyTitle(String title) {
        boolean isNullOrEmpty;
        if (title == null || title.length() == 0) {
            isNullOrEmpty = true;
        } else {
            isNullOrEmpty = false;
        }
        if (!isNullOrEmpty) {
            getView().setTitle(title);
        }

    }

    private void trackCardViewed(StampCard card) {
        // Logs a detail-view event carrying the card id and the retailer id.
        this.mixPanelService.logWithPayload("Stamp Card Detail", "Stamps Card", card.getId(), card.getRetailerId());
    }

    public Observable<LifecycleEvent> getLifecycleProvider() {
        return this.lifecycle;
    }

    public StampCardView2 getView() {
        return this.view;
    }

    @Override
    public void showStampCard(StampCard card) {
        // A null card is ignored, with no view update.
        if (card != null) {
            showCardHeaderForCard(card);
            applyBackground(card.getBackgroundImage());
            applyTitle(card.getDescription());
            showDetailsText(card.getDetails());
            // Retailer loading is asynchronous, so the logo may appear after the stamps are shown
            // and the card is refreshed.
            loadRetailerIfAvailable(card);
            showStampCardStamps(card);
            refreshCardView();
            trackCardViewed(card);
        }
    }

    /**
     * Resets the view before content arrives. It shows card loading, hides the progress, stamp
     * count and barcode, resets the scroll and shows the content area. Wallet-enabled configs get
     * the add-to-wallet and redeem buttons; other configs have their secondary actions hidden.
     */
    @Override
    public void prepareCardView() {
        getView().showCardLoading();
        getView().hideProgress();
        getView().hideStampsCount();
        getView().resetScroll();
        getView().hideBarcode();
        getView().showCardContent();
        if (this.appConfigService.hasWalletActions()) {
            getView().showAddToWallet();
            getView().showRedeemButton();
            return;
        }
        getView().hideSecondaryActions();
    }
}
