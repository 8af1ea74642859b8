/*
 * Builds Retrofit service proxies for the switch payment backend, taking its base URL and Basic
 * auth user and password from EnvironmentProperties. A single default Retrofit is created in the
 * static block, and createService$default supplies it when the caller passes no instance.
 * createService simply asks the given Retrofit for an implementation of the interface.
 */
package com.norrarex.lib.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;

public final class GsonServiceFactory {

	/**
	 * Shared default instance read by createService$default; assigned only in the static block.
	 */
	private static Retrofit retrofit;

	static {
		GsonServiceFactory factory = new GsonServiceFactory();
		// Built once at class load from DefaultEnvironment with debug off. Later environment
		// choices do not change it.
		retrofit = factory.buildRetrofit(factory.buildClient(DefaultEnvironment.INSTANCE, false), DefaultEnvironment.INSTANCE);
	}

	private GsonServiceFactory() {
	}

	// Falls back to the default Retrofit instance when bit 2 of the mask is set.
	public static /* synthetic */ Object createService$default(Class service, Retrofit retrofit, int mask, Object marker) {
		if ((mask & 2) != 0) {
			retrofit = GsonServiceFactory.retrofit;
		}

		return createService(service, retrofit);
	}

	public static final <T> T createService(Class<T> service, Retrofit retrofit) {
		return retrofit.create(service);
	}

	private final Retrofit buildRetrofit(OkHttpClient okHttpClient, EnvironmentProperties environmentProperties) {
		// Scalars is registered before Gson, so String and primitive bodies go through the scalars
		// converter and every other type falls through to Gson with the shared RetrofitHolder
		// configuration.
		Retrofit retrofit = (new Retrofit.Builder()).baseUrl(environmentProperties.getSwitchEnvironment()).client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(RetrofitHolder.INSTANCE.getGson())).build();

		return retrofit;
	}

	private final OkHttpClient buildClient(EnvironmentProperties environmentProperties, boolean debug) {
		BasicAuthInterceptor basicAuthInterceptor = new BasicAuthInterceptor(environmentProperties.getSwitchUser(), environmentProperties.getSwitchPassword());
		OkHttpClient.Builder builder = (new OkHttpClient.Builder()).addInterceptor(basicAuthInterceptor);

		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
		// Keeps the Basic credentials out of the log even at BODY level.
		loggingInterceptor.redactHeader("Authorization");
		// Connect and read both time out after 20 seconds.
		return builder.addInterceptor(loggingInterceptor).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build();
	}
}
