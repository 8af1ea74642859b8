/*
 * Singleton TitledItem titled "corporate"; RetailerPresenter matches it to fetch the corporate
 * group list.
 */
package com.norrarex.norrarex.places;

public final class CorporateType extends TitledItem {

    public static final CorporateType INSTANCE = new CorporateType();

    private CorporateType() {
        super("corporate", null);
    }
}
