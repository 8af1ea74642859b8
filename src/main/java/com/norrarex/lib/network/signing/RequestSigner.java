/*
 * Builds the canonical text a request signature covers and signs it with HMAC-SHA1 via HmacSha1,
 * returning null when signing fails.
 */
package com.norrarex.lib.network.signing;

import okhttp3.Headers;

public final class RequestSigner {
    public static final RequestSigner INSTANCE = new RequestSigner();
    /**
     * This order fixes the order of lines in the string to sign. Reordering or adding names
     * changes every signature.
     */
    private static final String[] SIGNED_HEADERS = {"Content-Length", "Content-MD5", "Content-Type", "Date", "Yoyo-Token"};

    private RequestSigner() {
    }

    // Upper-cased method followed by one line per signed header, empty when the header is absent
    public String buildStringToSign(String httpMethod, Headers headers) {
        StringBuilder sb = new StringBuilder();
        String upperCase = httpMethod.toUpperCase();
        sb.append(upperCase);
        for (String headerName : SIGNED_HEADERS) {
            String headerValue = headers.get(headerName);
            if (headerValue == null) {
                headerValue = "";
            }
            // Example: "get" with only Content-Type set to application/json yields
            // "GET\n\n\napplication/json\n\n".
            sb.append('\n').append(headerValue);
        }
        return sb.toString();
    }

    public String sign(String secretKey, String stringToSign) {
        // The argument order is swapped for hmacSha1, which takes the data first and the key
        // second.
        return HmacSha1.hmacSha1(stringToSign, secretKey);
    }
}
