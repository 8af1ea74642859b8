// Stand-in for the Checkout.com Android SDK: the answer to a token request.
package com.checkout.httpconnector;

public class Response<T> {
    public final boolean hasError;
    public final T model;

    public Response(T model) {
        this.hasError = model == null;
        this.model = model;
    }
}
