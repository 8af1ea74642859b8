// Stand-in for the Judopay Android SDK: the card holder's address.
package com.judopay.model;

/**
 * Postcode only; the SDK's also holds address lines.
 */
public final class Address {
    private final String postCode;

    private Address(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public static final class Builder {
        private String postCode;

        public Builder setPostCode(String postCode) { this.postCode = postCode; return this; }

        public Address build() {
            return new Address(postCode);
        }
    }
}
