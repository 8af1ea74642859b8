/*
 * Serves referral data by calling YoyoApi with the current user's session and routing results
 * through the small mapper, publisher, saver and error-handler classes. Each request first takes a
 * user id and token from SessionRepository, then calls the API with "v5". Campaign lists are
 * published to AppDataCache and written to SQLite; on ordinary failures the stored list is read
 * back instead, and callers can ask for the stored list first.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.database.ReferralCampaignTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.lib.io.model.yoyo.data.DataReferralCampaigns;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReferralRepository implements ReferralService {
	/**
	 * ApiProvider builds the service only when getApi() first reads this field.
	 */
	private final Lazy api = LazyKt.lazy(ApiProvider.INSTANCE);

	// Emits the referral campaigns stored in the local database.
	private final Observable<List<ReferredCampaign>> readCachedCampaigns() {
		Observable observable = Observable.create(
				new ObservableOnSubscribe() {
					@Override
					public final void subscribe(ObservableEmitter it) {
						// This runs per subscription, so the database is read each time the
						// returned Observable is subscribed, not when readCachedCampaigns is
						// called.
						SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
						try {
							ReferralCampaignTable table = ReferralCampaignTable.instance;
							ArrayList campaigns = new ArrayList();
							table.query(db, null, null, null, null, campaigns);
							it.onNext(campaigns);
							it.onComplete();
						} catch (Exception exception) {
							Log.e("SQLite", "some serious exception", exception);
							// A read failure completes without emitting, so the fallback path
							// simply ends empty and a following concat source still runs.
							it.onComplete();
						}

					}
				});
		return observable;
	}

	@Override
	public Observable<DataReferralBranch> getReferralBranch(final int branch) {
		Observable request = SessionRepository.INSTANCE.getUserSession()
				.flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataReferralBranch>>>() {
					@Override
					public final ObservableSource<? extends Response<DataReferralBranch>> apply(UserIdAndToken it) {
						return getApi().joinReferralCampaign(it.getUserToken(), "v5", it.getUserId(), branch);
					}
				});
		// onErrorResumeNext sits last, so the branch handler sees errors from the session, the
		// parsed request and ReferralBranchMapper alike.
		Observable result = HttpErrorParser.parseObservableError$default(request, null, 1, null)
				.map(ReferralBranchMapper.INSTANCE).onErrorResumeNext(ReferralBranchErrorHandler.INSTANCE);
		return result;
	}

	@Override
	public Observable<List<ReferredCampaign>> getReferredCampaigns(boolean includeCache) {
		Observable request = SessionRepository.INSTANCE.getUserSession()
				.flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataReferralCampaigns>>>() {
					@Override
					public final ObservableSource<? extends Response<DataReferralCampaigns>> apply(UserIdAndToken it) {
						return getApi().getReferralCampaigns(it.getUserToken(), "v5", it.getUserId());
					}
				});
		// The list is published to AppDataCache before CampaignsSaver stores it, and both steps
		// run only for successful responses.
		Observable campaigns = HttpErrorParser.parseObservableError$default(request, null, 1, null).map(CampaignsMapper.INSTANCE)
				.doOnNext(CampaignsPublisher.INSTANCE).doOnNext(CampaignsSaver.INSTANCE)
				.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends ReferredCampaign>>>() {
					@Override
					public final ObservableSource<List<ReferredCampaign>> apply(Throwable error) {
						// Specific errors propagate unchanged; any other error is reported to the
						// update listener and replaced by the stored list, so the caller gets data
						// instead.
						if (YoyoErrorChecks.isSpecificError(error)) {
							YoyoErrorChecks.triggerSpecificError(error);
							return Observable.error(error);
						} else {
							AppUpdateListener listener = YoyoSdk.getAppConfig();
							if (listener != null) {
								listener.onUpdateFailed(error);
							}
							return readCachedCampaigns();
						}
					}
				});
		// With includeCache, the stored list is emitted first and the network result or its
		// fallback after it, so a subscriber can receive two lists.
		if (includeCache) {
			campaigns = Observable.concat(readCachedCampaigns(), campaigns);
		}

		return campaigns;
	}


	private final YoyoApi getApi() {
		return (YoyoApi) this.api.getValue();
	}
}
