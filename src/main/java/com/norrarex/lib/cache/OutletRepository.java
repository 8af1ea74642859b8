/*
 * Fetches outlets near a location for the current user session. Each session value from
 * SessionRepository becomes one LocationApi fetch made with that session's token. The response
 * stream passes through HttpErrorParser, and OutletsExtractor then reduces each response to its
 * outlet list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.LocationApi;
import com.norrarex.lib.d.d.api.OutletService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.DataOutlet;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class OutletRepository implements OutletService {
    /**
     * Kotlin's lazy is synchronized by default, so the LocationApi is built once, on the first
     * getApiService call, and reused after that.
     */
    private final Lazy apiService$delegate = LazyKt.lazy(OutletApiServiceProvider.instance);

    private final LocationApi getApiService() {
        return (LocationApi) this.apiService$delegate.getValue();
    }

    @Override
    public Observable<List<Outlet>> getOutletsByLocation(final double latitude, final double longitude, final Double userLat, final Double userLong, final Double radius, final String search, final Long retailerId) {
        // flatMap issues one request per session emission, so a session stream that emits twice
        // produces two fetches.
        Observable flatMap = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataOutlet>>>() {
            @Override
            public final ObservableSource<? extends Response<DataOutlet>> apply(UserIdAndToken userIdAndToken) {
                // The nullable filters (user position, radius, search, retailer) are forwarded as
                // given; only the token and the "v5" string are added here.
                return OutletRepository.this.getApiService().fetchLocations(userIdAndToken.getUserToken(), "v5", latitude, longitude, userLat, userLong, radius, search, retailerId);
            }
        });
        return HttpErrorParser.parseObservableError$default(flatMap, null, 1, null).map(OutletsExtractor.instance);
    }
}
