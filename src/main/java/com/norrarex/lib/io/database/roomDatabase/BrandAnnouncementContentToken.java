/*
 * Gson type token for BrandAnnouncementContent; Converters uses it when writing values to JSON
 * text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;

public final class BrandAnnouncementContentToken extends TypeToken<BrandAnnouncementContent> {
    BrandAnnouncementContentToken() {}
}
