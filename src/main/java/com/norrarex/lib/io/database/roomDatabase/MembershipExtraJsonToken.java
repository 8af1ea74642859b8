/*
 * Gson type token for MembershipExtra, used by Converters when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;

public final class MembershipExtraJsonToken extends TypeToken<MembershipExtra> {
    MembershipExtraJsonToken() {}
}
