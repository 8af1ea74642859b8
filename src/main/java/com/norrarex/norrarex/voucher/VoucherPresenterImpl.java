package com.norrarex.norrarex.voucher;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.otp.BarcodeData;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import h.b.b0.a;
import h.b.b0.f_2;
import h.b.l_2;

import java.util.Date;

import javax.inject.Inject;

import kotlin.a0.d.k_2;

public final class VoucherPresenterImpl extends BasePresenter implements VoucherPresenter
{
	private final VoucherView view;
	private final RefreshSignal signOutService;
	private final SessionRepository securedPreferenceService;
	private final VoucherRepository interactor;
	private final AppConfigService appConfigService;
	
	@Inject
	public VoucherPresenterImpl(l_2<LifecycleEvent> lifecycle, VoucherView view, RefreshSignal signOutService, SessionRepository securedPreferenceService, VoucherRepository interactor, AppConfigService appConfigServiceInterface)
	{
		k_2.f(lifecycle, "lifecycle");
		k_2.f(view, "view");
		k_2.f(signOutService, "signOutService");
		k_2.f(securedPreferenceService, "securedPreferenceService");
		k_2.f(interactor, "interactor");
		k_2.f(appConfigServiceInterface, "appConfigServiceInterface");
		this.view = view;
		this.signOutService = signOutService;
		this.securedPreferenceService = securedPreferenceService;
		this.interactor = interactor;
		this.appConfigService = appConfigServiceInterface;
	}
	
	/**
	 * A missing session or an empty OTP seed asks for a refresh and shows no barcode. An entity id
	 * of 0 throws instead, which also skips the caller's later steps.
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
	
	private final void startTimer(Voucher voucher)
	{
		Date timerExpiresAt = voucher.getTimerExpiresAt();
		// A null expiry leaves the timer area untouched.
		if (timerExpiresAt != null)
		{
			// An expiry equal to now is not before now, so it still starts a countdown of 0 ms.
			if (timerExpiresAt.before(new Date()))
			{
				getView().showTimerExpired(DateUtilsKt.toTimeAndDateString(timerExpiresAt));
				return;
			}
			// Remaining time is measured once, here. Each tick value is formatted as milliseconds,
			// and completion switches the view to the expired state. Countdown errors are dropped.
			this.interactor.startCountdown(timerExpiresAt.getTime() - new Date().getTime(), 1000L).subscribe(new f_2<Long>()
			{
				@Override
				public final void accept(Long l)
				{
					VoucherView viewR = getView();
					k_2.e(l, "it");
					viewR.showTimeRemaining(VoucherUtils.formatTimeRemaining(l), DateUtilsKt.toTimeAndDateString(timerExpiresAt));
				}
			}, VoucherErrorSink.INSTANCE, new a()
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
		// The header style depends on config. The amount is shown only when both the amount and
		// the currency are present.
		if (voucher != null)
		{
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
			if (fixedAmount != null)
			{
				double doubleValue = fixedAmount.doubleValue();
				String currency = voucher.getCurrency();
				if (currency != null)
				{
					getView().showFixedAmount(doubleValue, currency);
				}
			}
			// Details are shown and then reset before the redemption-specific parts are filled in.
			getView().showDetails();
			getView().resetDetails();
			if (VoucherUtils.isTimerRedemption(voucher))
			{
				getView().showTimerRedemption();
				getView().hideCodeContainer();
				startTimer(voucher);
				return;
			}
			// hideTimerRedemption runs after loadBarcode. It is skipped if loadBarcode throws, but
			// still runs when loadBarcode returns early after requesting a refresh.
			getView().showCodeRedemption();
			loadBarcode(voucher);
			getView().hideTimerRedemption();
		}
	}
}
