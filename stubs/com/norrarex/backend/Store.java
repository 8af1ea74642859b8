// Stands in for the app's backend: the in-memory state the stand-in server answers from, with its seed data.
package com.norrarex.backend;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Entities are kept as JSON-shaped maps whose keys are the app's model field names (Gson IDENTITY
 * naming, or the @SerializedName where one is given). Dates are ISO-8601 UTC strings.
 */
public final class Store {

    public static final String SEED_EMAIL = "alex@example.test";
    public static final String SEED_PASSWORD = "Walnut-42";
    public static final long SEED_USER_ID = 1001;
    /** Session lifetime in seconds; Session.expires is the epoch second it runs out. */
    static final long SESSION_SECONDS = Long.getLong("backend.sessionSeconds", 30L * 24 * 3600);

    private long nextId = 5000;

    final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<Long, String> passwords = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> balances = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> cards = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> pendingPhones = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> phones = new LinkedHashMap<>();

    final List<Map<String, Object>> retailers = new ArrayList<>();
    final List<Map<String, Object>> outlets = new ArrayList<>();
    final Map<Integer, List<Map<String, Object>>> menuItems = new LinkedHashMap<>();
    final List<Map<String, Object>> retailerGroups = new ArrayList<>();
    final Map<Long, Set<Integer>> userSpaces = new LinkedHashMap<>();
    final Map<Long, Integer> userGroup = new LinkedHashMap<>();

    final Map<Long, List<Map<String, Object>>> vouchers = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> stampCards = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> points = new LinkedHashMap<>();
    final List<Map<String, Object>> discounts = new ArrayList<>();
    final List<Map<String, Object>> inAppPurchases = new ArrayList<>();
    final Map<Long, List<Map<String, Object>>> announcements = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> competitionEntries = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> contentFlags = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> preferenceGroups = new LinkedHashMap<>();
    final Map<Long, Boolean> marketingOptIn = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> feedback = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> activity = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> transactions = new LinkedHashMap<>();
    final Map<Long, Map<String, Map<String, Object>>> seasons = new LinkedHashMap<>();
    final List<Map<String, Object>> referralCampaigns = new ArrayList<>();
    final Map<Long, Set<Integer>> joinedCampaigns = new LinkedHashMap<>();
    final Map<Long, List<String>> pendingTerms = new LinkedHashMap<>();
    final List<Map<String, Object>> termsV2 = new ArrayList<>();
    /** Per user: term id → Term.State name (PENDING, ACCEPTED, WITHDRAWN). */
    final Map<Long, Map<Integer, String>> termStates = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> baskets = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> orders = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> memberships = new LinkedHashMap<>();
    final Map<String, String> loyaltyCards = new LinkedHashMap<>();
    final Set<String> webTokens = new LinkedHashSet<>();
    final List<String> sentMails = new ArrayList<>();
    /** The update the app must make (ErrorExtra: title, text, isSoft); while set, every call is refused with it. */
    Map<String, Object> requiredUpdate;
    String unavailable;
    int unavailableStatus;
    int refusedCalls;
    boolean termsRequired;
    /** Users the backend has blocked: each call of theirs is refused (code 1003). */
    final Set<Long> blockedUsers = new LinkedHashSet<>();
    /** The error code (1030-1033) 3-D Secure answers the next card link or payment with; null: the card passes. */
    Integer threeDsRefusal;
    /** Open 3-D Secure sessions (1030) by id: the card each will link once validated (for a payment: "payment", the item it buys). */
    final Map<String, Map<String, Object>> threeDsSessions = new LinkedHashMap<>();
    /** Offer payments completed by their validated 3-D Secure session, by "userId/itemId": what each bought, which the item's next purchase call answers with instead of paying again. */
    final Map<String, List<Map<String, Object>>> threeDsPaid = new LinkedHashMap<>();

