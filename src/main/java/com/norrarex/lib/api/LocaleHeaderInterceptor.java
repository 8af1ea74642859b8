/*
 * Before each call, copies country, language and timezone from the SDK's shared state into request
 * headers. The state is read on every request, so a change reaches the next call without
 * rebuilding the client.
 */
package com.norrarex.lib.api;

import java.io.IOException;

import com.norrarex.lib.YoyoSdk;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocaleHeaderInterceptor implements Interceptor {
    public static final LocaleHeaderInterceptor INSTANCE = new LocaleHeaderInterceptor();

    private LocaleHeaderInterceptor() {
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // header() replaces any header of the same name already on the request, so these values
        // override one the caller set, such as its own Accept-Language.
        Request newRequest = chain.request()
                .newBuilder()
                .header("Yoyo-Country", YoyoSdk.INSTANCE.getState().getCountry())
                .header("Accept-Language", YoyoSdk.INSTANCE.getState().getLanguage())
                .header("Yoyo-Timezone", YoyoSdk.INSTANCE.getState().getTimezone())
                .build();
        Response response = chain.proceed(newRequest);
        return response;
    }
}
