/*
 * Holds the app-wide Gson configuration and the main API Retrofit. The Gson is built once in the
 * static block and is reused by the Retrofit instances built in this package. The Retrofit is only
 * created when init is called with the environment, the PCI proxy keys, the client header and the
 * debug flag, so getRetrofit and createService$default yield null before that. Calling init again
 * replaces the instance, but services already created keep the old one.
 */
package com.norrarex.lib.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.webservice.gson.adapters.ActivityDeserializer;
import com.norrarex.lib.io.webservice.gson.adapters.DateDeserializer;
import com.norrarex.lib.io.webservice.gson.adapters.DateSerializer;
import com.norrarex.lib.io.webservice.gson.adapters.DateStringConverter;
import com.norrarex.lib.io.webservice.gson.adapters.SimpleArrayMapJsonSerializer;
import com.norrarex.lib.io.webservice.gson.adapters.StringTypeAdapter;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.environment.PciProxyConfig;

public final class RetrofitHolder {

	public static final RetrofitHolder INSTANCE = new RetrofitHolder();

	/**
	 * Public and mutable; written by init and read by getRetrofit and the $default helpers.
	 */
	public static Retrofit retrofit;

	/**
	 * Declared after INSTANCE and before the static block, so both are set by the time the block
	 * runs, because static initialisers execute in textual order.
	 */
	private static final DateSerializer dateSerializer = DateSerializer.INSTANCE;
	private static final Gson gson;

	private RetrofitHolder() {
	}

	// Falls back to the shared Retrofit instance when bit 2 of the mask is set.
	public static /* synthetic */ Object createService$default(Class service, Retrofit retrofit, int mask, Object marker) {

		if ((mask & 2) != 0) {
			retrofit = RetrofitHolder.retrofit;
		}

		return createService(service, retrofit);
	}

	public static final <T> T createService(Class<T> service, Retrofit retrofit) {
		return retrofit.create(service);
	}

	public static final Retrofit getRetrofit() {
		Retrofit current = retrofit;

		return current;
	}

	public final DateDeserializer getDateDeserializer() {
		return DateDeserializer.INSTANCE;
	}

	public final DateStringConverter getAdapterFactory() {
		return DateStringConverter.INSTANCE;
	}

	public final Gson getGson() {
		return gson;
	}

	public final void init(PciProxyConfig keys,
				 EnvironmentProperties properties,
				 String clientHeader,
				 boolean debug) {

		RetrofitHolder.RetrofitBuilder retrofitBuilder = new RetrofitHolder.RetrofitBuilder(properties, keys);
		retrofit = retrofitBuilder.buildRetrofit(retrofitBuilder.buildClient(clientHeader, debug));
	}

	static {

		// IDENTITY naming keeps JSON keys equal to Java field names. Date gets both a serializer
		// and a deserializer, and String and Activity get their own adapters.
		Gson built = (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(SimpleArrayMapJsonSerializer.ARRAY_MAP_TYPE, new SimpleArrayMapJsonSerializer()).registerTypeAdapter(Date.class, dateSerializer).registerTypeAdapter(Date.class, INSTANCE.getDateDeserializer()).registerTypeAdapter(String.class, new StringTypeAdapter()).registerTypeAdapter(Activity.class, new ActivityDeserializer()).create();

		gson = built;
	}

	private static final class RetrofitBuilder {

		private final EnvironmentProperties propertyManager;
		private final PciProxyConfig apiKeyManager;

		/**
		 * The base URL is the environment's main API address, not the switch or PCI proxy
		 * addresses used by the other factories.
		 */
		public Retrofit buildRetrofit(OkHttpClient client) {

			Retrofit built = (new Retrofit.Builder()).baseUrl(this.propertyManager.getEnvironment()).client(client).addConverterFactory(ScalarsConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(RetrofitHolder.INSTANCE.getGson())).build();

			return built;
		}

		public OkHttpClient buildClient(String clientHeader, boolean debug) {

			// Each pin from getCertPins is tied to this host; with an empty list the pinner holds
			// no pins, so no certificate is checked against a pin.
			String host = this.propertyManager.getEnvironmentHost();
			// Pin every configured certificate hash to the API host.
			CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
			Iterator<String> pinIterator = this.propertyManager.getCertPins().iterator();

			while (pinIterator.hasNext()) {
				String certPin = pinIterator.next();
				pinnerBuilder.add(host, certPin);

			}

			CertificatePinner certificatePinner = pinnerBuilder.build();

			// Application interceptors run in the order they are added, so Yoyo-Client is already
			// on the request when SignatureInterceptor signs its headers. Anything the two later
			// interceptors change is not covered by the signature.
			OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).addInterceptor(new YoyoClientInterceptor(clientHeader))
					.addInterceptor(new SignatureInterceptor(this.propertyManager, this.apiKeyManager))
					.addInterceptor(DeviceTimestampInterceptor.INSTANCE)
					.addInterceptor(LocaleHeaderInterceptor.INSTANCE);

			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
			loggingInterceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
			// Logging is added last, so at BODY level it shows each request as changed by all the
			// earlier interceptors.
			OkHttpClient.Builder pinnedBuilder = clientBuilder.addInterceptor(loggingInterceptor).certificatePinner(certificatePinner);

			TimeUnit seconds = TimeUnit.SECONDS;

			// Connect and read both time out after 20 seconds, as in the other factories.
			OkHttpClient client = pinnedBuilder.connectTimeout(20L, seconds).readTimeout(20L, seconds).build();

			return client;
		}

		public RetrofitBuilder(EnvironmentProperties propertyManager, PciProxyConfig apiKeyManager) {
			this.propertyManager = propertyManager;
			this.apiKeyManager = apiKeyManager;
		}
	}
}