    Store() {
        seedCatalogue();
        long id = createUser(SEED_EMAIL, SEED_PASSWORD, "Alex", "Morgan", "1994-05-17T00:00:00Z");
        Map<String, Object> u = users.get(id);
        u.put("verified", true);
        u.put("phoneNumber", "+447700900123");
        u.put("phoneVerificationStatus", "VERIFIED");
        phones.put(id, map("number", "+447700900123", "verified", true));
        balances.get(id).put("total", 12.5);
        balances.get(id).put("availableToSpend", 12.5);
        cards.get(id).add(map("id", "card_1", "nickname", "Everyday", "type", "Visa", "last4", "4242",
                "expMonth", 8, "expYear", 2029, "digitalPaymentProvider", null, "isDefault", true, "features", List.of("payment")));
        userSpaces.get(id).addAll(Arrays.asList(11, 12));
        for (Map<String, Object> sc : stampCards.get(id)) {
            sc.put("count", ((Number) sc.get("retailerId")).intValue() == 11 ? 4 : 2);
        }
        points.get(id).get(0).put("currentPoints", 120);
        pendingTerms.get(id).add("privacy-2026-11");
        seasons.get(id).get("s11-winter").put("totalPoints", 60);
        transactions.get(id).add(transaction(id, "TX-1001-1", 11, 111, 6.40, 2));
        activity.get(id).add(map("id", 1, "action", "earned", "actor", map("type", "user", "id", (int) id),
                "entity", map("type", "voucher", "id", 9001), "target", map("type", "retailer", "id", 11), "generator", null,
                "payload", map("name", "Free flat white", "retailerName", "Harbour Coffee", "createdAt", iso(Instant.now().minus(2, ChronoUnit.DAYS))),
                "createdAt", iso(Instant.now().minus(2, ChronoUnit.DAYS))));
        activity.get(id).add(0, map("id", 2, "action", "purchased", "actor", map("type", "user", "id", (int) id),
                "entity", map("type", "used basket", "id", 1001), "target", map("type", "retailer", "id", 11), "generator", null,
                "payload", map("reference", "TX-1001-1", "type", "Purchase", "retailerId", 11, "retailerName", "Harbour Coffee",
                        "outletName", "Harbour Coffee Quay St", "currency", "GBP", "amount", 640, "amountNonYoyo", 0,
                        "createdAt", iso(Instant.now())),
                "createdAt", iso(Instant.now())));
        // The seed user's unopened competition entry (51) as the feed tells of it.
        activity.get(id).add(map("id", 3, "action", "qualified", "actor", map("type", "user", "id", (int) id),
                "entity", map("type", "entry", "id", 51), "target", map("type", "retailer", "id", 12), "generator", null,
                "payload", map("retailerId", 12, "retailerName", "Green Bowl", "competitionType", "instant_win",
                        "createdAt", iso(Instant.now().minus(1, ChronoUnit.DAYS))),
                "createdAt", iso(Instant.now().minus(1, ChronoUnit.DAYS))));
        feedback.get(id).add(map("id", 71,
                "feedback", map("id", 7, "name", "How was your coffee?", "type", "STARS",
                        "ratings", List.of(map("n", 1, "name", "Poor"), map("n", 2, "name", "Fair"), map("n", 3, "name", "Good"),
                                map("n", 4, "name", "Very good"), map("n", 5, "name", "Great")),
                        "choices", List.of(map("id", 1, "name", "Slow service"), map("id", 2, "name", "Cold drink")),
                        "compliments", List.of(map("id", 3, "name", "Friendly staff"))),
                "transaction", map("id", 1, "transactedAt", iso(Instant.now().minus(1, ChronoUnit.DAYS)),
                        "retailerName", "Harbour Coffee", "outletName", "Harbour Coffee Quay St", "amount", 6.40, "currency", "GBP")));
        loyaltyCards.put("6338000012345", "991");
        // A gift card: 16 digits with an 8-digit PIN.
        loyaltyCards.put("6338001234567890", "24681357");
        // A friend on the app with a verified number (found among the seed user's contacts).
        long friend = createUser("kim@example.test", "Maple-31", "Kim", "Park", "1995-03-02T00:00:00Z");
        users.get(friend).put("phoneNumber", "+447700900999");
        users.get(friend).put("phoneVerificationStatus", "VERIFIED");
        phones.put(friend, map("number", "+447700900999", "verified", true));
    }

    /** Says the calling app's version is too old: from now on each call is refused with this update to make. */
    public synchronized void requireAppUpdate(String title, String text, boolean soft) {
        requiredUpdate = map("title", title, "text", text, "isSoft", soft);
    }

    /** Calls whose path contains pathPart fail as a server that is down would (503), until set back to null. */
    public synchronized void makeUnavailable(String pathPart) {
        makeUnavailable(pathPart, 503);
    }

    /** Calls whose path contains pathPart are refused with this status (401: a session the backend no longer takes), until set back to null. */
    public synchronized void makeUnavailable(String pathPart, int status) {
        unavailable = pathPart;
        unavailableStatus = status;
    }

