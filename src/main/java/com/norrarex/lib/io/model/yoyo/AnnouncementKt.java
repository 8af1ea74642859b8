/*
 * Holds one public string constant whose value is brand.
 */
package com.norrarex.lib.io.model.yoyo;

public final class AnnouncementKt {

    public static final String TYPE_BRAND = "brand";
}
