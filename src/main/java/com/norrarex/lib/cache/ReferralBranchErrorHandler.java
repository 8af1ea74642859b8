/*
 * Error handler for the referral-branch request: it runs the specific-error hook or notifies the
 * app's update listener, and in both cases re-emits the same error.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class ReferralBranchErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends DataReferralBranch>> {
	public static final ReferralBranchErrorHandler INSTANCE = new ReferralBranchErrorHandler();

	ReferralBranchErrorHandler() {
	}

	@Override
	public final ObservableSource<DataReferralBranch> apply(Throwable error) {
		// Specific errors go only to triggerSpecificError; any other error goes to the
		// AppUpdateListener from YoyoSdk.getAppConfig(), skipped when that is null.
		if (YoyoErrorChecks.isSpecificError(error)) {
			YoyoErrorChecks.triggerSpecificError(error);
			return Observable.error(error);
		} else {
			AppUpdateListener listener = YoyoSdk.getAppConfig();
			if (listener != null) {
				listener.onUpdateFailed(error);
			}
			return Observable.error(error);
		}
	}
}