    /** How many calls makeUnavailable's switch has refused. */
    public synchronized int refusedCalls() {
        return refusedCalls;
    }

    /** No retailer on the platform yet: every retailer list (and so each user's places) is empty. */
    public synchronized void removeRetailers() {
        retailers.clear();
        userSpaces.values().forEach(Set::clear);
    }

    /** Says the user's pending terms must be accepted: until then each other call of theirs is refused (code 1005). */
    public synchronized void requireTermsAcceptance() {
        termsRequired = true;
    }

    /** Blocks the user: from now on each call of theirs is refused (code 1003). */
    public synchronized void blockUser(long userId) {
        blockedUsers.add(userId);
    }

    /** Marks an outlet closed now (its openingHours.openNow), as the backend says outside its hours. */
    @SuppressWarnings("unchecked")
    public synchronized void closeOutlet(long outletId) {
        ((Map<String, Object>) outlet(outletId).get("openingHours")).put("openNow", false);
    }

    /** The outlet also takes orders at table: its order types gain ORDER_AT_TABLE and its retailer's items a SEAT price. */
    @SuppressWarnings("unchecked")
    public synchronized void offerTableService(long outletId) {
        Map<String, Object> outlet = outlet(outletId);
        List<Object> types = new ArrayList<>((List<Object>) outlet.get("orderingTypes"));
        types.add(map("completionTime", 10, "completionTimeWindow", 5, "paused", false, "type", "ORDER_AT_TABLE"));
        outlet.put("orderingTypes", types);
        for (Map<String, Object> item : menuItems.get(((Number) outlet.get("retailerId")).intValue())) {
            item.put("services", List.of("PICK_UP", "SEAT"));
            item.put("priceModifiers", List.of(((List<Object>) item.get("priceModifiers")).get(0), map("service", "SEAT",
                    "overridePriceModifiers", List.of(map("price", item.get("price"), "optionIds", List.of())))));
        }
    }

    /** The seed user's season with its rewards taken away (nothing to win yet). */
    public synchronized void withdrawSeasonRewards(String seasonId) {
        seasons.get(SEED_USER_ID).get(seasonId).put("rewards", List.of());
    }

    /** The seed user's competition entry made a game (type devclever): opening it answers with this game session link. */
    @SuppressWarnings("unchecked")
    public synchronized void playEntryAsGame(int entryId, String gameSessionUrl) {
        for (Map<String, Object> e : competitionEntries.get(SEED_USER_ID)) {
            if (((Number) e.get("id")).intValue() == entryId) {
                e.put("gameSessionUrl", gameSessionUrl);
                ((Map<String, Object>) e.get("competition")).put("type", "devclever");
            }
        }
    }

    /** The seed user has won a Green Bowl competition's prize (kind: "vouchers", "stamps" or "thirdPartyPrize", with its value): the feed tells of it. */
    public synchronized void awardPrize(String prizeName, String kind, Object prize) {
        String now = iso(Instant.now());
        activity.get(SEED_USER_ID).add(0, map("id", (int) nextId(), "action", "earned", "actor", map("type", "user", "id", (int) SEED_USER_ID),
                "entity", map("type", "user prize", "id", (int) nextId()), "target", map("type", "retailer", "id", 12), "generator", null,
                "payload", map("retailerId", 12, "retailerName", "Green Bowl", "prizeName", prizeName, "competitionType", "instant_win",
                        kind, prize, "createdAt", now), "createdAt", now));
    }

    /** Another user (1002) has shared a Harbour Coffee voucher with the seed user: the feed tells of it as received. */
    public synchronized void receiveSharedVoucher(int voucherId, String voucherName) {
        String now = iso(Instant.now());
        activity.get(SEED_USER_ID).add(0, map("id", (int) nextId(), "action", "shared", "actor", map("type", "user", "id", 1002),
                "entity", map("type", "voucher", "id", voucherId), "target", map("type", "user", "id", (int) SEED_USER_ID), "generator", null,
                "payload", map("voucherId", voucherId, "voucherName", voucherName, "retailerId", 11, "retailerName", "Harbour Coffee",
                        "createdAt", now), "createdAt", now));
    }

    /** Turns on one of a retailer's optional features (its enabledOptionalFeatures name, e.g. "orderAhead"). */
    public synchronized void enableFeature(int retailerId, String feature) {
        Map<String, Object> r = retailer(retailerId);
        List<Object> features = new ArrayList<>((List<?>) r.get("enabledOptionalFeatures"));
        features.add(feature);
        r.put("enabledOptionalFeatures", features);
    }

