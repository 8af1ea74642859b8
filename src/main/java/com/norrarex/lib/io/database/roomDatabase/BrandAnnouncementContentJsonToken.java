/*
 * Gson type token for BrandAnnouncementContent; Converters uses it when parsing stored JSON back.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;

public final class BrandAnnouncementContentJsonToken extends TypeToken<BrandAnnouncementContent> {
    BrandAnnouncementContentJsonToken() {}
}
