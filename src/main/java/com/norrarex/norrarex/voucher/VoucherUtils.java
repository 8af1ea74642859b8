/*
 * Holds static voucher helpers: an mm:ss formatter for millisecond durations and checks of a
 * voucher's redemption type.
 */
package com.norrarex.norrarex.voucher;

import com.norrarex.lib.io.model.yoyo.RedemptionType;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherRedemption;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VoucherUtils
{
	/**
	 * Minutes are taken within the hour and seconds within the minute, so whole hours are dropped
	 * and fractions truncated: 3725000 ms is 1 h 2 min 5 s and formats as 02:05, while 1999 ms
	 * gives 00:01.
	 */
	public static final String formatTimeRemaining(long timeRemaining)
	{
		TimeUnit unit = TimeUnit.MILLISECONDS;
		long minutes = unit.toMinutes(timeRemaining) - TimeUnit.HOURS.toMinutes(unit.toHours(timeRemaining));
		long seconds = unit.toSeconds(timeRemaining) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeRemaining));
		StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
		String str = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
		Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
		return str;
	}
	
	/**
	 * A voucher without a redemption yields null, which never equals QR_CODE, so it returns false.
	 */
	public static final boolean isQrCodeRedemption(Voucher voucher)
	{
		Intrinsics.checkNotNullParameter(voucher, "$this$isQrCodeRedemption");
		VoucherRedemption voucherRedemption = voucher.getRedemption();
		return (voucherRedemption != null ? voucherRedemption.getType() : null) == RedemptionType.QR_CODE;
	}
	
	/**
	 * Same null handling as isQrCodeRedemption, so vouchers without a redemption count as
	 * non-timer and take the barcode path in the presenter.
	 */
	public static final boolean isTimerRedemption(Voucher voucher)
	{
		Intrinsics.checkNotNullParameter(voucher, "$this$isTimerRedemption");
		VoucherRedemption voucherRedemption = voucher.getRedemption();
		return (voucherRedemption != null ? voucherRedemption.getType() : null) == RedemptionType.TIMER;
	}
}