    /** The retailer also sells through a delivery partner (its orderingPartners): no app deep link, so its web page. */
    public synchronized void addOrderingPartner(int retailerId, String name, String url) {
        retailer(retailerId).put("orderingPartners", List.of(map("actionText", "Order with " + name, "modalActionText", "Go to " + name,
                "modalBodyText", "Order from us through " + name + ".", "modalTitleText", name, "partnerDeepLink", null,
                "partnerLogo", "", "partnerUrl", url)));
    }

    /** The next card link or offer payment fails 3-D Secure with this error code (1030 required: the stand-in's page to confirm on, 1031 authentication failed, 1032 card not enrolled). */
    public synchronized void failNextThreeDs(int code) {
        threeDsRefusal = code;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String iso(Instant instant) {
        return instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String inDays(int days) {
        return iso(Instant.now().plus(days, ChronoUnit.DAYS));
    }

    long nextId() {
        return ++nextId;
    }

    /** The session's user id; refuses a missing, unknown, invalidated or expired token (401) and another user's path (403). */
    long authenticate(String token, String pathUserId) {
        Map<String, Object> s = token == null ? null : sessions.get(token);
        if (s == null || (Boolean) s.get("invalidated") || ((Number) s.get("expires")).longValue() <= Instant.now().getEpochSecond()) {
            throw new BackendStandIn.ApiError(401, 401, "Session is missing, unknown or expired");
        }
        long userId = ((Number) s.get("userId")).longValue();
        if (pathUserId != null && !pathUserId.equals(String.valueOf(userId))) {
            throw new BackendStandIn.ApiError(403, 403, "Session does not belong to user " + pathUserId);
        }
        return userId;
    }

    Map<String, Object> newSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Instant now = Instant.now();
        Map<String, Object> s = map("id", nextId(), "expires", now.getEpochSecond() + SESSION_SECONDS, "invalidated", false,
                "token", token, "userId", userId, "deviceId", "device-" + userId, "barcodeOtpSeedBase64", "c3RhbmQtaW4tc2VlZA==",
                "barcodeToken", 100000L + userId, "createdAt", iso(now), "updatedAt", iso(now));
        sessions.put(token, s);
        return s;
    }

    /** The user as the app reads it, with the fields that follow from other state filled in. */
    Map<String, Object> user(long id) {
        Map<String, Object> u = users.get(id);
        u.put("hasFundingSource", !cards.get(id).isEmpty());
        u.put("hasRetailerGroup", userGroup.containsKey(id));
        return u;
    }

    Long userByEmail(String email) {
        for (Map.Entry<Long, Map<String, Object>> e : users.entrySet()) {
            if (String.valueOf(e.getValue().get("email")).equalsIgnoreCase(email)) {
                return e.getKey();
            }
        }
        return null;
    }

    Map<String, Object> retailer(int id) {
        for (Map<String, Object> r : retailers) {
            if (((Number) r.get("retailerId")).intValue() == id) {
                return r;
            }
        }
        throw BackendStandIn.Ctx.notFound("Retailer " + id);
    }

    Map<String, Object> outlet(long id) {
        for (Map<String, Object> o : outlets) {
            if (((Number) o.get("id")).longValue() == id) {
                return o;
            }
        }
        throw BackendStandIn.Ctx.notFound("Outlet " + id);
    }

    /** A new account with its own starting vouchers, stamp cards, points, season, flags and preferences. */
    long createUser(String email, String password, String firstName, String lastName, String dateOfBirth) {
        long id = users.isEmpty() ? SEED_USER_ID : nextId();
        Instant now = Instant.now();
        users.put(id, map("id", id, "email", email, "firstName", firstName, "lastName", lastName, "dateOfBirth", dateOfBirth,
                "phoneNumber", null, "inviteCode", "INV" + id, "referralCode", null, "activated", true, "verified", false,
                "detailsConfirmed", true, "phoneVerificationStatus", "NOT_VERIFIED", "hasFundingSource", false,
                "autoTopup", map("currency", "GBP", "enabled", false, "amount", 0.0, "trigger", 0.0), "paymentPolicy", null,
                "hasRetailerGroup", false, "discoverable", true, "social", List.of(), "segments", List.of(), "deviceToken", null,
                "loyaltyCode", map("barcode", "63380000" + id, "id", (int) id), "createdAt", iso(now), "cachedMixpanelUuid", null,
                "updatedAt", iso(now), "hasStudentEmail", false));
        passwords.put(id, password);
        balances.put(id, map("currency", "GBP", "total", 0.0, "maximum", 250.0, "availableToSpend", 0.0));
        cards.put(id, new ArrayList<>());
        userSpaces.put(id, new LinkedHashSet<>());
        vouchers.put(id, new ArrayList<>(List.of(
                voucher(id, 11, "Free flat white", "qr", 1, 30),
                voucher(id, 12, "£2 off any bowl", "timer", 2, 14))));
        stampCards.put(id, new ArrayList<>(List.of(stampCard(11, "Coffee card", 8), stampCard(12, "Bowl card", 6))));
        points.put(id, new ArrayList<>(List.of(map("id", 301L, "name", "Harbour Beans", "subtitle", "1 bean per £1",
                "currency", "beans", "retailerId", "11", "multiplier", 1, "currentPoints", 0, "primaryColor", "#6B4226",
                "secondaryLogoImage", null, "rewards", List.of(pointReward(3011, "Free pastry", 100), pointReward(3012, "Free lunch", 400))))));
        announcements.put(id, new ArrayList<>(List.of(map("id", 41, "announcementId", 41, "retailerId", 11,
                "announcementType", "retailer", "name", "winter-menu", "title", "Winter menu", "subtitle", "Spiced lattes are back",
                "description", "Try the new winter drinks at any Harbour Coffee.", "image", "", "visibleFrom", inDays(-3),
                "visibleTo", inDays(30), "rule", null, "displayVisibleTo", false, "callToActionTitle", null,
                "callToActionLink", null, "priorityVisibility", false, "dismissedAt", null, "brandAnnouncementAssets", null))));
        competitionEntries.put(id, new ArrayList<>(List.of(map("id", 51, "expiresAt", inDays(10), "gameSessionUrl", null,
                "openedAt", null, "competition", map("retailer", map("id", 12, "name", "Green Bowl"), "type", "instant_win",
                        "name", "Bowl of the month", "description", "Open to see if you won a free bowl", "termsAndConditionsUrl", ""),
                "prize", map("name", "Free bowl", "description", "Any bowl, any outlet", "image", "", "type", "voucher")))));
        contentFlags.put(id, new ArrayList<>(List.of(map("id", 1L, "name", "retailer_space_onboarding"),
                map("id", 2L, "name", "challenges_onboarding"))));
        preferenceGroups.put(id, new ArrayList<>(List.of(map("name", "Marketing", "description", "How we may contact you",
                "preferences", new ArrayList<>(List.of(map("id", 1, "name", "Email", "enabled", false, "type", "email"),
                        map("id", 2, "name", "Push notifications", "enabled", true, "type", "push"),
                        map("id", 3, "name", "Text messages", "enabled", false, "type", "sms")))))));
        feedback.put(id, new ArrayList<>());
        activity.put(id, new ArrayList<>());
        transactions.put(id, new ArrayList<>());
        orders.put(id, new ArrayList<>());
        memberships.put(id, new ArrayList<>());
        joinedCampaigns.put(id, new LinkedHashSet<>());
        pendingTerms.put(id, new ArrayList<>());
        Map<Integer, String> states = new LinkedHashMap<>();
        for (Map<String, Object> t : termsV2) {
            states.put((Integer) t.get("id"), ((Integer) t.get("id")) == 1 ? "ACCEPTED" : "PENDING");
        }
        termStates.put(id, states);
        Map<String, Map<String, Object>> userSeasons = new LinkedHashMap<>();
        userSeasons.put("s11-winter", season());
        seasons.put(id, userSeasons);
        return id;
    }

    Map<String, Object> voucher(long userId, int retailerId, String name, String redemptionType, int maxRedemptions, int days) {
        Map<String, Object> r = retailer(retailerId);
        return map("id", nextId(), "name", name, "retailerId", (long) retailerId, "maxRedemptions", maxRedemptions,
                "redemptions", 0, "code", "V" + nextId, "entityId", userId, "terms", "One per visit.", "expiresAt", inDays(days),
                "createdAt", inDays(-1), "primaryColor", r.get("primaryColor"), "primaryLogoImage", null,
                "secondaryLogoImage", null, "retailerName", r.get("name"), "category", "reward", "userName", null,
                "primaryAssetUrl", null, "secondaryAssetUrl", null, "redeemedAt", null, "eventDate", null,
                "displayOutlets", List.of(), "campaignId", null, "attributes", List.of(), "isAvailableForAllOutlets", true,
                "brandName", r.get("name"), "brandColour", r.get("primaryColor"), "brandMessage", null, "brandLogo", null,
                "isValid", true, "rewardScheme", null, "canShare", true, "fixedAmount", null, "currency", "GBP",
                "timerExpiresAt", null, "redemption", map("type", redemptionType, "countdown", "timer".equals(redemptionType) ? 300 : null));
    }

    private Map<String, Object> stampCard(int retailerId, String name, int max) {
        Map<String, Object> r = retailer(retailerId);
        return map("id", nextId(), "name", name, "subtitle", "Buy " + max + ", get one free", "description", "One stamp per purchase",
                "details", null, "retailerId", (long) retailerId, "count", 0, "max", max, "primaryColor", r.get("primaryColor"),
                "secondaryLogoImage", null, "displayOutlets", List.of(), "campaignId", null, "attributes", List.of(),
                "isAvailableForAllOutlets", true, "brandName", r.get("name"), "brandColour", r.get("primaryColor"),
                "brandMessage", null, "brandLogo", null, "stamps", null, "backgroundImage", null);
    }

    private static Map<String, Object> pointReward(long id, String name, int price) {
        return map("id", id, "name", name, "subtitle", price + " beans", "description", name + " at any Harbour Coffee",
                "pointsPrice", price, "endsAt", inDays(90), "secondaryAssetUrl", null, "displayOutlets", List.of(),
                "campaignId", null, "attributes", List.of(), "isAvailableForAllOutlets", true, "brandName", "Harbour Coffee",
                "brandColour", "#6B4226", "brandMessage", null, "brandLogo", null);
    }

    private static Map<String, Object> season() {
        return map("id", "s11-winter", "retailerId", 11, "name", "Winter Season", "startsAt", inDays(-14), "expiresAt", inDays(60),
                "totalPoints", 0, "multipliers", List.of(),
                "rewards", List.of(seasonReward("r1", 50, "Free cookie"), seasonReward("r2", 150, "Free drink")),
                "groups", List.of(map("name", "Week 1", "startsAt", inDays(-14), "expiresAt", inDays(60), "points", 60,
                        "completedChallenges", 1, "challenges", List.of(
                                challenge("c1", "First sip", "Buy any drink", 1, 1, 30),
                                challenge("c2", "Regular", "Visit three times", 3, 1, 30)))));
    }

    private static Map<String, Object> seasonReward(String id, int pointsNeeded, String name) {
        return map("id", id, "points", pointsNeeded, "isClaimed", false, "type", "voucher", "name", name, "image", "",
                "terms", "Claim before the season ends.", "data", null);
    }

    private static Map<String, Object> challenge(String id, String title, String description, int target, int progress, int pts) {
        return map("id", id, "title", title, "description", description, "conditions", List.of(description), "event", "purchase",
                "target", target, "progress", progress, "points", pts, "isComplete", progress >= target);
    }

    Map<String, Object> transaction(long userId, String reference, int retailerId, long outletId, double value, int stamps) {
        Map<String, Object> o = outlet(outletId);
        Map<String, Object> r = retailer(retailerId);
        @SuppressWarnings("unchecked")
        Map<String, Object> loc = (Map<String, Object>) o.get("location");
        return map("id", nextId(), "status", "complete", "reference", reference, "discount", 0.0, "value", value,
                "subTotal", value, "totalTax", Math.round(value / 6 * 100) / 100.0, "taxString", "VAT 20%", "currency", "GBP",
                "items", List.of(map("description", "Purchase", "itemAmount", value, "itemTax", Math.round(value / 6 * 100) / 100.0,
                        "lineNo", "1", "quantity", 1.0)), "retailerId", String.valueOf(retailerId),
                "outletReference", "OUT" + outletId, "secondaryLogoImage", null, "primaryColor", r.get("primaryColor"),
                "stampsCount", stamps, "pointsCount", (int) value, "paymentMethod", "card", "invoiceNumber", "INV-" + reference,
                "vouchersRedeemed", 0, "vatRegistrationNumber", "GB000000000", "address", o.get("address"), "postCode", "AB1 2CD",
                "phone", o.get("phone"), "latitude", loc.get("lat"), "longitude", loc.get("long"), "timezone", "Europe/London",
                "outletName", o.get("name"), "contactEmail", "hello@example.test", "contactName", r.get("name"),
                "outletId", (int) outletId, "createdAt", inDays(-1), "name", r.get("name"), "stamps", null,
                "amountDetails", List.of(map("amountType", "nonyoyo", "amount", value, "cardType", "Visa", "cardLast4", "4242")), "basketSource", "till", "ordering", null,
                "userId", userId);
    }

    // ---- catalogue: retailers, outlets, menus, groups, campaigns, terms --------------------------

    private void seedCatalogue() {
        retailers.add(space(11, "Harbour Coffee", "coffee", "#6B4226", true));
        retailers.add(space(12, "Green Bowl", "food", "#2E7D32", false));
        retailers.add(space(13, "Page & Pot Books", "retail", "#1565C0", false));
        outlets.add(outlet(111, 11, "Harbour Coffee Quay St", "1 Quay Street", 51.5072, -0.1276, true));
        outlets.add(outlet(112, 11, "Harbour Coffee Station", "Platform Parade", 51.5155, -0.1419, true));
        outlets.add(outlet(121, 12, "Green Bowl Market", "8 Market Row", 51.5033, -0.1196, false));
        outlets.add(outlet(131, 13, "Page & Pot Books", "22 Reading Lane", 51.5226, -0.1571, false));
        menuItems.put(11, List.of(menuItem(1101, 11, "Flat white", 3.20), menuItem(1102, 11, "Cinnamon bun", 2.80),
                withOptions(menuItem(1103, 11, "Winter latte", 3.90))));
        menuItems.put(12, List.of(menuItem(1201, 12, "Falafel bowl", 7.50), menuItem(1202, 12, "Miso soup", 3.00)));
        retailerGroups.add(map("id", 21, "type", "location", "title", "City Centre", "description", "Shops in the city centre",
                "visible", true, "keywords", List.of("city", "centre"), "retailerIds", List.of(11, 12)));
        retailerGroups.add(map("id", 22, "type", "university", "title", "Campus", "description", "Shops on campus",
                "visible", true, "keywords", List.of("campus", "university"), "retailerIds", List.of(12, 13)));
        retailerGroups.add(map("id", 23, "type", "corporate", "title", "Harbour Offices", "description", "Shops near the offices",
                "visible", true, "keywords", List.of("offices", "work"), "retailerIds", List.of(11, 13)));
        discounts.add(map("id", 601L, "name", "10% off weekday lunch", "subtitle", "Mon-Fri 12-2pm", "retailerId", 12,
                "description", "Ten percent off any bowl at lunchtime.", "startDate", inDays(-7), "endDate", inDays(60),
                "displayOutlets", List.of(), "secondaryLogoImage", null, "secondaryAssetUrl", null, "primaryColor", "#2E7D32",
                "campaignId", null, "attributes", List.of(), "isAvailableForAllOutlets", true, "brandName", "Green Bowl",
                "brandColour", "#2E7D32", "brandMessage", null, "brandLogo", null, "dailyStartTime", "12:00",
                "dailyEndTime", "14:00", "validWeekdays", List.of(1, 2, 3, 4, 5)));
        inAppPurchases.add(map("id", 701L, "name", "Coffee bundle", "subtitle", "5 coffees for the price of 4",
                "description", "Five flat white vouchers", "retailerId", 11L, "outletId", 111L, "price", 12.80, "originalPrice", 16.0,
                "currency", "GBP", "quantity", 5, "category", "bundle", "terms", "Valid 90 days.", "startsAt", inDays(-7),
                "endsAt", inDays(60), "eventDate", null, "primaryColor", "#6B4226", "primaryAssetUrl", null, "secondaryLogoImage", null,
                "secondaryAssetUrl", null, "displayOutlets", List.of(), "campaignId", null,
                "attributes", List.of(), "isAvailableForAllOutlets", true, "brandName", "Harbour Coffee", "brandColour", "#6B4226",
                "brandMessage", null, "brandLogo", null, "pointsToEarn", 13, "tags", List.of()));
        referralCampaigns.add(map("campaignId", 31, "retailerId", 11L, "retailerName", "Harbour Coffee", "title", "Bring a friend",
                "subtitle", "You both get a free coffee", "description", "Share your link; when a friend signs up you both earn a voucher.",
                "imageURL", null, "startDate", inDays(-30), "endDate", inDays(30), "refereeReward", map("name", "Free flat white", "type", "VOUCHER", "quantity", 1, "rewardImmediately", true),
                "userProgress", map("earnedRewards", 0, "lockedRewards", 0)));
        termsV2.add(term(1, "YOYO_TERMS", "Terms of use", null, true));
        termsV2.add(term(2, "RETAILER_PRIVACY", "Harbour Coffee privacy notice", "Harbour Coffee", true));
        termsV2.add(term(3, "RETAILER_MARKETING", "Harbour Coffee offers by email", "Harbour Coffee", false));
        termsV2.add(term(4, "RETAILER_PRIVACY", "Green Bowl privacy notice", "Green Bowl", false));
    }

    private static Map<String, Object> term(int id, String type, String title, String retailerName, boolean mandatory) {
        return map("id", id, "type", type, "title", title, "description", title + ". Read it at http://127.0.0.1/terms/" + id,
                "highlighted", List.of(map("text", title, "url", "http://127.0.0.1/terms/" + id)), "promptMessage", mandatory ? "Please accept to continue" : null,
                "retailerName", retailerName, "mandatory", mandatory);
    }

    private static Map<String, Object> space(int id, String name, String type, String colour, boolean ordering) {
        return map("retailerId", id, "name", name, "type", type, "secondaryLogoImage", null, "backgroundImage", null,
                "extraLogoImage", null, "primaryColor", colour, "cardToMobileImage", null,
                "enabledOptionalFeatures", id == 11 ? List.of("vouchers", "stampCards", "points") : List.of("vouchers", "stampCards"),
                "hasStudentDeals", id == 12, "invisible", false, "orderingKey", ordering ? id : null,
                "supportedMenuTypes", ordering ? List.of("ORDER_AHEAD") : List.of(), "shopOnlineUrl", null,
                "closestOutletInKm", null, "orderingPartners", List.of());
    }

    private static Map<String, Object> outlet(long id, int retailerId, String name, String address, double lat, double lng, boolean orderAhead) {
        List<Map<String, Object>> periods = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            periods.add(map("day", day, "open", "07:00", "close", "19:00"));
        }
        return map("id", id, "retailerId", (long) retailerId, "location", map("lat", lat, "long", lng), "name", name,
                "address", address, "phone", "+44 20 7946 0" + id, "openingHours", map("openNow", true, "periods", periods),
                "amenities", List.of("wifi"), "types", List.of("store"),
                "orderingTypes", orderAhead ? List.of(map("completionTime", 10, "completionTimeWindow", 5, "paused", false, "type", "ORDER_AHEAD")) : List.of(),
                "collectionNotes", orderAhead ? "Collect at the counter" : null, "safetyMarginTimes", List.of(),
                "isAcceptingOrderAhead", orderAhead, "shopOnlineUrl", null, "retailerName", null);
    }

