/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header to each request, built from the
 * username and password given at construction.
 */
package com.norrarex.lib.api;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class BasicAuthInterceptor implements Interceptor {

	private final String username;
	private final String password;

	public BasicAuthInterceptor(String username, String password) {
		this.username = username;
		this.password = password;
	}

	private final String basicCredentials() {
		return Credentials.basic(username, password);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		// header() replaces any Authorization value already on the request rather than adding a
		// second one.
		Response response = chain.proceed(chain.request().newBuilder().header("Authorization", basicCredentials()).build());

		return response;
	}
}
