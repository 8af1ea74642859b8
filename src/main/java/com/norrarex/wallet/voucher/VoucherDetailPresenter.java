/*
 * Fills a voucher screen and handles its open and share actions. showVoucher stores the voucher,
 * pushes each non-blank field to the view, picks a date, shows or hides the redemption count and
 * ends with loadBarcode, which shows an OTP barcode from the session or else requests a refresh.
 * openVoucherDetails and shareVoucher read the stored voucher, so showVoucher must run first.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.VoucherUtilsKt;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.Date;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class VoucherDetailPresenter extends BasePresenter implements VoucherPresenter {
    private final VoucherView view;
    private final io.reactivex.Observable<LifecycleEvent> lifecycle;
    private final Navigator mainNavigator;
    private final RefreshSignal signOutService;
    private final SessionRepository securedPreferenceService;
    /**
     * Used only for the share code; interactor below only builds the barcode.
     */
    private final VoucherRepository shareVoucherInteractor;
    private final VoucherRepository interactor;
    /**
     * isAltLayoutEnabled is read afresh at three points in showVoucher.
     */
    private final AppConfigService appConfigService;

    public final Voucher getVoucher() {
        return this.voucher;
    }

    @Inject
    public VoucherDetailPresenter(VoucherView view, io.reactivex.Observable<LifecycleEvent> lifecycle, Navigator mainNavigator, RefreshSignal signOutService, SessionRepository securedPreferenceService, VoucherRepository shareVoucherInteractor, VoucherRepository interactor, AppConfigService appConfigService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;
        this.signOutService = signOutService;
        this.securedPreferenceService = securedPreferenceService;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.interactor = interactor;
        this.appConfigService = appConfigService;
    }
    public io.reactivex.Observable<LifecycleEvent> getLifecycleProvider() {
        return this.lifecycle;
    }

    public VoucherView getViewContract() {
        return this.view;
    }

    // Shows the OTP barcode when the session holds a seed, otherwise falls back to the sign-out service.
    private void loadBarcode(Voucher voucher) {
        Session session = securedPreferenceService.getSession();
        // A null session or an empty seed skips the barcode and ends in requestRefresh.
        if (session != null) {
            if (session.getBarcodeOtpSeedBase64().length() != 0) {
                long entityId = voucher.getEntityId();
                // An entity id of 0 throws; since loadBarcode runs last, every other field has
                // already reached the view.
                if (entityId == 0L) {
                    throw new IllegalStateException("Invalid voucher found");
                }
                BarcodeData barcodeData = interactor.generateBarcodeOtp(session, entityId);
                getViewContract().showOtpBarcode(barcodeData);
                return;
            }
        }
        // Reached only without a usable seed; showOtpBarcode is not called then.
        signOutService.requestRefresh();
    }
    @Override
    public void showVoucher(Voucher voucher) {
        // Stored before anything else, so the getter and actions see it even if a later step
        // throws.
        this.voucher = voucher;
        // With the alternate layout on, the secondary logo and primary colour are skipped, but the
        // secondary asset URL still shows.
        if (appConfigService.isAltLayoutEnabled()) {
            getViewContract().showAltLayout();
        }
        String secondaryAssetUrl = voucher.getSecondaryAssetUrl();
        if (secondaryAssetUrl != null) {
            // Blank is treated like null: a value of only spaces shows nothing.
            String assetUrl = !StringsKt.isBlank(secondaryAssetUrl) ? secondaryAssetUrl : null;
            if (assetUrl != null) {
                getViewContract().showSecondaryAssetUrl(assetUrl);
            }
        }
        String secondaryLogoImage = voucher.getSecondaryLogoImage();
        if (secondaryLogoImage != null) {
            // isBlank ^ true means not blank; the logo shows only when it is non-blank and the
            // alternate layout is off, and the colour below follows the same rule.
            String logoImage = ((StringsKt.isBlank(secondaryLogoImage) ^ true) && !appConfigService.isAltLayoutEnabled()) ? secondaryLogoImage : null;
            if (logoImage != null) {
                getViewContract().showSecondaryLogo(logoImage);
            }
        }
        String primaryColor = voucher.getPrimaryColor();
        if (primaryColor != null) {
            String color = (StringsKt.isBlank(primaryColor) ^ true) && !appConfigService.isAltLayoutEnabled() ? primaryColor : null;
            if (color != null) {
                getViewContract().showPrimaryColor(color);
            }
        }
        String name = voucher.getName();
        if (name != null) {
            getViewContract().showName(name);
        }
        Voucher seasonTicket = VoucherUtilsKt.isSeasonTicket(voucher) ? voucher : null;
        if (seasonTicket != null) {
            String userName = seasonTicket.getUserName();
            if (userName != null) {
                getViewContract().showUserName(userName);
            }
        }
        // The event date wins over the expiry date, and hideDate runs only when both are null: no
        // event date plus an expiry date shows the expiry.
        Date eventDate = voucher.getEventDate();
        if (eventDate != null) {
            getViewContract().showDate(eventDate);
        } else {
            Date expiresAt = voucher.getExpiresAt();
            if (expiresAt != null) {
                getViewContract().showDate(expiresAt);
                if (expiresAt == null) {
                    getViewContract().hideDate();
                }
            } else {
                getViewContract().hideDate();
            }
        }
        // isRedeemable needs a limit above 1 and at least one left, so a multi-use voucher with
        // exactly 1 left shows the count.
        if (VoucherRedemptionKt.isRedeemable(voucher)) {
            getViewContract().showRedemptionsLeft(voucher.getRedemptionsLeft());
        } else {
            getViewContract().hideRedemptionsLeft();
        }
        loadBarcode(voucher);
    }
    @Override
    public void openVoucherDetails() {
        Navigator navigator = mainNavigator;
        Voucher voucher = this.voucher;
        navigator.openVoucher(voucher);
    }
    @Override
    public void shareVoucher() {
        VoucherRepository voucherRepository = shareVoucherInteractor;
        Voucher voucher = this.voucher;
        // Calls getId on the stored voucher, so this needs showVoucher to have run.
        io.reactivex.Observable<String> voucherCode = voucherRepository.getVoucherCode(voucher.getId());
        io.reactivex.Observable<LifecycleEvent> lifecycleProvider = getLifecycleProvider();
        VoucherView viewContract = getViewContract();
        // bindToLifecycle combines the code request with the lifecycle stream and view before
        // subscribe.
        io.reactivex.Observable observable = RxUtils.bindToLifecycle(voucherCode, lifecycleProvider, viewContract);
        Consumer<String> shareLinkConsumer = new Consumer<String>() {
            @Override
            public final void accept(String voucherCode) {
                // The voucher is read when the code arrives, so a showVoucher call in between
                // changes which voucher the link is shown with.
                VoucherView voucherView = getViewContract();
                Voucher currentVoucher = getVoucher();
                voucherView.showShareLink(currentVoucher, voucherCode);
            }
        };
        // Errors reach the view's displayErrorMessage through ErrorConsumer and
        // ErrorMessageFunction.
        Consumer errorConsumer = new ErrorConsumer(new ErrorMessageFunction(getViewContract()));
        Disposable disposable = observable.subscribe(shareLinkConsumer, errorConsumer);
        // Added to the base presenter's disposables together with its other subscriptions.
        getDisposables().add(disposable);
    }

    /**
     * Last voucher given to showVoucher; null before the first call.
     */
    public Voucher voucher;
}
