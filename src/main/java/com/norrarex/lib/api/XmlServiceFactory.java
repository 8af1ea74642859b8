/*
 * Builds Retrofit service proxies for the PCI proxy endpoint, exchanging XML through Simple XML.
 * Its default Retrofit is made once in the static block, uses the PCI proxy URL and authenticates
 * with Basic auth from the merchant id and password. createService$default hands out that instance
 * when the caller gives none.
 */
package com.norrarex.lib.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;

public final class XmlServiceFactory {

	private static final Persister persister;
	private static Retrofit defaultRetrofit;

	static {
		XmlServiceFactory factory = new XmlServiceFactory();
		// Assigned before the Retrofit is built because buildRetrofit reads it; swapping these
		// lines would hand a null Persister to the converter factory.
		persister = new Persister(new AnnotationStrategy());
		// Built once at class load from DefaultEnvironment with debug off; it does not follow any
		// environment chosen later.
		defaultRetrofit = factory.buildRetrofit(factory.buildClient(DefaultEnvironment.INSTANCE, false), DefaultEnvironment.INSTANCE);
	}

	private XmlServiceFactory() {
	}

	// Falls back to the default Retrofit instance when bit 2 of the mask is set.
	public static /* synthetic */ Object createService$default(Class cls, Retrofit retrofit, int mask, Object marker) {
		if ((mask & 2) != 0) {
			retrofit = defaultRetrofit;
		}

		return createService(cls, retrofit);
	}

	public static final <T> T createService(Class<T> cls, Retrofit retrofit) {
		return retrofit.create(cls);
	}

	private final Retrofit buildRetrofit(OkHttpClient okHttpClient, EnvironmentProperties environmentProperties) {
		// Scalars comes first, so String bodies go out as plain text and every other type is
		// written and read as XML.
		Retrofit retrofit = (new Retrofit.Builder()).baseUrl(environmentProperties.getPciProxyEnvironment()).client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(SimpleXmlConverterFactory.create(persister)).build();

		return retrofit;
	}

	private final OkHttpClient buildClient(EnvironmentProperties environmentProperties, boolean debug) {
		// Basic auth uses the PCI proxy merchant id as the username.
		BasicAuthInterceptor basicAuthInterceptor = new BasicAuthInterceptor(environmentProperties.getPciProxyMerchantId(), environmentProperties.getPciProxyPassword());
		OkHttpClient.Builder builder = (new OkHttpClient.Builder()).addInterceptor(basicAuthInterceptor);

		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
		loggingInterceptor.redactHeader("Authorization");
		// Authorization is redacted from logs, and connect and read both time out after 20
		// seconds.
		return builder.addInterceptor(loggingInterceptor).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build();
	}
}
