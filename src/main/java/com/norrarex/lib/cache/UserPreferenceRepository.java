/*
 * Fetches and updates the signed-in user's preference groups and marketing opt-in state through
 * the remote API, and stores the opt-in flags in secure preferences. Each public method first
 * resolves the user session, then makes one API call with its token and id, passes the result
 * through HttpErrorParser and maps the response to its data. Failures go through small fallback
 * functions that report them and then pass them on. The API client and the preference store are
 * both created lazily on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.body.BodyUserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.DataUserPreferences;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;
import com.norrarex.lib.io.model.yoyo.meta.MetaApiVersion;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;
import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.storage.SecurePreferences;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class UserPreferenceRepository
  implements MarketingPreferenceService
{
  /**
   * Resolved from the SDK's application context on first access, so that context must be available
   * before an opt-in result is stored.
   */
  private final Lazy cacheManagerLazy = LazyKt.lazy(PreferenceStoreProvider.INSTANCE);
  private final Lazy preferenceServiceLazy = LazyKt.lazy(PreferenceServiceProvider.INSTANCE);
  
  private final SecurePreferences getCacheManager()
  {
    return (SecurePreferences)cacheManagerLazy.getValue();
  }
  
  private final YoyoApi getPreferenceService()
  {
    return (YoyoApi)preferenceServiceLazy.getValue();
  }
  
  @Override
  public Observable<PreferenceGroupMeta> getPreferenceGroups()
  {
    // No error fallback is attached to this request, so parsed HTTP errors reach the subscriber
    // directly without being reported to the listener.
    Observable response = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataUserPreferences, MetaApiVersion>>>()
    {
      @Override
      public final ObservableSource<? extends ResponseWithMeta<DataUserPreferences, MetaApiVersion>> apply(UserIdAndToken user)
      {
        return getPreferenceService().getUserPreferences(user.getUserToken(), "v5", user.getUserId());
      }
    });
    return HttpErrorParser.parseObservableError$default(response, null, 1, null).map(PreferenceGroupMetaMapper.INSTANCE);
  }
  
  @Override
  public Observable<DataMarketingOptIn> getMarketingOptIn()
  {
    // The fallback sits before map and the cache write, so it sees only request and parse errors.
    // Because it rethrows in every case, the flags are written only after a successful response.
    Observable response = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataMarketingOptIn>>>()
    {
      @Override
      public final ObservableSource<? extends Response<DataMarketingOptIn>> apply(UserIdAndToken user)
      {
        return getPreferenceService().optInMarketing(user.getUserToken(), "v5", user.getUserId());
      }
    });
    // The received opt-in state is stored locally.
    return HttpErrorParser.parseObservableError$default(response, null, 1, null).onErrorResumeNext(MarketingOptInErrorFallback.INSTANCE).map(MarketingOptInResponseMapper.INSTANCE).doOnNext(new Consumer<DataMarketingOptIn>()
    {
      @Override
      public final void accept(DataMarketingOptIn optIn)
      {
        // Each successful emission overwrites both stored flags: the first write takes
        // isUndetermined and the second takes isOptedOut from the same response.
        getCacheManager().setUserOptInDetermined(optIn.isUndetermined());
        getCacheManager().setUserOptInStatus(optIn.isOptedOut());
      }
    });
  }
  
  @Override
  public Observable<DataMarketingOptIn> getMarketingOptInDetails()
  {
    // Follows the same session-then-request path as getMarketingOptIn but calls the status
    // endpoint. Here the fallback comes last, so failures in mapping or in the preference writes
    // also pass through it.
    Observable response = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataMarketingOptIn>>>()
    {
      @Override
      public final ObservableSource<? extends Response<DataMarketingOptIn>> apply(UserIdAndToken user)
      {
        return getPreferenceService().getMarketingOptInStatus(user.getUserToken(), "v5", user.getUserId());
      }
    });
    return HttpErrorParser.parseObservableError$default(response, null, 1, null).map(MarketingOptInDataExtractor.INSTANCE).doOnNext(new Consumer<DataMarketingOptIn>()
    {
      @Override
      public final void accept(DataMarketingOptIn optIn)
      {
        getCacheManager().setUserOptInDetermined(optIn.isUndetermined());
        getCacheManager().setUserOptInStatus(optIn.isOptedOut());
      }
    }).onErrorResumeNext(MarketingOptInRemoteFallback.INSTANCE);
  }
  
  @Override
  public Completable updatePreferences(final List<UserPreference> userPreferences)
  {
    // flatMapCompletable completes when the update request completes. The list is sent as given,
    // wrapped in BodyUserPreference.
    Completable update = SessionRepository.INSTANCE.getUserSession().flatMapCompletable(new Function<UserIdAndToken, CompletableSource>()
    {
      @Override
      public final CompletableSource apply(UserIdAndToken user)
      {
        return getPreferenceService().updateUserPreferences(user.getUserToken(), "v5", user.getUserId(), new BodyUserPreference(userPreferences));
      }
    });
    // The fallback reports and then rethrows, so callers still receive onError for any failed
    // update.
    return HttpErrorParser.parseCompletableError(update).onErrorResumeNext(PreferenceUpdateErrorFallback.INSTANCE);
  }
  
  static final class MarketingOptInErrorFallback<T, R>
    implements Function<Throwable, ObservableSource<? extends Response<DataMarketingOptIn>>>
  {
    public static final MarketingOptInErrorFallback INSTANCE = new MarketingOptInErrorFallback();
    
    @Override
    public final ObservableSource<? extends Response<DataMarketingOptIn>> apply(Throwable error)
    {
      Observable<Response<DataMarketingOptIn>> result;
      // Both branches end in Observable.error, so the subscriber always gets the original error.
      // They differ only in who is told: flagged errors go to the YoyoErrorChecks trigger, and all
      // others go to the app config listener when one is set.
      if (YoyoErrorChecks.isSpecificError(error))
      {
        YoyoErrorChecks.triggerSpecificError(error);
        result = Observable.error(error);
      }
      else
      {
        AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
        if (appUpdateListener != null) {
          appUpdateListener.onUpdateFailed(error);
        }
        result = Observable.error(error);
      }
      return result;
    }
  }
  
  static final class MarketingOptInResponseMapper<T, R>
    implements Function<Response<DataMarketingOptIn>, DataMarketingOptIn>
  {
    public static final MarketingOptInResponseMapper INSTANCE = new MarketingOptInResponseMapper();
    
    @Override
    public final DataMarketingOptIn apply(Response<DataMarketingOptIn> response)
    {
      // Yields the response payload itself as the stream item. The cache write that follows reads
      // it.
      return response.getData();
    }
  }
  
  static final class PreferenceGroupMetaMapper<T, R>
    implements Function<ResponseWithMeta<DataUserPreferences, MetaApiVersion>, PreferenceGroupMeta>
  {
    public static final PreferenceGroupMetaMapper INSTANCE = new PreferenceGroupMetaMapper();
    
    @Override
    public final PreferenceGroupMeta apply(ResponseWithMeta<DataUserPreferences, MetaApiVersion> response)
    {
      // Pairs the preference groups from the data block with the API version from the meta block
      // into one item.
      return new PreferenceGroupMeta(response.getData().getGroups(), response.getMeta().getApiVersion());
    }
  }
  
  static final class PreferenceStoreProvider
    extends Lambda<SecurePreferences>
    implements Function0<SecurePreferences>
  {
    public static final PreferenceStoreProvider INSTANCE = new PreferenceStoreProvider();
    
    PreferenceStoreProvider()
    {
      super(0);
    }
    
    @Override
    public final SecurePreferences invoke()
    {
      // Looks up the shared SecurePreferences instance for the SDK's stored application context.
      return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext());
    }
  }
  
  static final class PreferenceServiceProvider
    extends Lambda<YoyoApi>
    implements Function0<YoyoApi>
  {
    public static final PreferenceServiceProvider INSTANCE = new PreferenceServiceProvider();
    
    PreferenceServiceProvider()
    {
      super(0);
    }
    
    @Override
    public final YoyoApi invoke()
    {
      // Creates the YoyoApi client through RetrofitHolder's default-argument helper, with the
      // second parameter left at its default.
      return (YoyoApi)RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
  }
  
  static final class MarketingOptInDataExtractor<T, R>
    implements Function<Response<DataMarketingOptIn>, DataMarketingOptIn>
  {
    public static final MarketingOptInDataExtractor INSTANCE = new MarketingOptInDataExtractor();
    
    @Override
    public final DataMarketingOptIn apply(Response<DataMarketingOptIn> response)
    {
      // Performs the same extraction as MarketingOptInResponseMapper and is used by the status
      // request.
      return response.getData();
    }
  }
  
  static final class MarketingOptInRemoteFallback<T, R>
    implements Function<Throwable, ObservableSource<? extends DataMarketingOptIn>>
  {
    public static final MarketingOptInRemoteFallback INSTANCE = new MarketingOptInRemoteFallback();
    
    @Override
    public final ObservableSource<? extends DataMarketingOptIn> apply(Throwable error)
    {
      Observable<DataMarketingOptIn> result;
      // Handles errors the same way as MarketingOptInErrorFallback, but at the mapped-item level,
      // so it can also receive errors raised while writing the preference flags.
      if (YoyoErrorChecks.isSpecificError(error))
      {
        YoyoErrorChecks.triggerSpecificError(error);
        result = Observable.error(error);
      }
      else
      {
        AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
        if (appUpdateListener != null) {
          appUpdateListener.onUpdateFailed(error);
        }
        result = Observable.error(error);
      }
      return result;
    }
  }
  
  static final class PreferenceUpdateErrorFallback<T, R>
    implements Function<Throwable, CompletableSource>
  {
    public static final PreferenceUpdateErrorFallback INSTANCE = new PreferenceUpdateErrorFallback();
    
    @Override
    public final CompletableSource apply(Throwable error)
    {
      Completable result;
      // Uses the same reporting split as the observable fallbacks, but returns Completable.error,
      // so the update stream always terminates with the original error.
      if (YoyoErrorChecks.isSpecificError(error))
      {
        YoyoErrorChecks.triggerSpecificError(error);
        result = Completable.error(error);
      }
      else
      {
        AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
        if (appUpdateListener != null) {
          appUpdateListener.onUpdateFailed(error);
        }
        result = Completable.error(error);
      }
      return result;
    }
  }
}