    // Two optional option groups (milk, extras), each option priced on top of the item.
    private static Map<String, Object> withOptions(Map<String, Object> item) {
        item.put("optionGroups", List.of(
                map("id", 1, "name", "Milk", "priceModifier", "ADDS", "choiceLimitMin", 0, "choiceLimitMax", 1,
                        "allowMultipleSameItem", false, "options", List.of(option(11, "Whole milk", 0, true), option(12, "Oat milk", 0.40, false))),
                map("id", 2, "name", "Extras", "priceModifier", "ADDS", "choiceLimitMin", 0, "choiceLimitMax", 2,
                        "allowMultipleSameItem", false, "options", List.of(option(21, "Extra shot", 0.50, false), option(22, "Cinnamon", 0.20, false)))));
        return item;
    }

    private static Map<String, Object> option(int id, String name, double price, boolean isDefault) {
        return map("id", id, "name", name, "inStock", true, "default", isDefault, "prices", List.of(map("service", "PICK_UP", "price", price)),
                "tags", List.of());
    }

    private static Map<String, Object> menuItem(int id, int retailerId, String name, double price) {
        return map("id", id, "categoryId", retailerId * 10 + 1, "name", name, "description", name, "displayOrder", id % 100,
                "optionGroups", List.of(), "tags", List.of(), "services", List.of("PICK_UP"), "imageUrl", null, "inStock", true,
                "priceModifiers", List.of(map("service", "PICK_UP", "overridePriceModifiers", List.of(map("price", price, "optionIds", List.of())))),
                "price", price);
    }
}
