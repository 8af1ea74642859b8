package com.norrarex.norrarex.utils;

/**
 * count is only read here and starts at 0.
 */
public class CountHolder {
    private int count;
    /**
     * The string resource of the support address for the user's region (LocationDataSource).
     */
    private int contactEmailAddressId;

    public CountHolder() {
    }

    public CountHolder(int contactEmailAddressId) {
        this.contactEmailAddressId = contactEmailAddressId;
    }

    public final int getContactEmailAddressId() {
        return this.contactEmailAddressId;
    }

    public final int getCount() {
        return this.count;
    }
}
