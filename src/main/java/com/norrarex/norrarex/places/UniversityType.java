/*
 * Singleton TitledItem titled "university"; RetailerPresenter matches it to fetch the university
 * group list.
 */
package com.norrarex.norrarex.places;

public final class UniversityType extends TitledItem {

    public static final UniversityType INSTANCE = new UniversityType();

    private UniversityType() {
        super("university", null);
    }
}
