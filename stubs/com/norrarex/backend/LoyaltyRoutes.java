// Stands in for the app's backend: balances, vouchers, stamp cards, points, offers, competitions, retailer spaces and groups, outlets (YoyoApi loyalty part, LocationApi).
package com.norrarex.backend;

import com.google.gson.JsonElement;
import com.norrarex.backend.BackendStandIn.ApiError;
import com.norrarex.backend.BackendStandIn.Ctx;
import com.norrarex.backend.BackendStandIn.Kind;
import com.norrarex.backend.BackendStandIn.Router;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.norrarex.backend.Store.map;

@SuppressWarnings("unchecked")
final class LoyaltyRoutes {

    private LoyaltyRoutes() {
    }

    static void register(Router r, Store st) {
        String u = "/api/{version}/users/{userId}";

        r.add("GET", u + "/balances", true, Kind.DATA, c -> map("balances", List.of(st.balances.get(c.userId))));

        // ---- vouchers ----
        r.add("GET", u + "/vouchers", true, Kind.DATA, c -> {
            boolean inactive = "true".equalsIgnoreCase(c.q("includeInactive"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : forRetailer(st.vouchers.get(c.userId), c.q("retailer_pk"))) {
                if (inactive || usable(v)) {
                    out.add(v);
                }
            }
            return map("vouchers", out);
        });
        r.add("POST", u + "/vouchers/{voucherId}/start-redemption-timer", true, Kind.RAW, c -> {
            Map<String, Object> v = voucher(st, c);
            if (!usable(v)) {
                throw Ctx.bad("Voucher is used up or expired");
            }
            Map<String, Object> red = (Map<String, Object>) v.get("redemption");
            int seconds = red != null && red.get("countdown") != null ? ((Number) red.get("countdown")).intValue() : 300;
            v.put("timerExpiresAt", Store.iso(Instant.now().plusSeconds(seconds)));
            v.put("redemptions", ((Number) v.get("redemptions")).intValue() + 1);
            v.put("redeemedAt", Store.iso(Instant.now()));
            v.put("isValid", usable(v));
            return map("status", "success", "data", v);
        });
        r.add("POST", u + "/vouchers/{voucherId}/share", true, Kind.DATA, c -> {
            Map<String, Object> v = voucher(st, c);
            if (!Boolean.TRUE.equals(v.get("canShare"))) {
                throw Ctx.bad("Voucher cannot be shared");
            }
            st.activity.get(c.userId).add(activity(st, "shared", "voucher", ((Number) v.get("id")).intValue(),
                    map("name", v.get("name"), "retailerName", v.get("retailerName"))));
            // The share link is a loopback address built from the voucher code, not a link another
            // device could open.
            return map("branchUrl", "http://127.0.0.1/v/" + v.get("code"));
        });

        // ---- in-app purchases, competitions, announcements, discounts ----
        r.add("GET", u + "/in-app-purchase-items", true, Kind.DATA, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> tags = c.query.getOrDefault("tags", List.of());
            for (Map<String, Object> i : forRetailer(st.inAppPurchases, c.q("retailer_pk"))) {
                if (tags.isEmpty() || ((List<?>) i.get("tags")).stream().anyMatch(tags::contains)) {
                    out.add(i);
                }
            }
            return map("inAppPurchases", out);
        });
        r.add("POST", u + "/in-app-purchase-items/{iapId}/purchase", true, Kind.DATA, c -> {
            Map<String, Object> item = null;
            for (Map<String, Object> i : st.inAppPurchases) {
                if (String.valueOf(i.get("id")).equals(c.p("iapId"))) {
                    item = i;
                }
            }
            if (item == null) {
                throw Ctx.notFound("In-app purchase item");
            }
            String cardId = c.s("cardId");
            if (cardId == null || st.cards.get(c.userId).stream().noneMatch(k -> k.get("id").equals(cardId))) {
                throw new ApiError(400, 1015, "No payment card to charge");
            }
            List<Map<String, Object>> paid = st.threeDsPaid.remove(c.userId + "/" + item.get("id"));
            if (paid != null) {
                return map("vouchers", paid);
            }
            if (st.threeDsRefusal != null) {
                throw UserRoutes.threeDsRefusal(st, c, map("payment", item));
            }
            return map("vouchers", buy(st, c.userId, item));
        });
        r.add("GET", u + "/competition-entries", true, Kind.DATA, c -> map("entries", st.competitionEntries.get(c.userId)));
        r.add("POST", u + "/competition-entries/{entry_pk}/open", true, Kind.DATA, c -> {
            for (Map<String, Object> e : st.competitionEntries.get(c.userId)) {
                if (String.valueOf(e.get("id")).equals(c.p("entry_pk"))) {
                    if (e.get("openedAt") != null) {
                        throw Ctx.bad("Entry already opened");
                    }
                    e.put("openedAt", Store.iso(Instant.now()));
                    // Every entry of the seed competition wins a voucher.
                    Map<String, Object> prize = st.voucher(c.userId, 12, "Free bowl", "qr", 1, 30);
                    st.vouchers.get(c.userId).add(prize);
                    return map("gameSessionUrl", e.get("gameSessionUrl"), "thirdPartyPrize", null, "vouchers", List.of(((Number) prize.get("id")).intValue()));
                }
            }
            throw Ctx.notFound("Competition entry");
        });
        r.add("GET", u + "/announcements", true, Kind.DATA, c -> map("announcements", st.announcements.get(c.userId)));
        r.add("GET", u + "/discounts", true, Kind.DATA, c -> map("discounts", forRetailer(st.discounts, c.q("retailer_pk"))));

        // ---- stamp cards, points ----
        r.add("GET", u + "/stamp-cards", true, Kind.DATA, c -> map("stampCards", withStamps(forRetailer(st.stampCards.get(c.userId), c.q("retailer_pk")))));
        r.add("GET", u + "/points", true, Kind.DATA, c -> map("points", forRetailer(st.points.get(c.userId), c.q("retailer_pk"))));
        r.add("POST", u + "/points/{rewardId}/redeem", true, Kind.DATA, c -> {
            for (Map<String, Object> scheme : st.points.get(c.userId)) {
                for (Map<String, Object> reward : UserRoutes.list(scheme.get("rewards"))) {
                    if (String.valueOf(reward.get("id")).equals(c.p("rewardId"))) {
                        int have = ((Number) scheme.get("currentPoints")).intValue(), price = ((Number) reward.get("pointsPrice")).intValue();
                        if (have < price) {
                            throw Ctx.bad("Not enough points: " + have + " of " + price);
                        }
                        scheme.put("currentPoints", have - price);
                        Map<String, Object> v = st.voucher(c.userId, Integer.parseInt((String) scheme.get("retailerId")), (String) reward.get("name"), "qr", 1, 30);
                        st.vouchers.get(c.userId).add(v);
                        return map("vouchers", List.of(v));
                    }
                }
            }
            throw Ctx.notFound("Points reward");
        });

        // ---- retailer spaces, groups, memberships, loyalty cards ----
        r.add("GET", "/api/{version}/retailer-spaces", true, Kind.DATA, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : st.retailers) {
                Map<String, Object> copy = new java.util.LinkedHashMap<>(s);
                copy.put("closestOutletInKm", closestKm(st, ((Number) s.get("retailerId")).intValue(), c.q("lat"), c.q("long")));
                out.add(copy);
            }
            if (c.q("lat") != null && c.q("long") != null) {
                out.sort((a, b) -> Double.compare((Double) a.get("closestOutletInKm"), (Double) b.get("closestOutletInKm")));
            }
            return map("retailerSpaces", out);
        });
        r.add("GET", u + "/retailer-spaces", true, Kind.DATA, c -> userSpaces(st, c.userId));
        r.add("POST", u + "/retailer-spaces/bulk-add", true, Kind.DATA, c -> {
            for (int id : retailerIds(c)) {
                st.retailer(id);
                st.userSpaces.get(c.userId).add(id);
            }
            return userSpaces(st, c.userId);
        });
        r.add("DELETE", u + "/retailer-spaces/bulk-delete", true, Kind.DATA, c -> {
            st.userSpaces.get(c.userId).removeAll(retailerIds(c));
            return userSpaces(st, c.userId);
        });
        r.add("GET", "/api/{version}/retailer-groups", true, Kind.DATA, c -> map("retailerGroups", groups(st, c.userId, c.q("type"))));
        r.add("PUT", u + "/retailer-groups/{pk}", true, Kind.DATA, c -> {
            int pk = Integer.parseInt(c.p("pk"));
            if (st.retailerGroups.stream().noneMatch(g -> ((Number) g.get("id")).intValue() == pk)) {
                throw Ctx.notFound("Retailer group");
            }
            st.userGroup.put(c.userId, pk);
            return map("retailerGroups", groups(st, c.userId, null));
        });
        r.add("GET", u + "/memberships", true, Kind.DATA, c -> map("memberships", st.memberships.get(c.userId)));
        r.add("POST", u + "/loyalty-cards/merge", true, Kind.DATA, c -> {
            String barcode = c.s("cardBarcode");
            String code = barcode == null ? null : st.loyaltyCards.get(barcode);
            if (code == null || !code.equals(c.s("cardVerificationCode"))) {
                throw Ctx.notFound("Loyalty card");
            }
            st.loyaltyCards.remove(barcode);
            // The plastic card's 3 stamps and 40 points move onto the account.
            for (Map<String, Object> sc : forRetailer(st.stampCards.get(c.userId), "11")) {
                sc.put("count", Math.min(((Number) sc.get("count")).intValue() + 3, ((Number) sc.get("max")).intValue()));
            }
            for (Map<String, Object> p : forRetailer(st.points.get(c.userId), "11")) {
                p.put("currentPoints", ((Number) p.get("currentPoints")).intValue() + 40);
            }
            return map("retailerLoyaltyStats", List.of(map("retailerSpace", st.retailer(11), "stamps", 3, "points", 40, "vouchers", 0)));
        });

        // ---- Pay by Bank app: a payment gateway, so payments stay unpaid ----
        r.add("POST", "/api/{version}/integrations/pbba/payments", true, Kind.DATA,
                c -> map("uuid", UUID.randomUUID().toString(), "secureToken", null, "status", "pending", "brandId", null));
        // Every transaction reads unpaid with no vouchers whatever the id, so a Pay by Bank
        // purchase never completes here as it could on the real service.
        r.add("GET", "/api/{version}/integrations/pbba/transactions/{voucherId}", true, Kind.DATA,
                c -> map("status", "unpaid", "vouchers", List.of()));

        // ---- LocationApi ----
        r.add("GET", "/api/{version}/locations", true, Kind.DATA, c -> {
            double lat = Double.parseDouble(c.q("lat")), lng = Double.parseDouble(c.q("long"));
            String radius = c.q("radius"), search = c.q("search"), retailer = c.q("retailer_pk");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : st.outlets) {
                Map<String, Object> loc = (Map<String, Object>) o.get("location");
                double km = km(lat, lng, (Double) loc.get("lat"), (Double) loc.get("long"));
                if ((radius == null || km <= Double.parseDouble(radius))
                        && (retailer == null || String.valueOf(o.get("retailerId")).equals(retailer))
                        && (search == null || ((String) o.get("name")).toLowerCase().contains(search.toLowerCase()))) {
                    Map<String, Object> copy = new java.util.LinkedHashMap<>(o);
                    copy.put("retailerName", st.retailer(((Number) o.get("retailerId")).intValue()).get("name"));
                    out.add(copy);
                }
            }
            return map("outlets", out);
        });
    }

    // ---- helpers ----

    static boolean usable(Map<String, Object> v) {
        return ((Number) v.get("redemptions")).intValue() < ((Number) v.get("maxRedemptions")).intValue()
                && (v.get("expiresAt") == null || Instant.parse((String) v.get("expiresAt")).isAfter(Instant.now()));
    }

    /** Pays for an in-app purchase item: its vouchers, added to the user's. */
    static List<Map<String, Object>> buy(Store st, long userId, Map<String, Object> item) {
        List<Map<String, Object>> bought = new ArrayList<>();
        int retailerId = ((Number) item.get("retailerId")).intValue();
        for (int i = 0; i < ((Number) item.get("quantity")).intValue(); i++) {
            bought.add(st.voucher(userId, retailerId, (String) item.get("name"), "qr", 1, 90));
        }
        st.vouchers.get(userId).addAll(bought);
        return bought;
    }

    private static Map<String, Object> voucher(Store st, Ctx c) {
        for (Map<String, Object> v : st.vouchers.get(c.userId)) {
            if (String.valueOf(v.get("id")).equals(c.p("voucherId"))) {
                return v;
            }
        }
        throw Ctx.notFound("Voucher");
    }

    static List<Map<String, Object>> forRetailer(List<Map<String, Object>> items, String retailerPk) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : items) {
            if (retailerPk == null || String.valueOf(i.get("retailerId")).equals(retailerPk)) {
                out.add(i);
            }
        }
        return out;
    }

    /** The cards as the API serves them: each lists its collected stamps (one item per stamp of count). */
    private static List<Map<String, Object>> withStamps(List<Map<String, Object>> cards) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> card : cards) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(card);
            copy.put("stamps", java.util.Collections.nCopies(((Number) card.get("count")).intValue(), map("type", "Stamp")));
            out.add(copy);
        }
        return out;
    }

    private static Map<String, Object> activity(Store st, String action, String entityType, int entityId, Map<String, Object> payload) {
        return map("id", (int) st.nextId(), "action", action, "actor", null, "entity", map("type", entityType, "id", entityId),
                "target", null, "generator", null, "payload", payload, "createdAt", Store.iso(Instant.now()));
    }

    private static Map<String, Object> userSpaces(Store st, long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : st.userSpaces.get(userId)) {
            out.add(st.retailer(id));
        }
        return map("retailerSpaces", out);
    }

    private static List<Integer> retailerIds(Ctx c) {
        List<Integer> ids = new ArrayList<>();
        if (c.body.has("retailerIds")) {
            for (JsonElement e : c.body.getAsJsonArray("retailerIds")) {
                ids.add(e.getAsInt());
            }
        }
        if (ids.isEmpty()) {
            throw Ctx.bad("retailerIds is empty");
        }
        return ids;
    }

    private static List<Map<String, Object>> groups(Store st, long userId, String types) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.retailerGroups) {
            if (types == null || List.of(types.split(",")).contains((String) g.get("type"))) {
                Map<String, Object> copy = new java.util.LinkedHashMap<>(g);
                copy.put("isSelected", st.userGroup.get(userId) != null && st.userGroup.get(userId).equals(g.get("id")));
                out.add(copy);
            }
        }
        return out;
    }

    private static Double closestKm(Store st, int retailerId, String lat, String lng) {
        if (lat == null || lng == null) {
            return null;
        }
        double best = Double.MAX_VALUE;
        for (Map<String, Object> o : st.outlets) {
            if (((Number) o.get("retailerId")).intValue() == retailerId) {
                Map<String, Object> loc = (Map<String, Object>) o.get("location");
                best = Math.min(best, km(Double.parseDouble(lat), Double.parseDouble(lng), (Double) loc.get("lat"), (Double) loc.get("long")));
            }
        }
        return Math.round(best * 100) / 100.0;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
