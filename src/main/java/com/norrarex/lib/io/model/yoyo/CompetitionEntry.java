/*
 * Models one entry into a competition, with an id, the competition, opening and expiry dates, a
 * prize and a game session URL, and builds it either from a Parcel or from a JSON string.
 * Companion.fromJson parses the text with Gson, pulls each part out through its private helpers
 * and assembles the entry, returning null when reading inside its try fails. The Parcelable path
 * writes the fields in a fixed order that Creator reads back. It mixes a presence flag for the
 * competition, serializable dates and a nested parcelable prize.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.io.webservice.gson.adapters.JsonElementUtilsKt;
import com.norrarex.lib.io.webservice.gson.adapters.JsonObjectUtilsKt;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompetitionEntry implements Parcelable {
    @Expose
    private Competition competition;
    @Expose
    private Date expiresAt;
    @Expose
    private String gameSessionUrl;
    @Expose
    private int id;
    @Expose
    private Date openedAt;
    @Expose
    private Prize prize;
    /**
     * Single shared instance behind the static fromJson; its marker constructor just calls the
     * private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<CompetitionEntry> CREATOR = new Creator();

    public CompetitionEntry(int id, Competition competition, Date openedAt, Prize prize, String gameSessionUrl, Date expiresAt) {
        this.id = id;
        this.competition = competition;
        this.openedAt = openedAt;
        this.prize = prize;
        this.gameSessionUrl = gameSessionUrl;
        this.expiresAt = expiresAt;
    }

    /**
     * Gives openedAt as epoch milliseconds, or 0 when no date is set, so a missing opening date
     * reads as the epoch start.
     */
    private final long getOpenedAtLong() {
        Date date = this.openedAt;
        return date != null ? date.getTime() : 0;
    }

    public final Competition getCompetition() {
        return this.competition;
    }

    public final Date getExpiresAt() {
        return this.expiresAt;
    }

    public final String getGameSessionUrl() {
        return this.gameSessionUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final Date getOpenedAt() {
        return this.openedAt;
    }

    public final Prize getPrize() {
        return this.prize;
    }

    public final void setCompetition(Competition competition) {
        this.competition = competition;
    }

    public final void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public final void setGameSessionUrl(String gameSessionUrl) {
        this.gameSessionUrl = gameSessionUrl;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setOpenedAt(Date openedAt) {
        this.openedAt = openedAt;
    }

    public final void setPrize(Prize prize) {
        this.prize = prize;
    }

    // Default-argument constructor: each set bit in mask leaves that parameter null.
    public CompetitionEntry(int id, Competition competition, Date openedAt, Prize prize, String gameSessionUrl, Date expiresAt, int mask, DefaultConstructorMarker marker) {
        // id is a primitive int and cannot be null, so bit 1 is never checked; bits 2 to 32 map to
        // the five object parameters in order. For example, mask 40 (8+32) drops prize and
        // expiresAt.
        this(id, (mask & 2) != 0 ? null : competition, (mask & 4) != 0 ? null : openedAt, (mask & 8) != 0 ? null : prize, (mask & 16) != 0 ? null : gameSessionUrl, (mask & 32) != 0 ? null : expiresAt);
    }

    public static final CompetitionEntry fromJson(String jsonString) {
        return Companion.fromJson(jsonString);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, competition flag and data, openedAt, prize, gameSessionUrl, expiresAt. Dates go
     * through Java serialization, which also carries null. The prize goes through writeParcelable,
     * which records its class name so Creator can rebuild it with a class loader.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        Parcelable parcelable = this.competition;
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeSerializable(this.openedAt);
        parcel.writeParcelable(this.prize, flags);
        parcel.writeString(this.gameSessionUrl);
        parcel.writeSerializable(this.expiresAt);
    }

    public static final class Creator implements Parcelable.Creator<CompetitionEntry> {
        /**
         * Reads in the exact order writeToParcel wrote: the first int is the id and the second is
         * the competition flag, and left-to-right argument evaluation keeps that order. The prize
         * lookup uses this class's loader to find the Prize class.
         */
        public final CompetitionEntry createFromParcel(Parcel in) {
            Competition competition = null;
            return new CompetitionEntry(in.readInt(), in.readInt() != 0 ? Competition.CREATOR.createFromParcel(in) : competition, (Date) in.readSerializable(), (Prize) in.readParcelable(CompetitionEntry.class.getClassLoader()), in.readString(), (Date) in.readSerializable());
        }

        public final CompetitionEntry[] newArray(int i) {
            return new CompetitionEntry[i];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when the input or its competition object is absent. Otherwise it reads
         * retailer, type, name, description and terms URL from that nested object, leaving each
         * missing field null. getAsString may throw for non-primitive values, and that exception
         * reaches the try in fromJson.
         */
        private final Competition getCompetition(JsonObject jsonObject) {
            JsonObject competitionObject = jsonObject != null ? JsonObjectUtilsKt.getJsonObjectOrNull(jsonObject, "competition") : null;
            if (competitionObject == null) {
                return null;
            }
            Retailer retailer = getRetailer(competitionObject);
            JsonElement type = JsonObjectUtilsKt.getJsonElementOrNull(competitionObject, "type");
            String typeValue = type != null ? type.getAsString() : null;
            JsonElement name = JsonObjectUtilsKt.getJsonElementOrNull(competitionObject, "name");
            String nameValue = name != null ? name.getAsString() : null;
            JsonElement description = JsonObjectUtilsKt.getJsonElementOrNull(competitionObject, "description");
            String descriptionValue = description != null ? description.getAsString() : null;
            JsonElement termsAndConditionsUrl = JsonObjectUtilsKt.getJsonElementOrNull(competitionObject, "termsAndConditionsUrl");
            String termsAndConditionsUrlValue = termsAndConditionsUrl != null ? termsAndConditionsUrl.getAsString() : null;
            Competition competition = new Competition(retailer, typeValue, nameValue, descriptionValue, termsAndConditionsUrlValue);
            return competition;
        }

        /**
         * Converts expiresAt with the date deserializer held by RetrofitHolder, and gives null
         * when no element comes back.
         */
        private final Date getExpiresAt(JsonObject jsonObject) {
            JsonElement jsonElementOrNull = JsonObjectUtilsKt.getJsonElementOrNull(jsonObject, "expiresAt");
            if (jsonElementOrNull != null) {
                return RetrofitHolder.INSTANCE.getDateDeserializer().parseElement(jsonElementOrNull);
            }
            return null;
        }

        /**
         * Unlike getExpiresAt, this reads the member with JsonObject.get, which returns null only
         * for an absent key; an explicit JSON null arrives as a JsonNull and is handed to the
         * deserializer.
         */
        private final Date getOpenedAt(JsonObject jsonObject) {
            JsonElement jsonElement = jsonObject.get("openedAt");
            if (jsonElement != null) {
                return RetrofitHolder.INSTANCE.getDateDeserializer().parseElement(jsonElement);
            }
            return null;
        }

        /**
         * Same pattern as getCompetition: null when there is no prize object, otherwise name,
         * description, type and image strings, each null when missing.
         */
        private final Prize getPrize(JsonObject jsonObject) {
            JsonObject prizeObject = jsonObject != null ? JsonObjectUtilsKt.getJsonObjectOrNull(jsonObject, "prize") : null;
            if (prizeObject == null) {
                return null;
            }
            JsonElement name = JsonObjectUtilsKt.getJsonElementOrNull(prizeObject, "name");
            String nameValue = name != null ? name.getAsString() : null;
            JsonElement description = JsonObjectUtilsKt.getJsonElementOrNull(prizeObject, "description");
            String descriptionValue = description != null ? description.getAsString() : null;
            JsonElement type = JsonObjectUtilsKt.getJsonElementOrNull(prizeObject, "type");
            String typeValue = type != null ? type.getAsString() : null;
            JsonElement image = JsonObjectUtilsKt.getJsonElementOrNull(prizeObject, "image");
            String imageValue = image != null ? image.getAsString() : null;
            Prize prize = new Prize(nameValue, descriptionValue, typeValue, imageValue);
            return prize;
        }

        /**
         * Called with the competition object, so the retailer is looked up inside competition
         * rather than at the top level. Its id, logo, name, secondaryLogoImage and primaryColor
         * are read with the OrNull helpers instead of getAsString.
         */
        private final Retailer getRetailer(JsonObject jsonObject) {
            Retailer retailer;
            JsonObject retailerObject = JsonObjectUtilsKt.getJsonObjectOrNull(jsonObject, "retailer");
            if (retailerObject != null) {
                JsonElement idElement = retailerObject.get("id");
                Integer id = JsonElementUtilsKt.asIntOrNull(idElement);
                JsonElement logoElement = retailerObject.get("logo");
                String logo = JsonElementUtilsKt.asStringOrNull(logoElement);
                JsonElement nameElement = retailerObject.get("name");
                String name = JsonElementUtilsKt.asStringOrNull(nameElement);
                JsonElement secondaryLogoImageElement = retailerObject.get("secondaryLogoImage");
                String secondaryLogoImage = JsonElementUtilsKt.asStringOrNull(secondaryLogoImageElement);
                JsonElement primaryColorElement = retailerObject.get("primaryColor");
                retailer = new Retailer(id, logo, name, secondaryLogoImage, JsonElementUtilsKt.asStringOrNull(primaryColorElement));
            } else {
                retailer = null;
            }
            return retailer;
        }

        /**
         * Parsing and getAsJsonObject run before the try, so malformed text or a top-level
         * non-object throws to the caller. Inside the try, any exception yields null. For example,
         * {"name":"x"} has no id, so get returns null, getAsInt throws, and the result is null.
         */
        public final CompetitionEntry fromJson(String jsonString) {
            JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
            try {
                JsonElement idElement = jsonObject.get("id");
                int id = idElement.getAsInt();
                Competition competition = getCompetition(jsonObject);
                Date openedAt = getOpenedAt(jsonObject);
                Prize prize = getPrize(jsonObject);
                JsonElement gameSessionUrlElement = jsonObject.get("gameSessionUrl");
                // The helper is called only on a present element; an absent key leaves the URL
                // null.
                String gameSessionUrl = gameSessionUrlElement != null ? JsonElementUtilsKt.asStringOrNull(gameSessionUrlElement) : null;
                Date expiresAt = getExpiresAt(jsonObject);
                return new CompetitionEntry(id, competition, openedAt, prize, gameSessionUrl, expiresAt);
            } catch (Exception e) {
                return null;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
