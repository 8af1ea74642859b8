// Stands in for the app's backend: accounts, sessions, phones, payment cards, preferences, terms, feedback, referrals, support (UserApi and the account part of YoyoApi).
package com.norrarex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrarex.backend.BackendStandIn.ApiError;
import com.norrarex.backend.BackendStandIn.Ctx;
import com.norrarex.backend.BackendStandIn.Kind;
import com.norrarex.backend.BackendStandIn.Router;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.norrarex.backend.Store.map;

final class UserRoutes {

    static final int MAX_CARDS = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    static void register(Router r, Store st) {
        String u = "/api/{version}/users/{userId}";

        // ---- UserApi: no token except refresh and logout ----
        r.add("POST", "/api/{version}/users", false, Kind.DATA_META_DATE, c -> {
            String email = c.s("email"), password = c.s("password");
            if (c.s("facebook_token") != null) {
                throw Ctx.bad("Facebook sign-up is not available");
            }
            if (email == null || !email.contains("@")) {
                throw Ctx.bad("A valid email is required");
            }
            if (st.userByEmail(email) != null) {
                throw new ApiError(400, 1002, "Email already taken");
            }
            checkPassword(password);
            long id = st.createUser(email.trim(), password, orEmpty(c.s("firstName")), orEmpty(c.s("lastName")), c.s("dateOfBirth"));
            return createSession(st, id);
        });
        r.add("POST", "/api/{version}/users/sessions", false, Kind.DATA_META_DATE, c -> {
            if (c.s("facebook_token") != null) {
                throw new ApiError(400, 1004, "Facebook sign-in is not available");
            }
            Long id = c.s("email") == null ? null : st.userByEmail(c.s("email"));
            if (id == null || !st.passwords.get(id).equals(c.s("password"))) {
                throw new ApiError(400, 1004, "Incorrect email or password");
            }
            return createSession(st, id);
        });
        r.add("PUT", "/api/{version}/users/sessions/current", true, Kind.DATA_META_DATE, c -> {
            Map<String, Object> s = st.sessions.get(c.headers.get("yoyo-token"));
            s.put("expires", Instant.now().getEpochSecond() + Store.SESSION_SECONDS);
            s.put("updatedAt", Store.iso(Instant.now()));
            return map("balances", List.of(st.balances.get(c.userId)), "user", st.user(c.userId), "session", s, "meta", null);
        });
        r.add("DELETE", "/api/{version}/users/sessions/{sessionToken}", true, Kind.EMPTY, c -> {
            Map<String, Object> s = st.sessions.get(c.p("sessionToken"));
            if (s == null || ((Number) s.get("userId")).longValue() != c.userId) {
                throw Ctx.notFound("Session");
            }
            s.put("invalidated", true);
            return null;
        });
        r.add("GET", "/api/{version}/loyalty/barcode-user-stats", false, Kind.DATA, c -> {
            String code = st.loyaltyCards.get(String.valueOf(c.q("card_barcode")));
            if (code == null || !code.equals(c.q("card_verification_code"))) {
                throw Ctx.notFound("Loyalty card");
            }
            return map("retailerLoyaltyStats", List.of(map("retailerSpace", st.retailer(11), "stamps", 3, "points", 40, "vouchers", 0)));
        });
        r.add("POST", "/api/{version}/users/password-reset-request", false, Kind.EMPTY, c -> {
            // Answers alike for known and unknown addresses; only a known one gets a mail.
            if (c.s("email") != null && st.userByEmail(c.s("email")) != null) {
                st.sentMails.add("password-reset:" + c.s("email"));
            }
            return null;
        });
        r.add("POST", "/api/{version}/users/facebook/check-account-exists", false, Kind.DATA_META_DATE,
                c -> map("accountExists", false));

        // ---- app, user ----
        r.add("GET", "/api/{version}/api_client", false, Kind.DATA, c -> map("minimumUserAge", 16,
                "moduleOrdering", List.of("vouchers", "stamp_cards", "point_rewards", "offers", "discounts_announcements", "referrals"),
                "latestVersion", "1.0.0", "minimumVersion", "1.0.0"));
        // Only the gateways that have a stand-in (stubs/: Stripe, Checkout, Judopay make their tokens locally); the
        // PCI proxy's alias host has none, so no card proxy is named.
        r.add("GET", "/api/{version}/payments/providers", false, Kind.DATA,
                c -> map("providers", List.of("STRIPE", "CHECKOUT", "JUDOPAY"), "cardProxyProviders", List.of()));
        r.add("GET", u, true, Kind.DATA, c -> map("user", st.user(c.userId)));
        r.add("PUT", u, true, Kind.DATA, c -> updateUser(st, c));
        r.add("GET", u + "/loyalty-reference", false, Kind.RAW, c -> String.format("%013d", (Long) st.user(Long.parseLong(c.p("userId"))).get("id")));
        r.add("GET", "/api/{version}/android-pay/generate", true, Kind.RAW, c -> "gp-" + c.userId + "-" + Long.toHexString(RANDOM.nextLong()));
        r.add("POST", u + "/verify-password", true, Kind.EMPTY, c -> {
            if (!st.passwords.get(c.userId).equals(c.s("password"))) {
                throw new ApiError(400, 1004, "Incorrect password");
            }
            return null;
        });
        r.add("POST", u + "/verificationemail", true, Kind.EMPTY, c -> {
            st.sentMails.add("verify:" + (c.s("email") != null ? c.s("email") : st.user(c.userId).get("email")));
            return null;
        });
        r.add("POST", "/api/web/activate/{token_id}", true, Kind.EMPTY, c -> {
            st.webTokens.add(c.p("token_id") + ":" + c.userId);
            return null;
        });

        // ---- phones ----
        r.add("GET", u + "/phones", true, Kind.DATA_META_DATE, c -> {
            Map<String, Object> p = st.phones.get(c.userId);
            return map("data", p == null ? List.of() : List.of(phoneAuth(p)));
        });
        r.add("POST", u + "/phones", true, Kind.DATA_META_DATE, c -> {
            String number = c.s("number");
            if (number == null || number.replaceAll("[^0-9]", "").length() < 7) {
                throw Ctx.bad("A valid phone number is required");
            }
            for (Map.Entry<Long, Map<String, Object>> e : st.phones.entrySet()) {
                if (e.getKey() != c.userId && number.equals(e.getValue().get("number"))) {
                    throw new ApiError(400, 1006, "Phone number already taken");
                }
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            Map<String, Object> p = map("number", number, "verified", false, "code", code);
            st.pendingPhones.put(c.userId, p);
            st.sentMails.add("sms:" + number + ":" + code);
            System.out.println("[backend stand-in] SMS to " + number + ": code " + code);
            return phoneAuth(p);
        });
        r.add("POST", u + "/phones/enter-code", true, Kind.DATA_META_DATE, c -> {
            Map<String, Object> p = st.pendingPhones.get(c.userId);
            if (p == null) {
                throw new ApiError(400, 1007, "No phone number to verify");
            }
            if (!p.get("code").equals(c.s("code"))) {
                throw Ctx.bad("Incorrect code");
            }
            st.pendingPhones.remove(c.userId);
            p.remove("code");
            p.put("verified", true);
            st.phones.put(c.userId, p);
            st.user(c.userId).put("phoneNumber", p.get("number"));
            st.user(c.userId).put("phoneVerificationStatus", "VERIFIED");
            return phoneAuth(p);
        });

        // ---- payment cards (card details arrive already tokenised by the gateway stand-ins) ----
        r.add("GET", u + "/payments/methods", true, Kind.DATA, c -> sources(st, c.userId, null));
        r.add("POST", u + "/payments/cards", true, Kind.DATA_META_DATE, c -> {
            JsonObject d = c.body.has("cardDetails") && c.body.get("cardDetails").isJsonObject() ? c.body.getAsJsonObject("cardDetails") : new JsonObject();
            String last4 = str(d, "last4");
            if (last4 == null || !last4.matches("\\d{4}")) {
                throw Ctx.bad("Card details are missing");
            }
            int month = d.has("expMonth") ? d.get("expMonth").getAsInt() : 0, year = d.has("expYear") ? d.get("expYear").getAsInt() : 0;
            java.time.YearMonth now = java.time.YearMonth.now();
            if (month < 1 || month > 12 || java.time.YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(now)) {
                throw Ctx.bad("Card has expired");
            }
            Map<String, Object> card = map("type", orDefault(str(d, "type"), "Card"), "last4", last4, "expMonth", month, "expYear", year,
                    "nickname", str(d, "nickname"), "digitalPaymentProvider", null, "country", str(d, "country"), "postcode", str(d, "postcode"),
                    "features", List.of("payment"));
            if (st.threeDsRefusal != null) {
                throw threeDsRefusal(st, c, card);
            }
            return addCard(st, c.userId, card);
        });
        r.add("POST", u + "/payments/cards/google-pay", true, Kind.DATA_META_DATE, c -> {
            if (!c.body.has("encryptedCardData")) {
                throw Ctx.bad("Google Pay card data is missing");
            }
            return addCard(st, c.userId, map("type", "GooglePay", "last4", "0000", "expMonth", 12, "expYear", java.time.Year.now().getValue() + 3,
                    "nickname", "Google Pay", "digitalPaymentProvider", "google_pay", "features", List.of("payment")));
        });
        r.add("PUT", u + "/payments/cards/{cardId}", true, Kind.DATA, c -> {
            card(st, c.userId, c.p("cardId")).put("nickname", c.s("nickname"));
            return sources(st, c.userId, c.p("cardId"));
        });
        r.add("DELETE", u + "/payments/cards/{stripe_token}", true, Kind.DATA, c -> {
            st.cards.get(c.userId).remove(card(st, c.userId, c.p("stripe_token")));
            return sources(st, c.userId, null);
        });
        r.add("POST", "/api/{version}/payments/init-card-create", true, Kind.RAW,
                c -> map("gatewaySettlementGroups", List.of(map("provider", c.s("provider"), "gateways", List.of()))));
        r.add("GET", "/api/integrations/checkout/validate-threeds-session/{validate-threeds-session}", true, Kind.DATA, c -> {
            Map<String, Object> card = st.threeDsSessions.remove(c.p("validate-threeds-session"));
            if (card != null && card.containsKey("payment")) {
                // The offer payment the session held completes: its vouchers exist from now on.
                Map<String, Object> item = (Map<String, Object>) card.get("payment");
                st.threeDsPaid.put(c.userId + "/" + item.get("id"), LoyaltyRoutes.buy(st, c.userId, item));
                return sources(st, c.userId, null);
            }
            return card != null ? addCard(st, c.userId, card) : sources(st, c.userId, null);
        });
        // The bank's 3-D Secure page that a refusal's redirect opens: its confirm link is the success address the app watches for.
        r.add("GET", "/3ds/{session}", false, Kind.RAW, c -> {
            if (!st.threeDsSessions.containsKey(c.p("session"))) {
                throw Ctx.notFound("3-D Secure session");
            }
            return "<!DOCTYPE html><html><body><h1>3-D Secure</h1><p>Confirm it is you to go on.</p><a id=\"confirm\" href=\"http://"
                    + c.headers.get("host") + "/3ds/" + c.p("session") + "/3ds-verification-success?cko-session-id=" + c.p("session") + "\">Confirm</a></body></html>";
        });

        // ---- preferences, content flags, terms ----
        r.add("GET", u + "/preferences", true, Kind.DATA_META_API, c -> map("groups", st.preferenceGroups.get(c.userId)));
        r.add("POST", u + "/preferences/bulk-update", true, Kind.EMPTY, c -> {
            for (JsonElement e : c.body.has("preferences") ? c.body.getAsJsonArray("preferences") : new com.google.gson.JsonArray()) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                boolean enabled = e.getAsJsonObject().get("enabled").getAsBoolean();
                for (Map<String, Object> g : st.preferenceGroups.get(c.userId)) {
                    for (Map<String, Object> p : list(g.get("preferences"))) {
                        if (((Number) p.get("id")).intValue() == id) {
                            p.put("enabled", enabled);
                        }
                    }
                }
            }
            return null;
        });
        r.add("PUT", u + "/preferences/opt-in-marketing", true, Kind.DATA, c -> {
            st.marketingOptIn.put(c.userId, true);
            return optIn(st, c.userId);
        });
        r.add("GET", u + "/preferences/status", true, Kind.DATA, c -> optIn(st, c.userId));
        r.add("GET", u + "/content-flags", true, Kind.DATA, c -> map("contentFlags", st.contentFlags.get(c.userId)));
        r.add("DELETE", u + "/content-flags/{contentFlagId}", true, Kind.DATA, c -> {
            if (!st.contentFlags.get(c.userId).removeIf(f -> String.valueOf(f.get("id")).equals(c.p("contentFlagId")))) {
                throw Ctx.notFound("Content flag");
            }
            return map("contentFlags", st.contentFlags.get(c.userId));
        });
        r.add("GET", u + "/terms-and-conditions/pending", true, Kind.DATA_META_DATE, c -> termsV1(st, c.userId));
        r.add("POST", u + "/terms-and-conditions/accept", true, Kind.DATA_META_DATE, c -> {
            if (c.body.has("terms")) {
                c.body.getAsJsonArray("terms").forEach(t -> st.pendingTerms.get(c.userId).remove(t.getAsString()));
            }
            return termsV1(st, c.userId);
        });
        r.add("GET", u + "/terms-and-conditions", true, Kind.DATA_META_DATE, c -> termsV2(st, c.userId));
        r.add("POST", u + "/terms-and-conditions", true, Kind.DATA_META_DATE, c -> {
            Map<Integer, String> states = st.termStates.get(c.userId);
            if (c.body.has("withdraw") && c.body.get("withdraw").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("withdraw")) {
                    if (Boolean.TRUE.equals(term(st, e.getAsInt()).get("mandatory"))) {
                        throw Ctx.bad("Mandatory terms cannot be withdrawn");
                    }
                }
                c.body.getAsJsonArray("withdraw").forEach(e -> states.put(e.getAsInt(), "WITHDRAWN"));
            }
            if (c.body.has("accept") && c.body.get("accept").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("accept")) {
                    term(st, e.getAsInt());
                    states.put(e.getAsInt(), "ACCEPTED");
                }
            }
            return termsV2(st, c.userId);
        });

        // ---- feedback, activity, referrals, contacts, support ----
        r.add("GET", u + "/feedback", true, Kind.DATA, c -> map("userFeedbacks", st.feedback.get(c.userId)));
        r.add("PUT", u + "/feedback/{feedbackId}", true, Kind.EMPTY, c -> {
            int rating = c.body.has("rating") ? c.body.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) {
                throw Ctx.bad("Rating must be 1 to 5");
            }
            removeFeedback(st, c);
            return null;
        });
        r.add("DELETE", u + "/feedback/{feedbackId}", true, Kind.EMPTY, c -> {
            removeFeedback(st, c);
            return null;
        });
        r.add("GET", u + "/activity-feed", true, Kind.DATA, c -> map("activityFeed", st.activity.get(c.userId)));
        r.add("GET", u + "/referral-campaigns", true, Kind.DATA, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rc : st.referralCampaigns) {
                out.add(campaignFor(st, c.userId, rc));
            }
            return map("referralCampaigns", out);
        });
        r.add("PUT", u + "/refer/{campaignId}", true, Kind.DATA, c -> {
            for (Map<String, Object> rc : st.referralCampaigns) {
                if (String.valueOf(rc.get("campaignId")).equals(c.p("campaignId"))) {
                    if (Instant.parse((String) rc.get("endDate")).isBefore(Instant.now())) {
                        throw new ApiError(400, 1011, "Referral campaign has expired");
                    }
                    st.joinedCampaigns.get(c.userId).add((Integer) rc.get("campaignId"));
                    return map("branchUrl", "http://127.0.0.1/r/" + st.user(c.userId).get("inviteCode") + "/" + rc.get("campaignId"),
                            "referralCampaign", campaignFor(st, c.userId, rc));
                }
            }
            throw Ctx.notFound("Referral campaign");
        });
        r.add("POST", u + "/referral", true, Kind.DATA, c -> {
            Map<String, Object> me = st.user(c.userId);
            if (me.get("referralCode") != null) {
                throw new ApiError(400, 1012, "A referral code was already used");
            }
            for (Map<String, Object> other : st.users.values()) {
                if (other != me && other.get("inviteCode").equals(c.s("code"))) {
                    me.put("referralCode", c.s("code"));
                    return map("user", me);
                }
            }
            throw new ApiError(400, 1012, "Unknown referral code");
        });
        r.add("POST", u + "/friends_on_yoyo", true, Kind.DATA, c -> {
            // Tokens are the ends of hashed phone numbers from the address book (the app sends the last
            // four characters); the answer lists the full hashes of users' numbers that end so.
            List<String> known = new ArrayList<>();
            for (Map.Entry<Long, Map<String, Object>> e : st.phones.entrySet()) {
                if (e.getKey() != c.userId && Boolean.TRUE.equals(st.users.get(e.getKey()).get("discoverable"))) {
                    known.add(sha256((String) e.getValue().get("number")));
                }
            }
            List<String> out = new ArrayList<>();
            if (c.body.has("tokens")) {
                c.body.getAsJsonArray("tokens").forEach(t -> {
                    for (String hash : known) {
                        if (hash.endsWith(t.getAsString().toLowerCase()) && !out.contains(hash)) {
                            out.add(hash);
                        }
                    }
                });
            }
            return map("tokens", out);
        });
        // Logos are addresses on this stand-in (the host the app called), as the backend serves its own images.
        r.add("GET", "/api/{version}/customer_support/categories", true, Kind.DATA, c -> map("categories", List.of(
                map("name", "Payments", "logo", "http://" + c.headers.get("host") + "/help/logos/1.png", "sourceId", 1L),
                map("name", "Rewards", "logo", "http://" + c.headers.get("host") + "/help/logos/2.png", "sourceId", 2L))));
        r.add("GET", "/api/{version}/customer_support/tags", true, Kind.DATA, c -> map("tags", List.of(
                map("name", "card", "tagGroupId", 1), map("name", "voucher", "tagGroupId", 2))));
        r.add("GET", "/api/{version}/customer_support/popular_articles", true, Kind.DATA, c -> map("articles", List.of(
                map("sourceId", 11L, "title", "How do stamp cards work?", "url", "http://127.0.0.1/help/11"))));
    }

    // ---- helpers ----

    private static Map<String, Object> createSession(Store st, long id) {
        return map("balances", List.of(st.balances.get(id)), "user", st.user(id), "session", st.newSession(id), "meta", null);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            throw new ApiError(400, 1027, "Password must be at least 8 characters with letters and digits");
        }
    }

    /** One PUT path, four bodies: password change, email change, device token, details. */
    private static Object updateUser(Store st, Ctx c) {
        Map<String, Object> user = st.user(c.userId);
        if (c.body.has("oldPassword")) {
            if (!st.passwords.get(c.userId).equals(c.s("oldPassword"))) {
                throw new ApiError(400, 1004, "Incorrect password");
            }
            checkPassword(c.s("password"));
            st.passwords.put(c.userId, c.s("password"));
            // Other sessions end with a password change; the calling one stays.
            String current = c.headers.get("yoyo-token");
            st.sessions.values().forEach(s -> {
                if (((Number) s.get("userId")).longValue() == c.userId && !s.get("token").equals(current)) {
                    s.put("invalidated", true);
                }
            });
        } else if (c.body.has("deviceToken") && c.body.get("deviceToken").isJsonObject()) {
            JsonObject t = c.body.getAsJsonObject("deviceToken");
            user.put("deviceToken", map("token", str(t, "token"), "type", str(t, "type")));
        } else {
            String email = c.s("email");
            if (email != null && !email.equalsIgnoreCase((String) user.get("email"))) {
                Long other = st.userByEmail(email);
                if (other != null) {
                    throw new ApiError(400, 1002, "Email already taken");
                }
                user.put("email", email);
                user.put("verified", false);
            }
            for (String f : new String[]{"firstName", "lastName", "dateOfBirth"}) {
                if (c.s(f) != null) {
                    user.put(f, c.s(f));
                }
            }
            if (c.body.has("discoverable") && !c.body.get("discoverable").isJsonNull()) {
                user.put("discoverable", c.body.get("discoverable").getAsBoolean());
            }
            if (c.s("referralCode") != null) {
                user.put("referralCode", c.s("referralCode"));
            }
        }
        user.put("updatedAt", Store.iso(Instant.now()));
        Map<String, Object> out = map("user", user);
        if (c.body.has("firstName") || c.body.has("referralCode")) {
            out.put("promoCodeType", c.s("referralCode") != null ? "referral" : null);
        }
        return out;
    }

    private static Map<String, Object> phoneAuth(Map<String, Object> p) {
        return map("phoneNumber", p.get("number"), "number", p.get("number"), "verified", p.get("verified"),
                "state", Boolean.TRUE.equals(p.get("verified")) ? "VERIFIED" : "PENDING");
    }

    private static Map<String, Object> addCard(Store st, long userId, Map<String, Object> card) {
        List<Map<String, Object>> cards = st.cards.get(userId);
        if (cards.size() >= MAX_CARDS) {
            throw Ctx.bad("No more than " + MAX_CARDS + " cards");
        }
        String id = "card_" + st.nextId();
        card.put("id", id);
        card.put("isDefault", cards.isEmpty());
        cards.add(card);
        return sources(st, userId, id);
    }

    /**
     * The refusal 3-D Secure gives the next card link or payment (Store.failNextThreeDs). A 1030 (required) carries the
     * address of the stand-in's page for a new session, where the card to link (for a payment: "payment", the item it buys) waits for the session's validation.
     */
    static ApiError threeDsRefusal(Store st, Ctx c, Map<String, Object> card) {
        int code = st.threeDsRefusal;
        st.threeDsRefusal = null;
        if (code != 1030) {
            return new ApiError(400, code, "The card failed 3-D Secure");
        }
        long id = st.nextId();
        st.threeDsSessions.put("sid_" + id, card);
        return new ApiError(400, code, "The card needs 3-D Secure", map("card3DS", map("checkout",
                map("cardId", (int) id, "3dsRedirectionUrl", "http://" + c.headers.get("host") + "/3ds/sid_" + id))));
    }

    private static Map<String, Object> card(Store st, long userId, String id) {
        for (Map<String, Object> card : st.cards.get(userId)) {
            if (card.get("id").equals(id)) {
                return card;
            }
        }
        throw Ctx.notFound("Card " + id);
    }

    private static Map<String, Object> sources(Store st, long userId, String cardId) {
        return map("user", st.user(userId), "cards", st.cards.get(userId), "maxCardsNumber", MAX_CARDS, "cardId", cardId);
    }

    private static Map<String, Object> optIn(Store st, long userId) {
        Boolean v = st.marketingOptIn.get(userId);
        return map("marketingOptIn", v != null && v, "isUndetermined", v == null, "isOptedOut", v != null && !v);
    }

    private static Map<String, Object> termsV1(Store st, long userId) {
        List<String> pending = st.pendingTerms.get(userId);
        return map("terms", new ArrayList<>(pending), "state", pending.isEmpty() ? "accepted" : "pending");
    }

    private static Map<String, Object> termsV2(Store st, long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.termsV2) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(t);
            copy.put("state", st.termStates.get(userId).get((Integer) t.get("id")));
            out.add(copy);
        }
        return map("terms", out);
    }

    private static Map<String, Object> term(Store st, int id) {
        for (Map<String, Object> t : st.termsV2) {
            if (((Integer) t.get("id")) == id) {
                return t;
            }
        }
        throw Ctx.notFound("Term " + id);
    }

    private static void removeFeedback(Store st, Ctx c) {
        for (Iterator<Map<String, Object>> it = st.feedback.get(c.userId).iterator(); it.hasNext(); ) {
            if (String.valueOf(it.next().get("id")).equals(c.p("feedbackId"))) {
                it.remove();
                return;
            }
        }
        throw Ctx.notFound("Feedback");
    }

    private static Map<String, Object> campaignFor(Store st, long userId, Map<String, Object> rc) {
        Map<String, Object> copy = new java.util.LinkedHashMap<>(rc);
        int referred = 0;
        String invite = (String) st.user(userId).get("inviteCode");
        for (Map<String, Object> other : st.users.values()) {
            if (invite.equals(other.get("referralCode"))) {
                referred++;
            }
        }
        boolean joined = st.joinedCampaigns.get(userId).contains((Integer) rc.get("campaignId"));
        copy.put("userProgress", map("earnedRewards", joined ? referred : 0, "lockedRewards", joined ? 0 : referred));
        return copy;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : null;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String orDefault(String s, String d) {
        return s == null ? d : s;
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
