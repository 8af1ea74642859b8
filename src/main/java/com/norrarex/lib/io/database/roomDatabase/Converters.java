/*
 * Converts the column values of Room entities into storable forms and back. A Date becomes an
 * epoch-millisecond Long and back. Every other supported type becomes JSON text through Gson and
 * back. Each toString method passes a *Token type and its reverse passes the matching *JsonToken,
 * both capturing the same declared type. The class has no fields, and every call builds its own
 * Gson instance.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.Date;
import java.util.List;

// Stores dates as epoch milliseconds and other values as Gson JSON.
public final class Converters {
    /**
     * Null in gives null out, so the column can hold SQL NULL; for example a Date 1500 ms after
     * the epoch becomes 1500L.
     */
    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return date.getTime();
        }
        return null;
    }

    /**
     * Serializes against the captured declared type rather than the runtime class of value.
     */
    public final String brandAnnouncementContentToString(BrandAnnouncementContent value) {
        return new Gson().toJson(value, new BrandAnnouncementContentToken().getType());
    }

    public final String integerArrayToString(Integer[] value) {
        String json = new Gson().toJson(value, new IntegerArrayToken().getType());
        return json;
    }

    public final String membershipExtraToString(MembershipExtra value) {
        return new Gson().toJson(value, new MembershipExtraToken().getType());
    }

    public final String ruleToString(Rule value) {
        return new Gson().toJson(value, new RuleToken().getType());
    }

    public final String stampItemArrayToString(StampItem[] value) {
        String json = new Gson().toJson(value, new StampItemArrayToken().getType());
        return json;
    }

    public final String stringArrayToString(String[] value) {
        String json = new Gson().toJson(value, new StringArrayToken().getType());
        return json;
    }

    public final String termsLinkListToString(List<TermsLink> value) {
        String json = new Gson().toJson(value, new TermsLinkListToken().getType());
        return json;
    }

    /**
     * An enum value goes through Gson like the other types, so the stored text is a quoted JSON
     * string value, not the bare result of name().
     */
    public final String termStateToString(Term.State value) {
        return new Gson().toJson(value, new TermStateToken().getType());
    }

    public final String termTypeToString(Term.Type value) {
        return new Gson().toJson(value, new TermTypeToken().getType());
    }

    /**
     * Reverse of dateToTimestamp: 1500L gives the Date 1500 ms after the epoch, and null gives
     * null.
     */
    public final Date timestampToDate(Long value) {
        if (value != null) {
            return new Date(value.longValue());
        }
        return null;
    }

    /**
     * Gson returns null when value is null, so a NULL column maps back to a null object.
     */
    public final BrandAnnouncementContent stringToBrandAnnouncementContent(String value) {
        return new Gson().fromJson(value, new BrandAnnouncementContentJsonToken().getType());
    }

    /**
     * For the captured type fromJson yields an Integer[]; the cast only restates that for the
     * declared return type.
     */
    public final Integer[] stringToIntegerArray(String value) {
        Object fromJson = new Gson().fromJson(value, new IntegerArrayJsonToken().getType());
        return (Integer[]) fromJson;
    }

    public final MembershipExtra stringToMembershipExtra(String value) {
        return new Gson().fromJson(value, new MembershipExtraJsonToken().getType());
    }

    public final Rule stringToRule(String value) {
        return new Gson().fromJson(value, new RuleJsonToken().getType());
    }

    public final StampItem[] stringToStampItemArray(String value) {
        Object fromJson = new Gson().fromJson(value, new StampItemArrayJsonToken().getType());
        return (StampItem[]) fromJson;
    }

    public final String[] stringToStringArray(String value) {
        Object fromJson = new Gson().fromJson(value, new StringArrayJsonToken().getType());
        return (String[]) fromJson;
    }

    /**
     * The raw List cast drops the wildcard of TermsLinkListJsonToken so the result fits the
     * declared return type.
     */
    public final List<TermsLink> stringToTermsLinkList(String value) {
        Object fromJson = new Gson().fromJson(value, new TermsLinkListJsonToken().getType());
        return (List) fromJson;
    }

    /**
     * Parses the JSON written by termStateToString back into the enum constant.
     */
    public final Term.State stringToTermState(String value) {
        return new Gson().fromJson(value, new TermStateJsonToken().getType());
    }

    public final Term.Type stringToTermType(String value) {
        return new Gson().fromJson(value, new TermTypeJsonToken().getType());
    }
}
