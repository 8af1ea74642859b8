// Stand-in for the Judopay Android SDK: a saved card's token.
package com.judopay.model;

public final class CardToken {
    private final String token;

    public CardToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
