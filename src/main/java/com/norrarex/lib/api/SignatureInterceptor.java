/*
 * Signs every outgoing request and puts the result in its Authorization header. The signed
 * material is the request's headers plus the body's content type and length. These are passed with
 * the HTTP method to RequestSigner and keyed with the PCI proxy password. The header then joins
 * the environment's auth prefix with the PCI proxy environment value and the signature.
 */
package com.norrarex.lib.api;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.environment.PciProxyConfig;
import com.norrarex.lib.network.signing.RequestSigner;

public final class SignatureInterceptor implements Interceptor {

	private final EnvironmentProperties propertyManager;
	private final PciProxyConfig keyManager;

	// Builds "<auth header> <key id>:<signature>".
	private final String buildSignatureHeader(String httpMethod, Headers headers) {
		String signature = this.computeSignature(httpMethod, headers);
		return this.propertyManager.getAuthHeader() + " " + this.keyManager.getPciProxyEnvironment() + ":" + signature;
	}

	private final String computeSignature(String httpMethod, Headers headers) {
		RequestSigner signer = RequestSigner.INSTANCE;
		String stringToSign = signer.buildStringToSign(httpMethod, headers);
		String signature = signer.sign(this.keyManager.getPciProxyPassword(), stringToSign);
		// A null signature becomes an empty string, giving a header that ends in a colon.
		return signature != null ? signature : "";
	}

	// Signs the request headers, including the body's content type and length when present.
	private final String signRequest(Request request) throws IOException {
		// This copy is only for signing; the forwarded request does not get these extra headers
		// added here.
		Headers.Builder headersToSign = request.headers().newBuilder();
		RequestBody $this$let = request.body();
		if ($this$let != null) {
			// String.valueOf turns a missing media type into the text "null", which is then signed
			// as is.
			headersToSign.add("Content-Type", String.valueOf($this$let.contentType()));
			long contentLength = $this$let.contentLength();
			// A length of -1 means it is unknown, so no Content-Length is signed.
			if (contentLength != -1L) {
				headersToSign.add("Content-Length", String.valueOf(contentLength));
			}
		}

		String method = request.method();
		Headers headers = headersToSign.build();

		return this.buildSignatureHeader(method, headers);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder newRequest = request.newBuilder();

		// header() replaces any existing Authorization value with the signed one.
		return chain.proceed(newRequest.header("Authorization", this.signRequest(request)).build());
	}

	public SignatureInterceptor(EnvironmentProperties mPropertyManager, PciProxyConfig mKeyManager) {
		this.propertyManager = mPropertyManager;
		this.keyManager = mKeyManager;
	}
}
