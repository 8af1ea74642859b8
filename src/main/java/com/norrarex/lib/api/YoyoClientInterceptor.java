/*
 * Adds the client identifier given at construction as the Yoyo-Client header on each request,
 * replacing any value already set.
 */
package com.norrarex.lib.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class YoyoClientInterceptor implements Interceptor {
	private final String yoyoClient;

	@Override
	public Response intercept(Chain chain) throws IOException {
		return chain.proceed(chain.request().newBuilder().header("Yoyo-Client", this.yoyoClient).build());
	}

	public YoyoClientInterceptor(String headerYoyoClient) {
		this.yoyoClient = headerYoyoClient;
	}
}
