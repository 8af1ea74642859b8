/*
 * Renders a voucher onto its view. showVoucher picks the header style from app config, shows
 * retailer, title and any fixed amount, then branches on redemption type. Timer vouchers get a
 * repository-driven countdown that updates the remaining time on each tick until it completes or
 * the lifecycle reports destruction. Every other voucher gets a barcode generated from the stored
 * session's OTP seed and the voucher's entity id. A missing session or empty seed triggers a
 * refresh request instead of a barcode.
 */
package com.norrarex.norrarex.voucher;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.otp.BarcodeData;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherPresenterImpl extends BasePresenter implements VoucherPresenter
{
	private final VoucherView view;
	private final RefreshSignal signOutService;
	private final SessionRepository securedPreferenceService;
	private final VoucherRepository interactor;
	private final AppConfigService appConfigService;
	private final Observable<LifecycleEvent> lifecycle;
	
	@Inject
	public VoucherPresenterImpl(Observable<LifecycleEvent> lifecycle, VoucherView view, RefreshSignal signOutService, SessionRepository securedPreferenceService, VoucherRepository interactor, AppConfigService appConfigServiceInterface)
	{
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(signOutService, "signOutService");
		Intrinsics.checkNotNullParameter(securedPreferenceService, "securedPreferenceService");
		Intrinsics.checkNotNullParameter(interactor, "interactor");
		Intrinsics.checkNotNullParameter(appConfigServiceInterface, "appConfigServiceInterface");
		this.view = view;
		this.signOutService = signOutService;
		this.securedPreferenceService = securedPreferenceService;
		this.interactor = interactor;
		this.appConfigService = appConfigServiceInterface;
		this.lifecycle = lifecycle;
	}
	
	/**
	 * A null session or empty seed returns right after requestRefresh, so no barcode is shown; an
	 * entity id of 0 throws instead, and the exception propagates out of showVoucher.
	 */
	private final void loadBarcode(Voucher voucher)
	{
		Session session = this.securedPreferenceService.getSession();
		if (session == null || session.getBarcodeOtpSeedBase64().length() == 0)
		{
			this.signOutService.requestRefresh();
			return;
		}
		long entityId = voucher.getEntityId();
		if (entityId == 0L)
		{
			throw new IllegalStateException("Invalid voucher found");
		}
		BarcodeData barcodeData = this.interactor.generateBarcodeOtp(session, entityId);
		getView().showBarcode(barcodeData);
	}
	
	/**
	 * A null expiry does nothing at all. An expiry already in the past shows the expired state at
	 * once and never subscribes; otherwise the gap to now is passed in milliseconds, so an expiry
	 * 90 s ahead gives 90000, with a 1000 ms period.
	 */
	private final void startTimer(Voucher voucher)
	{
		Date timerExpiresAt = voucher.getTimerExpiresAt();
		if (timerExpiresAt != null)
		{
			if (timerExpiresAt.before(new Date()))
			{
				getView().showTimerExpired(DateUtilsKt.toTimeAndDateString(timerExpiresAt));
				return;
			}
			// Each emitted value is formatted as milliseconds by formatTimeRemaining; the stream
			// stops when the lifecycle reports destruction, errors go to VoucherErrorSink, and
			// completion shows the expired state.
			this.interactor.startCountdown(timerExpiresAt.getTime() - new Date().getTime(), 1000L).takeUntil(RxUtils.destroyed(this.lifecycle)).subscribe(new Consumer<Long>()
			{
				@Override
				public final void accept(Long l)
				{
					VoucherView viewR = getView();
					Intrinsics.checkNotNullExpressionValue(l, "it");
					// The expiry string is the same on every tick; only the remaining time
					// changes.
					viewR.showTimeRemaining(VoucherUtils.formatTimeRemaining(l), DateUtilsKt.toTimeAndDateString(timerExpiresAt));
				}
			}, VoucherErrorSink.INSTANCE, new Action()
			{
				@Override
				public final void run()
				{
					getView().showTimerExpired(DateUtilsKt.toTimeAndDateString(timerExpiresAt));
				}
			});
		}
	}
	
	public VoucherView getView()
	{
		return this.view;
	}
	
	@Override
	public void showVoucher(Voucher voucher)
	{
		// A null voucher leaves the view untouched.
		if (voucher != null)
		{
			// Simplified layout shows a plain header; otherwise the logo is shown together with
			// the voucher's primary colour.
			if (this.appConfigService.useSimplifiedLayout())
			{
				getView().showHeader(voucher.getSecondaryLogoImage(), voucher.getRetailerName());
			}
			else
			{
				getView().showColoredLogo(voucher.getSecondaryLogoImage(), voucher.getPrimaryColor(), voucher.getRetailerName());
			}
			getView().setRetailerName(voucher.getRetailerName());
			getView().setTitle(voucher.getName());
			Number fixedAmount = voucher.getFixedAmount();
			// The amount is shown only when both amount and currency are present; if either is
			// null the call is skipped.
			if (fixedAmount != null)
			{
				double doubleValue = fixedAmount.doubleValue();
				String currency = voucher.getCurrency();
				if (currency != null)
				{
					getView().showFixedAmount(doubleValue, currency);
				}
			}
			getView().showDetails();
			getView().resetDetails();
			// Timer vouchers return here, before the barcode path; any other type, including a
			// voucher with no redemption, takes the code path below.
			if (VoucherUtils.isTimerRedemption(voucher))
			{
				getView().showTimerRedemption();
				getView().hideCodeContainer();
				startTimer(voucher);
				return;
			}
			getView().showCodeRedemption();
			// If loadBarcode throws for an entity id of 0, hideTimerRedemption below is never
			// reached.
			loadBarcode(voucher);
			getView().hideTimerRedemption();
		}
	}
}
