// Stand-in for the Facebook SDK's AccessToken (sign-in service not available here).
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
